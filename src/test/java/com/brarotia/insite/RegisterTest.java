/*
 * Checks what a new user goes through, from the login screen onwards, against the backend server
 * that AppRun.server() supplies. The private register helper walks login, the register screen,
 * agreement, phone and SMS code, then returns the intent it ends with, so tests can inspect it or
 * open it as MainActivity. Store checks run inside a synchronized block on the store, and the
 * saved user is read back through UserInfoUtils. Each test takes a fresh number from newMobile;
 * 13800000001 serves as a number the server already has.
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

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.RegisterActivity;
import com.brarotia.insite.ui.login.dialog.PrivacyPolicyDialog;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util2.UserInfoUtils;
import standin.backend.BackendServer;
import standin.backend.Store;

/** New users: register, the terms and privacy texts, binding a phone, completing the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Set before each test; newMobile, sendCode and every store check go through this one server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    @Test
    public void registerFromLoginWithSmsCodeLogsTheNewUserIn() throws Exception {
        String mobile = newMobile(server);
        assertEquals(MainActivity.class.getName(), register(mobile).getComponent().getClassName());
        // The store is read only while holding its monitor, as every store access in these tests
        // does.
        synchronized (server.store()) {
            Store.User user = server.store().userByMobile(mobile);
            assertNotNull(user);
            // A user created by SMS registration alone has no profile yet, so isPerfect is 0 until
            // the profile dialog on main is submitted.
            assertEquals(0, user.isPerfect);
        }
        assertEquals(mobile, UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).mobile);
    }

    @Test
    public void registerRefusesWithoutTermsOrCodeAndLeavesForARegisteredNumber() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_edit_phone, newMobile(server));
        // The screen checks agreement before the code: with nothing agreed the tap gives
        // read_protocol_first, and only once agreed does the missing code give get_sms_code_first.
        tap(register, R.id.register_submit);
        assertEquals(register.getString(R.string.read_protocol_first), toast());
        tap(register, R.id.is_agree_protocol);
        tap(register, R.id.register_submit);
        assertEquals(register.getString(R.string.get_sms_code_first), toast());

        // 13800000001 is already registered, so the validation step closes the register screen and
        // shows the server's message as a toast.
        type(register, R.id.register_edit_phone, "13800000001");
        tap(register, R.id.sms_send);
        tap(register, R.id.validation);
        assertTrue(AppRun.waitFor(register::isFinishing));
        assertEquals("This mobile number is already registered", toast());
    }

    @Test
    public void termsAndPrivacyLinksShowTheirTexts() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView policy = register.findViewById(R.id.privacy_policy);
        // The text must hold exactly two clickable spans, terms first and privacy second; the
        // indexes below rely on that order.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(policy);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof PrivacyPolicyDialog);
        assertEquals(register.getString(R.string.user_agreement), ((TextView) terms.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) terms.findViewById(R.id.text)).getText().toString().startsWith("Terms of use"));
        // Closing goes through the dialog's own close view rather than dismiss, so the button's
        // handler is what gets checked.
        AppRun.tap(terms.findViewById(R.id.close));
        assertFalse(terms.isShowing());

        links[1].onClick(policy);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals(register.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) privacy.findViewById(R.id.text)).getText().toString().startsWith("Privacy policy"));
    }

    @Test
    public void newUserCompletesTheProfileOnMainAndIsNotAskedAgain() throws Exception {
        String mobile = newMobile(server);
        Intent mainIntent = register(mobile);
        MainActivity main = AppRun.open(mainIntent);
        // The dialog appears for this freshly registered user because the store holds isPerfect 0
        // for them.
        assertNotNull(main.perfectDialog);
        assertTrue(main.perfectDialog.view.isShown());
        main.perfectDialog.nameInput.setText("Sun Li");
        main.perfectDialog.companyNameInput.setText("Sun Renovation Co.");
        AppRun.tap(main.perfectDialog.submitButton);
        // Polled with waitFor, so the check passes once the dialog is hidden, not necessarily
        // right after the tap.
        assertTrue(AppRun.waitFor(() -> !main.perfectDialog.view.isShown()));
        synchronized (server.store()) {
            Store.User user = server.store().userByMobile(mobile);
            assertEquals("Sun Li", user.name);
            assertEquals(1, user.isPerfect);
            assertEquals(1, user.companies.size());
        }
        assertTrue(AppRun.waitFor(() -> "Sun Renovation Co.".equals(
                UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).companyName)));
        // the new company's permissions give all four tabs at once
        assertTrue(AppRun.waitFor(() -> ((MainStandardFragment) main.currentFragment).tabLayout.getTabCount() == 4));

        // The same intent opened again gives no dialog, since the stored user now has isPerfect 1.
        MainActivity again = AppRun.open(mainIntent);
        assertNull(again.perfectDialog);
    }

    @Test
    public void logOutFromTheProfileDialogReturnsToLogin() throws Exception {
        MainActivity main = AppRun.open(register(newMobile(server)));
        AppRun.tap(main.perfectDialog.view.findViewById(R.id.logout));
        assertEquals(LoginActivity.class.getName(), AppRun.next(main).getComponent().getClassName());
        // getUserInfo returning null is how the test sees that logging out cleared the saved user.
        assertNull(UserInfoUtils.getUserInfo(main));
    }

    /** Registers the number from the login screen; returns the intent registration ends with. */
    private Intent register(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_go_register);
        RegisterActivity register = AppRun.open(AppRun.next(login));
        // Waits for the registered-users count to load before typing, so the screen's start-up has
        // finished.
        assertTrue(AppRun.waitFor(() -> text(register, R.id.register_count).endsWith("users have registered")));
        tap(register, R.id.is_agree_protocol);
        type(register, R.id.register_edit_phone, mobile);
        // Agreement and phone come first, then the code from sendCode for this server, screen and
        // number, matching the checks the screen makes on submit.
        type(register, R.id.edit_sms_code, sendCode(server, register, mobile, 0));
        tap(register, R.id.register_submit);
        Intent next = AppRun.next(register);
        // A null here means submit did not leave the register screen, so later steps would have
        // nothing to open.
        assertNotNull(next);
        return next;
    }

}
