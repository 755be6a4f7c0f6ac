/*
 * Tests WeChat and DingTalk sign-in, with system properties making both platform apps count as
 * installed. The weChat and dingTalk helpers tap the platform button and check that the platform
 * answers through the app's own entry screen, which finishes. They then return the intent the
 * login or register screen starts from the server's reply. bind walks the phone bind screen and
 * feeds its result back to the screen that started it, since they are built as separate
 * activities. The tests check which screen follows and, after a company pick, which company the
 * server session holds.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brarotia.insite.AccountSteps.sendCode;
import static com.brarotia.insite.AccountSteps.tap;
import static com.brarotia.insite.AccountSteps.text;
import static com.brarotia.insite.AccountSteps.type;
import static com.brarotia.insite.AppRun.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarotia.insite.ddshare.DDShareActivity;
import com.brarotia.insite.ui.login.BindPhoneActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.LoginCompanyListActivity;
import com.brarotia.insite.ui.login.RegisterActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util2.UserInfoUtils;
import standin.backend.BackendServer;

/**
 * Signing in with WeChat and DingTalk, with the platform apps installed: the identity they hand
 * back goes to the server (sso/login/other). One no phone is bound to opens the bind screen, which
 * binds it (sso/login/otherlogin) and logs in; from then on the identity signs in straight. Back on
 * the company pick leaves nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    /**
     * Used to fetch the SMS code the server issued and to look up the session a token belongs to.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        // These properties make the app treat both platform apps as installed; tearDown clears
        // them so other tests see them absent.
        System.setProperty("insite.umeng.installed", "true");
        System.setProperty("insite.dingtalk.installed", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("insite.umeng.installed");
        System.clearProperty("insite.dingtalk.installed");
    }

    @Test
    public void weChatIdentityIsBoundOnTheBindScreenThenSignsInThroughTheCompanyPick() throws Exception {
        // The first WeChat sign-in has no bound phone, so it leads to the bind screen, and binding
        // leads to Main.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertMain(bind(login, weChat(login), "13800000002"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent back = weChat(again);
        LoginCompanyListActivity leftBack = AppRun.open(back);
        AppRun.tap(leftBack.findViewById(R.id.company_back));
        // The company list is a separate activity, so its result after tapping back is passed to
        // the login screen by hand.
        shadowOf(again).receiveResult(back, shadowOf(leftBack).getResultCode(), shadowOf(leftBack).getResultIntent());
        // Leaving the company pick with back leaves no user info stored.
        assertNull(UserInfoUtils.getUserInfo(again));

        Intent pick = weChat(again);
        LoginCompanyListActivity list = AppRun.open(pick);
        // Picks the second company (index 1). The session check below compares against that same
        // index.
        AppRun.tap(list.layout.getChildAt(1));
        AppRun.tap(list.findViewById(R.id.company_ok));
        shadowOf(again).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertMain(AppRun.next(again));
        String token = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).token;
        // The store is shared with the server thread, so it is read under its lock.
        synchronized (server.store()) {
            assertEquals(list.companies.get(1).companyCode, server.store().session(token).companyCode);
        }
    }

    @Test
    public void dingTalkIdentityIsBoundFromTheRegisterScreenThenSignsInStraight() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Binding works from the register screen as well as from the login screen.
        assertMain(bind(register, dingTalk(register), "13800000001"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Once bound, the DingTalk identity goes straight to Main, with no bind screen and no
        // company pick.
        assertMain(dingTalk(login));
    }

    /** Taps WeChat; WeChat answers through the app's entry screen. What the screen opens next. */
    private static Intent weChat(Activity screen) throws Exception {
        tap(screen, R.id.third_wechat);
        Intent answer = AppRun.next(screen);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The entry screen passes WeChat's answer on and finishes at once.
        assertTrue(AppRun.open(answer).isFinishing());
        // The starting screen's next intent is whatever the server's reply to the identity led to:
        // the bind screen, the company list or Main.
        return AppRun.next(screen);
    }

    /** Taps DingTalk; DingTalk answers through the app's entry screen. What the screen opens next. */
    private static Intent dingTalk(Activity screen) {
        tap(screen, R.id.third_dingding);
        Intent answer = AppRun.next(screen);
        assertEquals(DDShareActivity.class.getName(), answer.getComponent().getClassName());
        ActivityController<DDShareActivity> dingTalk = Robolectric.buildActivity(DDShareActivity.class, answer).setup();
        assertTrue(dingTalk.get().isFinishing());
        dingTalk.pause().stop().destroy();
        return AppRun.next(screen);
    }

    /** On the bind screen the screen opened: the phone, its SMS code, the terms; what opens then. */
    private Intent bind(Activity screen, Intent started, String mobile) throws Exception {
        assertEquals(BindPhoneActivity.class.getName(), started.getComponent().getClassName());
        BindPhoneActivity bind = AppRun.open(started);
        // The registered-users line is filled from the server, so the form is used only after that
        // reply has arrived.
        assertTrue(AppRun.waitFor(() -> text(bind, R.id.register_count).endsWith("users have registered")));
        type(bind, R.id.login_edit_phone, mobile);
        // sendCode returns the SMS code the server issued for this phone, which is typed into the
        // code field.
        type(bind, R.id.edit_sms_code, sendCode(server, bind, mobile, 6));
        tap(bind, R.id.login_submit);
        // Submitting before the terms are agreed is refused with a toast, so the first submit must
        // not finish the screen.
        assertEquals(bind.getString(R.string.read_protocol_first), toast());
        tap(bind, R.id.is_agree_protocol);
        tap(bind, R.id.login_submit);
        assertTrue(bind.isFinishing());
        // Forwards the bind screen's result to the screen that started it, which then starts its
        // next screen.
        shadowOf(screen).receiveResult(started, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        return AppRun.next(screen);
    }

    private static void assertMain(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
