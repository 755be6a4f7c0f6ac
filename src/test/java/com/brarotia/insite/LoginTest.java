/*
 * Robolectric tests of the login screens against BackendServer: SMS checks and the resend
 * countdown, choosing a company after SMS or password login, password errors, password reset,
 * third-party sign-in without the apps, and ErrorActivity for blocked accounts. Typing, tapping
 * and code sending go through AccountSteps, and toasts are read with AppRun.toast. Started screens
 * are taken with AppRun.next and opened with AppRun.open. Results of child screens are handed back
 * by hand with receiveResult, so the opener's result handling runs. sessionCompany checks the
 * outcome on the server by looking up the stored token's session.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brarotia.insite.AccountSteps.newMobile;
import static com.brarotia.insite.AccountSteps.sendCode;
import static com.brarotia.insite.AccountSteps.tap;
import static com.brarotia.insite.AccountSteps.text;
import static com.brarotia.insite.AppRun.toast;
import static com.brarotia.insite.AccountSteps.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotia.insite.ui.error.ErrorActivity;
import com.brarotia.insite.ui.login.LoginAccountActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.LoginCompanyListActivity;
import com.brarotia.insite.ui.login.ResetPasswordActivity;
import com.brarotia.insite.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util2.UserInfoUtils;
import standin.backend.BackendServer;
import standin.backend.Store;

/** Logging in: SMS code, company pick, password, password reset, third-party sign-in, blocked account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    @Test
    public void smsLoginRefusesEmptyOrInvalidPhoneMissingOrWrongCodeAndCountsDown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an empty phone field, the send tap is refused with a toast.
        tap(login, R.id.sms_send);
        assertEquals(login.getString(R.string.empty_phone_num), toast());
        // Seven digits is rejected as an invalid number.
        type(login, R.id.login_edit_phone, "1380000");
        tap(login, R.id.sms_send);
        assertEquals(login.getString(R.string.error_phone_num), toast());
        // A fresh number from newMobile; submitting before any code was sent is refused.
        String mobile = newMobile(server);
        type(login, R.id.login_edit_phone, mobile);
        tap(login, R.id.login_submit);
        assertEquals(login.getString(R.string.get_sms_code_first), toast());

        // sendCode returns the code the server issued for this number, which the later checks
        // compare against.
        String code = sendCode(server, login, mobile, 1);
        assertEquals(login.getString(R.string.verification_code_has_been_sent), toast());
        TextView send = login.findViewById(R.id.sms_send);
        // The send button becomes a seconds countdown such as 59s and can't be tapped until it
        // ends.
        assertTrue(send.getText().toString().matches("\\d+s"));
        assertFalse(send.isClickable());

        // A three-digit code is refused with the short-password toast.
        type(login, R.id.edit_sms_code, "123");
        tap(login, R.id.login_submit);
        assertEquals(login.getString(R.string.error_short_password), toast());
        // Picks a six-digit code that differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(login, R.id.edit_sms_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.login_submit);
        // The server's rejection arrives asynchronously, hence the wait; no screen starts.
        assertTrue(AppRun.waitFor(() -> "Wrong or expired verification code".equals(toast())));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Advancing the main looper 61 seconds runs the countdown to its end, so the button offers
        // a resend and is tappable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(login.getString(R.string.reget_sms_code), send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void smsLoginWithSeveralCompaniesWorksInThePickedOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_edit_phone, "13800000002");
        // This number belongs to two companies, so submitting opens the company list instead of
        // main.
        type(login, R.id.edit_sms_code, sendCode(server, login, "13800000002", 1));
        tap(login, R.id.login_submit);
        pickCompany(login, AppRun.next(login), "Qingshan Decoration Co.");
        assertEquals(MainActivity.class.getName(), AppRun.next(login).getComponent().getClassName());
        // Checks the server session, not only the UI, is in the picked company, C1002.
        assertEquals("C1002", sessionCompany());
    }

    @Test
    public void accountLoginWithPasswordPicksTheCompany() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_account);
        LoginAccountActivity account = AppRun.open(AppRun.next(login));
        type(account, R.id.login_edit_phone, "13800000002");
        type(account, R.id.login_edit_password, "pass1234");
        tap(account, R.id.login_submit);
        // As in passwordLogin, the submit tap is followed by a tap on the validation view.
        tap(account, R.id.validation);
        pickCompany(account, AppRun.next(account), "Huaxing Building Co.");
        assertEquals(MainActivity.class.getName(), AppRun.next(account).getComponent().getClassName());
        // Same number as the SMS test, but the other company is picked, so the session is in
        // C1001.
        assertEquals("C1001", sessionCompany());
    }

    @Test
    public void accountLoginRefusesShortOrWrongPasswordAndUnregisteredNumber() throws Exception {
        LoginAccountActivity account = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        type(account, R.id.login_edit_phone, "13800000001");
        // A four-character password is refused with the short-password toast.
        type(account, R.id.login_edit_password, "pass");
        tap(account, R.id.login_submit);
        assertEquals(account.getString(R.string.error_short_password), toast());
        assertEquals("Wrong mobile number or password", passwordLogin(account, "13800000001", "wrong-pass"));
        // An unregistered number ends with the register_phone_first text from resources.
        assertEquals(account.getString(R.string.register_phone_first), passwordLogin(account, "13700000009", "pass1234"));
        // None of the three attempts started a screen.
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void resetPasswordFromAccountLoginThenOnlyTheNewPasswordLogsIn() throws Exception {
        String mobile = "13800000004";
        LoginAccountActivity account = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        tap(account, R.id.forget_password);
        Intent resetIntent = AppRun.next(account);
        ResetPasswordActivity reset = AppRun.open(resetIntent);
        type(reset, R.id.forget_password_edit_phone, mobile);
        type(reset, R.id.forget_password_new, "newpass99");
        type(reset, R.id.edit_sms_code, sendCode(server, reset, mobile, 2));
        tap(reset, R.id.reset_submit);
        // Reset finishes once the server accepts; its result is then passed to the account screen,
        // which shows its own success toast.
        assertTrue(AppRun.waitFor(reset::isFinishing));
        assertEquals(reset.getString(R.string.reset_password_success), toast());
        shadowOf(account).receiveResult(resetIntent, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        assertEquals(account.getString(R.string.pwd_modify_success), toast());

        // The old password pass1234 now fails, and only newpass99 reaches main.
        assertEquals("Wrong mobile number or password", passwordLogin(account, mobile, "pass1234"));
        passwordLogin(account, mobile, "newpass99");
        assertEquals(MainActivity.class.getName(), AppRun.next(account).getComponent().getClassName());
    }

    @Test
    public void weChatAndDingTalkSignInStopAtTheMissingApps() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.third_wechat);
        // Neither app is installed under Robolectric, so each tap ends with the app's own toast
        // and starts nothing.
        assertEquals("请先安装微信", toast());
        tap(login, R.id.third_dingding);
        assertEquals("请先安装钉钉", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginToACompanyWithExpiredLeaseShowsTheErrorScreenAndGoesBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_edit_phone, "13800000003");
        type(login, R.id.edit_sms_code, sendCode(server, login, "13800000003", 1));
        tap(login, R.id.login_submit);
        // The lease-expired account is sent to ErrorActivity with code 10013 in params_data
        // instead of main.
        Intent blocked = AppRun.next(login);
        assertEquals(ErrorActivity.class.getName(), blocked.getComponent().getClassName());
        assertEquals(10013, blocked.getIntExtra("params_data", 0));
        ErrorActivity error = AppRun.open(blocked);
        assertEquals(error.getString(R.string.error_lease_expired), text(error, R.id.text1));
        // The second line appears only after its data loads, and both of its counts are 0 here.
        assertTrue(AppRun.waitFor(() -> error.findViewById(R.id.text2).getVisibility() == View.VISIBLE));
        assertEquals(error.getString(R.string.curent_s_project_s_service, "0", "0"), text(error, R.id.text2));
        tap(error, R.id.back);
        assertEquals(LoginActivity.class.getName(), AppRun.next(error).getComponent().getClassName());
        // Going back to login also clears the stored user info.
        assertNull(UserInfoUtils.getUserInfo(error));
    }

    @Test
    public void errorScreenNamesDisabledPastDueAndExpiredTrialAccounts() throws Exception {
        // Each code is paired with its message and button: 10018 with the disabled text and the
        // back label, 10019 with the past-due text and the log-in label, and 10028 with the
        // expired-trial text plus a separate back_to_login button.
        ErrorActivity disabled = errorScreen(10018);
        assertEquals(disabled.getString(R.string.error_account_has_been_disabled), text(disabled, R.id.text1));
        assertEquals(disabled.getString(R.string.ba__ck), text(disabled, R.id.back));
        ErrorActivity pastDue = errorScreen(10019);
        assertEquals(pastDue.getString(R.string.error_past_due_free_login), text(pastDue, R.id.text1));
        assertEquals(pastDue.getString(R.string.log__in), text(pastDue, R.id.back));
        ErrorActivity trial = errorScreen(10028);
        assertEquals(trial.getString(R.string.experience_account_expires), text(trial, R.id.text1));
        assertEquals(View.VISIBLE, trial.findViewById(R.id.back_to_login).getVisibility());
        tap(trial, R.id.back_to_login);
        assertEquals(LoginActivity.class.getName(), AppRun.next(trial).getComponent().getClassName());
    }

    /** The error screen as a failing request opens it (NetResponseObserver). */
    private static ErrorActivity errorScreen(int code) throws Exception {
        // The code goes in the params_data extra, the same one the lease test read from the real
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class);
        intent.putExtra("params_data", code);
        return AppRun.open(intent);
    }

    /** Tries a password login on the account screen; returns the toast it ends with. */
    private static String passwordLogin(LoginAccountActivity account, String mobile, String password) {
        type(account, R.id.login_edit_phone, mobile);
        type(account, R.id.login_edit_password, password);
        // Resetting first keeps a toast from an earlier attempt from being taken for this one.
        ShadowToast.reset();
        tap(account, R.id.login_submit);
        tap(account, R.id.validation);
        // Either a toast or a started screen ends the wait; its result is ignored, and after a
        // successful login the caller checks the started activity instead.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(account).peekNextStartedActivity() != null);
        return toast();
    }

    /** Picks the named company on the company list the screen opened and hands the result back. */
    private static void pickCompany(Activity screen, Intent pickIntent, String name) throws Exception {
        assertEquals(LoginCompanyListActivity.class.getName(), pickIntent.getComponent().getClassName());
        LoginCompanyListActivity pick = AppRun.open(pickIntent);
        LinearLayout rows = pick.findViewById(R.id.company_area);
        // Every multi-company account used here lists exactly two companies.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are TextViews matched by exact name; a name with no row means nothing is
            // tapped.
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(name)) {
                AppRun.tap(rows.getChildAt(i));
            }
        }
        tap(pick, R.id.company_ok);
        // company_ok must finish the list right away.
        assertTrue(pick.isFinishing());
        // Hands the list's result code and intent to the opener, so its result handling continues
        // the login.
        shadowOf(screen).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** The company the server's session of the stored token works in. */
    private String sessionCompany() {
        String token = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).token;
        // Reads the session while holding the store's lock, as the message inserts in HomeTest do.
        synchronized (server.store()) {
            Store.Session session = server.store().session(token);
            // A null session means the server does not know the stored token.
            assertNotNull(session);
            return session.companyCode;
        }
    }

}
