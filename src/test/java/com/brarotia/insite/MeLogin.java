package com.brarotia.insite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.LoginCompanyListActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.BackendServer;

/** Logs a user in through the login screen, as the Me and minimalism tests need it. */
final class MeLogin {

    private MeLogin() {
    }

    /**
     * Logs in with an SMS code the server sent; a user of several companies picks the first one
     * on the company list. Returns the intent of the main screen the login starts.
     */
    static Intent bySms(BackendServer server, String mobile) throws Exception {
        newStart();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(mobile);
        login.findViewById(R.id.sms_send).performClick();
        login.findViewById(R.id.validation).performClick();
        assertTrue(AppRun.waitFor(() -> server.store().smsCode(mobile, 1) != null));
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText(server.store().smsCode(mobile, 1));
        Thread.sleep(900);
        login.findViewById(R.id.login_submit).performClick();
        Intent next = AppRun.next(login);
        assertNotNull(next);
        if (next.getComponent().getClassName().equals(LoginCompanyListActivity.class.getName())) {
            ActivityController<LoginCompanyListActivity> list =
                    Robolectric.buildActivity(LoginCompanyListActivity.class, next).setup();
            app.click.FastClickUtils.lastClickTime = 0;
            list.get().findViewById(R.id.company_ok).performClick();
            shadowOf(login).receiveResult(next, Activity.RESULT_OK, shadowOf(list.get()).getResultIntent());
            next = AppRun.next(login);
            assertNotNull(next);
        }
        return next;
    }

    /**
     * A new start of the app, as a new process would have it: the screens of the last test no
     * longer receive events, and ButterKnife's tap debounce (re-enabled through a main-looper
     * message the last test may not have run) starts enabled.
     */
    static void newStart() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
