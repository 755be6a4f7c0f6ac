package com.brarotia.insite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.click.FastClickUtils;
import standin.backend.BackendServer;

/** Log-in and project-detail steps shared by the camera and project sub-screen tests. */
final class SiteRun {

    private SiteRun() {
    }

    /**
     * Logs in on the login screen with an SMS code the server sent; for a user of several
     * companies, picks the given row on the company list. Returns the main screen's intent.
     */
    static Intent login(BackendServer server, String mobile, int companyRow) throws Exception {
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
        if (companyRow >= 0) {
            Activity companies = AppRun.open(next);
            android.widget.LinearLayout rows = companies.findViewById(R.id.company_area);
            rows.getChildAt(companyRow).performClick();
            FastClickUtils.lastClickTime = 0;
            companies.findViewById(R.id.company_ok).performClick();
            shadowOf(login).receiveResult(next, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
            next = AppRun.next(login);
            assertNotNull(next);
        }
        return next;
    }

    /** Opens a project's detail screen as the project list does, once its detail has come. */
    static ProjectDetailActivity projectDetail(String projectUid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("params_data", projectUid);
        ProjectDetailActivity detail = AppRun.open(intent);
        assertTrue(AppRun.waitFor(() -> detail.projectDetail != null));
        return detail;
    }

    /** Taps a header shortcut of the project detail and opens the screen it starts. */
    static <T extends Activity> T shortcut(ProjectDetailActivity detail, int id) throws Exception {
        View view = detail.headerView.findViewById(id);
        assertTrue(view.getVisibility() == View.VISIBLE);
        FastClickUtils.lastClickTime = 0;
        view.performClick();
        return AppRun.open(AppRun.next(detail));
    }

    /** Rows a list shows once the next layout pass has run. */
    static int rows(androidx.recyclerview.widget.RecyclerView list) {
        list.getRootView().requestLayout();
        return list.getChildCount();
    }

    /** Taps a view after the app's tap debounce has passed. */
    static void tap(View view) {
        FastClickUtils.lastClickTime = 0;
        view.performClick();
    }
}
