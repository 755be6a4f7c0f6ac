/*
 * Drives the Me tab of the standard main screen and the screens it opens under Robolectric,
 * checking both what the UI shows and what the backend server's store records. Each test logs in
 * by SMS through AppRun and opens MainActivity, and most reach MineFragment through openMine,
 * which taps the last tab and then pauses so the tab's chained loads finish before anything is
 * tapped. Started screens are not launched on their own: a test takes the intent with AppRun.next,
 * builds the screen with AppRun.open or Robolectric, and hands results back with receiveResult.
 * Most store reads sit in a block synchronized on the store object, and tearDown withdraws any
 * update offer a test made.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.update.UpdateDialog;
import com.brarotia.insite.ui.web.WebActivity;
import com.brarotia.insite.ui.main.minimalism.MainMinimalismFragment;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.home.HomeFragment;
import com.brarotia.insite.ui.main.standard.mine.MineFragment;
import com.brarotia.insite.ui.main.standard.mine.AboutAppActivity;
import com.brarotia.insite.ui.main.standard.mine.UserEmailModifyActivity;
import com.brarotia.insite.ui.main.standard.mine.UserInfoActivity;
import com.brarotia.insite.ui.main.standard.mine.UserMobileActivity;
import com.brarotia.insite.ui.main.standard.mine.UserMobileModifyActivity;
import com.brarotia.insite.ui.main.standard.mine.UserNameModifyActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;
import app.util2.UserInfoUtils;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;
import standin.backend.Store;

/** The Me tab and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Set before each test; the assertions read users, sessions, uploaded files and SMS codes
     * through its store().
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test reads and changes the server's store through this reference.
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        // offerUpdate is static, so this clears the 9.9.9 offer the about test makes for every
        // later test, not just for this instance.
        BackendServer.offerUpdate(null, false);
    }

    @Test
    public void myCenterShowsTheUserAndCallsCustomerService() throws Exception {
        // Logs in as the user with this mobile and opens the main screen the login intent leads
        // to.
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MineFragment mine = openMine(main);
        assertEquals("Zhang Min", mine.tvUserName.getText().toString());
        assertEquals("13800000002", mine.tvUserPhone.getText().toString());
        assertEquals("Project manager", mine.tvUserJob.getText().toString());
        assertEquals("Huaxing Building Co.", mine.mtCompany.valueView.getText().toString());
        // The hotline is read through waitFor because it may fill in after openMine returns,
        // unlike the user fields read above.
        assertTrue(AppRun.waitFor(() -> "400-800-0000".equals(mine.mCustomerServiceTel.valueView.getText().toString())));
        AppRun.tap(mine.mCustomerServiceTel);
        // The dial screen is never started; only the intent the tap produced is checked.
        Intent dial = AppRun.next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-0000"), dial.getData());
    }

    @Test
    public void switchCompanyMovesSessionUserAndTabsToTheOtherCompany() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MineFragment mine = openMine(main);
        // The company row is tapped only once it is visible, since the picker opens from it.
        assertTrue(AppRun.waitFor(() -> mine.companyLayout.getVisibility() == View.VISIBLE));
        AppRun.tap(mine.mtCompany);
        // Picks the second entry, index 1, in the wheel picker the company row opened.
        AppRun.pickInWheel(1);
        assertTrue(AppRun.waitFor(() -> "Qingshan Decoration Co.".equals(mine.mtCompany.valueView.getText().toString())));
        // The switch must reach both sides: the server's session for this token and the locally
        // stored user info both carry the company code C1002.
        String token = UserInfoUtils.getUserInfo(main).token;
        synchronized (server.store()) {
            assertEquals("C1002", server.store().session(token).companyCode);
        }
        assertEquals("C1002", UserInfoUtils.getUserInfo(main).companyCode);
        // Qingshan withholds the order tab: home, project and me remain.
        MainStandardFragment standard = (MainStandardFragment) main.currentFragment;
        // openMine reached Me as fragments.get(3), so the screen had four tabs before the switch;
        // three means one tab was dropped.
        assertTrue(AppRun.waitFor(() -> standard.tabLayout.getTabCount() == 3));
        // nor does it give the data board: the home page keeps its message tab only. Home is
        // tapped once the Me page has reloaded the user; its reload selects Me again
        assertTrue(AppRun.waitFor(AppRun::settled));
        // Taps the first tab, home.
        AppRun.tap(standard.tabLayout.getTabAt(0).view);
        assertTrue(AppRun.waitFor(() -> ((HomeFragment) standard.fragments.get(0)).tabLayout.getTabCount() == 1));
    }

    @Test
    public void minimalismModeIsStoredOnBothSidesAndSwapsTheHome() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MineFragment mine = openMine(main);
        // The minimalism option is found by id on the fragment's view, not through a field.
        AppRun.tap(mine.getView().findViewById(R.id.view_model_minimalism));
        assertTrue(AppRun.waitFor(() -> main.currentFragment instanceof MainMinimalismFragment));
        assertEquals("已切换极简模式", AppRun.toast());
        // Locally the mode is stored under brarotia_view_model as 0 while the server records
        // appTheme 1 for the same user, so the two sides use different numbers for this mode.
        assertEquals(0, SpUtils.getInstance(main).getInt("brarotia_view_model"));
        synchronized (server.store()) {
            assertEquals(1, server.store().userByMobile("13800000002").appTheme);
        }
    }

    @Test
    public void logoutClearsTheSessionOnBothSidesAndOpensLogin() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MineFragment mine = openMine(main);
        String token = UserInfoUtils.getUserInfo(main).token;
        // Logout asks for confirmation; button1 is the dialog's positive button.
        AppRun.tap(mine.getView().findViewById(R.id.logout));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(LoginActivity.class.getName(), AppRun.next(main).getComponent().getClassName());
        // The local token is removed outright, so getString returns null rather than an old value.
        assertNull(SpUtils.getInstance(main).getString("brarotia_token"));
        synchronized (server.store()) {
            // The server no longer has a session for the old token.
            assertNull(server.store().session(token));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop's crop needs real bitmaps and matrices
    public void profileAvatarFromTheAlbumIsCroppedUploadedAndSexPicked() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MineFragment mine = openMine(main);
        // The avatar opens UserInfoActivity, whose intent the next line builds.
        AppRun.tap(mine.ivUserImg);
        UserInfoActivity info = AppRun.open(AppRun.next(main));
        // Camera offers a choice and photo picks the album, which the app requests with
        // ACTION_GET_CONTENT.
        AppRun.tap(info.findViewById(R.id.camera));
        AppRun.tap(info.findViewById(R.id.photo));
        Intent album = AppRun.next(info);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // A 600 by 800 PNG written to the cache stands as the album's pick; the test answers the
        // album request itself with this file's URI.
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = AppRun.next(info);
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is built from the app's own intent so uCrop loads the picked file.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        UCropView view = cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // The crop menu is clicked only once the crop view has a drawable, that is, once the
        // picked image has loaded.
        assertTrue(AppRun.waitFor(() -> view.getCropImageView().getDrawable() != null));
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        assertTrue(AppRun.waitFor(cropper::isFinishing));
        // uCrop's result code and data are handed to the info screen with receiveResult, which
        // leads it to upload the cropped image.
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload is taken as done when the stored user info's head image URL contains
        // /uploads/.
        assertTrue(AppRun.waitFor(() -> UserInfoUtils.getUserInfo(info).userHeadImg.contains("/uploads/")));
        String img = UserInfoUtils.getUserInfo(info).userHeadImg;
        synchronized (server.store()) {
            assertEquals(img, server.store().userByMobile("13800000002").headImg);
            // The server's file key starts at uploads/, e.g. a URL ending in /uploads/a.png gives
            // the key uploads/a.png.
            assertNotNull(server.store().file(img.substring(img.indexOf("uploads/"))));
        }

        AppRun.tap(info.iuSex);
        // The sex choice is a view in the window's decor, not a separate screen.
        AppRun.tap(info.getWindow().getDecorView().findViewById(R.id.man));
        assertTrue(AppRun.waitFor(() -> info.getString(R.string.man).equals(info.iuSex.valueView.getText().toString())));
        synchronized (server.store()) {
            // The server stores the man choice as the string 0.
            assertEquals("0", server.store().userByMobile("13800000002").sex);
        }
    }

    @Test
    public void nameAndEmailAreEditedAfterTheirOwnChecks() throws Exception {
        AppRun.loginBySms("13800000002");
        // Builds UserInfoActivity directly, without the main screen; loginBySms has already stored
        // the session it needs.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();

        AppRun.tap(info.iuName);
        Intent nameIntent = AppRun.next(info);
        UserNameModifyActivity name = AppRun.open(nameIntent);
        // An empty name is refused with the empty_name toast, read at once without waiting.
        name.etUserName.setText("");
        AppRun.tap(name.findViewById(R.id.user_save));
        assertEquals(name.getString(R.string.empty_name), AppRun.toast());
        name.etUserName.setText("Zhang Xiaomin");
        AppRun.tap(name.findViewById(R.id.user_save));
        // A valid name saves and finishes the edit screen.
        assertTrue(AppRun.waitFor(name::isFinishing));
        // The result carries no data, so the info screen must refresh the name row by itself to
        // show the new name.
        shadowOf(info).receiveResult(nameIntent, shadowOf(name).getResultCode(), null);
        assertEquals("Zhang Xiaomin", info.iuName.valueView.getText().toString());

        AppRun.tap(info.iuEmail);
        Intent emailIntent = AppRun.next(info);
        UserEmailModifyActivity email = AppRun.open(emailIntent);
        email.etUserEmail.setText("");
        AppRun.tap(email.findViewById(R.id.user_save));
        assertEquals(email.getString(R.string.empty_email), AppRun.toast());
        // A missing domain after the @ fails the app's format check.
        email.etUserEmail.setText("zhang.min@");
        AppRun.tap(email.findViewById(R.id.user_save));
        assertEquals(email.getString(R.string.error_email_format), AppRun.toast());
        email.etUserEmail.setText("xiaomin@example.com");
        AppRun.tap(email.findViewById(R.id.user_save));
        assertTrue(AppRun.waitFor(email::isFinishing));
        // Both edits reached the server's user record.
        synchronized (server.store()) {
            Store.User u = server.store().userByMobile("13800000002");
            assertEquals("Zhang Xiaomin", u.name);
            assertEquals("xiaomin@example.com", u.email);
        }
    }

    @Test
    public void mobileChangeChecksTheSmsCodeOfTheNewNumberWhichThenLogsIn() throws Exception {
        AppRun.loginBySms("13800000001");
        UserMobileActivity mobile = Robolectric.buildActivity(UserMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserMobileActivity.class)).setup().get();
        // The screen shows the mobile the session logged in with.
        assertEquals("13800000001", mobile.tvUserMobile.getText().toString());
        AppRun.tap(mobile.tvChangeMobile);
        Intent modifyIntent = AppRun.next(mobile);
        UserMobileModifyActivity modify = AppRun.open(modifyIntent);
        modify.etPhone.setText("13800000009");
        AppRun.tap(modify.tvSmsSend);
        AppRun.tap(modify.findViewById(R.id.validation));
        // the countdown starts once the app has the server's answer
        assertTrue(AppRun.waitFor(() -> modify.tvSmsSend.getText().toString().endsWith("s")));
        assertEquals(modify.getString(R.string.verification_code_has_been_sent), AppRun.toast());
        // A three-digit code is refused by the app itself: its toast is read at once, without
        // waiting for any answer.
        modify.etSmsCode.setText("123");
        AppRun.tap(modify.findViewById(R.id.affirm_change));
        assertEquals(modify.getString(R.string.error_verify_code), AppRun.toast());
        // Reads the code the server sent to the new number.
        String code = server.store().smsCode("13800000009", 3);
        // A six-digit code that is surely wrong: 111111 if the real code is 000000, else 000000;
        // the server's rejection arrives later as a toast, hence the wait.
        modify.etSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        AppRun.tap(modify.findViewById(R.id.affirm_change));
        assertTrue(AppRun.waitFor(() -> "Wrong or expired verification code".equals(AppRun.toast())));
        // The real code finishes the screen; its result code goes back to the mobile screen, which
        // then shows the new number.
        modify.etSmsCode.setText(code);
        AppRun.tap(modify.findViewById(R.id.affirm_change));
        assertTrue(AppRun.waitFor(modify::isFinishing));
        shadowOf(mobile).receiveResult(modifyIntent, shadowOf(modify).getResultCode(), null);
        assertEquals("13800000009", mobile.tvUserMobile.getText().toString());

        // The new number now logs in by SMS and reaches the main screen.
        assertEquals(MainActivity.class.getName(), AppRun.loginBySms("13800000009").getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionUpdateWebsiteAgreementsAndHotline() throws Exception {
        // Offers 9.9.9 before login so the about screen sees a newer version; tearDown withdraws
        // it.
        BackendServer.offerUpdate("9.9.9", false);
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));
        MineFragment mine = openMine(main);
        // The version row is tapped only after the centre data has loaded.
        assertTrue(AppRun.waitFor(() -> mine.centerBean != null));
        AppRun.tap(mine.mtVerison);
        AboutAppActivity about = AppRun.open(AppRun.next(main));
        // The installed version, 1.5.0, is formatted through app_version.
        assertEquals(about.getString(R.string.app_version, "1.5.0"), about.tvCurrentVersion.getText().toString());
        // phoneNumber is set when the about data arrives; the rows below depend on that load.
        assertTrue(AppRun.waitFor(() -> about.phoneNumber != null));
        // With 9.9.9 on offer the version row reads check_update.
        assertEquals(about.getString(R.string.check_update), about.ivVersionInfo.valueView.getText().toString());
        assertEquals("ICP 00000000", about.tvCompanyInfo.getText().toString());

        AppRun.tap(about.ivVersionInfo);
        // Dismissed so that the later getLatestDialog calls see the dialogs opened after it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().dismiss();

        AppRun.tap(about.ivWebsite);
        Intent web = AppRun.next(about);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The website row opens WebActivity at the server's page/about, passed under params_url.
        assertEquals(server.url() + "page/about", web.getStringExtra("params_url"));

        Spanned links = (Spanned) about.tvFileName.getText();
        // The agreements text holds clickable spans: span 0 opens the user agreement and span 1
        // the privacy policy, each as a dialog with title and text views.
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(about.tvFileName);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) agreement.findViewById(R.id.text)).getText().toString().startsWith("Terms of use"));
        agreement.dismiss();
        spans[1].onClick(about.tvFileName);
        assertEquals(about.getString(R.string.privacy_policy),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        AppRun.tap(about.ivHotline);
        // The hotline row dials the same number as the customer service row on the Me tab.
        Intent dial = AppRun.next(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-0000"), dial.getData());
    }

    /** Selects the Me tab of the standard main screen and waits for its data to settle. */
    private MineFragment openMine(MainActivity main) {
        // The last tab is tapped but its fragment is read at index 3, so this relies on the screen
        // having four tabs when called.
        MainStandardFragment standard = (MainStandardFragment) main.currentFragment;
        AppRun.tap(standard.tabLayout.getTabAt(standard.tabLayout.getTabCount() - 1).view);
        MineFragment mine = (MineFragment) standard.fragments.get(3);
        // Both must hold: the fragment resumed and its centre data loaded.
        assertTrue(AppRun.waitFor(() -> mine.isResumed() && mine.centerBean != null));
        // the tab's loads answer one another (user, tabs, centre): a user taps once the screen is still
        long still = System.currentTimeMillis() + 1000;
        // A fixed one-second pause, polled through waitFor; its result is ignored since the
        // condition only comes true with time.
        AppRun.waitFor(() -> System.currentTimeMillis() > still);
        return mine;
    }
}
