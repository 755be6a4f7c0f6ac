/*
 * Robolectric tests of the launch flow. WelActivity leads to the SplashActivity guide on a first
 * launch, to MainActivity when a login is stored, and shows an UpdateDialog when the server offers
 * a version. setUp starts the backend through AppRun.server(). tearDown passes null to the static
 * offerUpdate after every test, so an offer set by one test does not reach the next. Each test
 * checks where WelActivity goes by reading the next started intent.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.splash.SplashActivity;
import com.brarotia.insite.ui.update.UpdateDialog;
import com.brarotia.insite.ui.wel.WelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;
import standin.backend.BackendServer;

/** The start of the app: launcher, guide, login and the update offer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
    }

    @After
    public void tearDown() {
        BackendServer.offerUpdate(null, false);
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToLogin() throws Exception {
        Activity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        Activity splash = AppRun.open(AppRun.next(wel));
        assertTrue(splash instanceof SplashActivity);
        ViewPager guide = ((SplashActivity) splash).mViewpager;
        // Starts at page 1 because the guide opens on page 0, and ends on the last page where the
        // start button is tapped.
        for (int page = 1; page < guide.getAdapter().getCount(); page++) guide.setCurrentItem(page); // the user's swipes
        AppRun.tap(splash.findViewById(R.id.start));
        assertEquals(LoginActivity.class.getName(), AppRun.next(splash).getComponent().getClassName());
    }

    @Test
    public void smsLoginReachesStandardMainWithFourTabs() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(shown instanceof MainStandardFragment);
        // A full-permission account sees four tabs in standard main.
        assertEquals(4, ((MainStandardFragment) shown).tabLayout.getTabCount());
    }

    @Test
    public void relaunchWithTheStoredSessionGoesStraightToMain() throws Exception {
        // Logging in first leaves a stored session for the new WelActivity to find.
        AppRun.loginBySms("13800000001");
        AppRun.server();
        // Sets the brarotia_is_first flag to true; together with the stored login, this sends
        // WelActivity straight to MainActivity.
        SpUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putBoolean("brarotia_is_first", true);
        Activity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), AppRun.next(wel).getComponent().getClassName());
    }

    @Test
    public void optionalUpdateShowsTheDialogAndClosingItContinues() throws Exception {
        // Offers version 9.9.9 with the flag false; closing the dialog then lets the launch
        // continue to the splash.
        BackendServer.offerUpdate("9.9.9", false);
        Activity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        // The dialog appears only after the update check answers, so it is polled for.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        Dialog update = ShadowDialog.getLatestDialog();
        AppRun.tap(update.findViewById(R.id.close));
        assertEquals(SplashActivity.class.getName(), AppRun.next(wel).getComponent().getClassName());
    }

}
