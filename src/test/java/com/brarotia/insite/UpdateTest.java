/*
 * Checks the update offered at launch by WelActivity and on Main's Mine tab.
 * BackendServer.offerUpdate sets the version the server offers and whether it is forced. Each test
 * waits for the UpdateDialog and taps update, which downloads the package to
 * AppConstants.AppSecrets.apkFilePath. Installs from unknown sources are refused in setUp, so the
 * app first starts the settings screen for that permission. Granting it and returning RESULT_OK
 * makes the app start the installer with a FileProvider content URI. tearDown withdraws the offer
 * so later tests see none.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.update.UpdateDialog;
import com.brarotia.insite.ui.wel.WelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Paths;
import java.util.HashMap;

import app.config2.AppConstants;
import standin.backend.BackendServer;

/** The update offered at launch and in Main: the forced dialog, the download with its progress, the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server, which holds the update offer the app checks at launch.
        AppRun.server();
        // On a device the external storage folder never changes; under Robolectric each test gets
        // a new one, while the app's update path and FileProvider's roots are fixed once per run.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConstants.AppSecrets.apkFilePath).getParent().getParent().getParent());
        // Empties FileProvider's static sCache map so its roots are read again for this test's
        // storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Refusing the install permission makes the app send the user to the settings screen
        // first, which the tests expect as the first intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    @After
    public void tearDown() {
        // An offer of null withdraws the update, so later tests start with no update offered.
        BackendServer.offerUpdate(null, false);
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        BackendServer.offerUpdate("9.9.9", true);
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        UpdateDialog update = updateDialog();
        // A forced update hides the dialog's close button.
        assertEquals(View.GONE, update.findViewById(R.id.close).getVisibility());
        AppRun.tap(update.findViewById(R.id.update));

        Intent settings = AppRun.next(wel);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The progress text shows a done/total size. The dialog is dismissed once the download
        // ends.
        assertTrue(((TextView) wel.progressDialog.dialog.findViewById(R.id.app_size)).getText().toString().contains("/"));
        assertFalse(wel.progressDialog.dialog.isShowing());
        // The downloaded file is 256 KiB, that is 262144 bytes.
        assertEquals(256 * 1024, new File(AppConstants.AppSecrets.apkFilePath).length());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Grants the permission and returns from settings, after which the app starts the
        // installer.
        shadowOf(wel).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = AppRun.next(wel);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI under the app's own FileProvider authority.
        assertEquals("com.brarotia.insite.provider", install.getData().getAuthority());
    }

    @Test
    public void failedDownloadShowsTheRetryMessageWhenForcedAndARedownloadWhenOptional() throws Exception {
        BackendServer.offerUpdate("9.9.9", true);
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        UpdateDialog update = updateDialog();
        BackendServer.offerUpdate("9.9.10", true); // the build on offer was replaced: 9.9.9 is gone
        AppRun.tap(update.findViewById(R.id.update));
        // The update dialog stays the latest dialog until the failed download raises another one,
        // the retry message.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != update));
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry_for_error_intnet_for_update_fail),
                ((TextView) retry.findViewById(android.R.id.message)).getText().toString());

        // the check again, now optional: its failed download offers a redownload, which fetches the build
        BackendServer.offerUpdate("9.9.11", false);
        // button1 is the dialog's positive button. Here it runs the update check again, which now
        // finds the optional 9.9.11.
        AppRun.tap(retry.findViewById(android.R.id.button1));
        UpdateDialog optional = updateDialog();
        // Offering a newer build after the dialog shows 9.9.11 makes that download fail, and the
        // progress dialog stays up with its redownload button.
        BackendServer.offerUpdate("9.9.12", false);
        AppRun.tap(optional.findViewById(R.id.update));
        assertTrue(AppRun.waitFor(() -> wel.progressDialog != null && wel.progressDialog.dialog.isShowing()));
        // Offering 9.9.11 again lets the redownload succeed, which leads to the settings screen as
        // in the forced case.
        BackendServer.offerUpdate("9.9.11", false);
        AppRun.tap(wel.progressDialog.dialog.findViewById(R.id.redownload));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, AppRun.next(wel).getAction());
    }

    @Test
    public void forcedUpdateSeenOnTheMineTabDownloadsInMainAndOpensTheInstaller() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));
        // The update is offered only after Main is open, so the dialog comes from the check made
        // on the Mine tab.
        BackendServer.offerUpdate("9.9.9", true);
        MainStandardFragment standard = (MainStandardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The standard fragment sits in frame_layout. Its page 3 is the Mine tab, and showing it
        // runs the update check.
        standard.viewPager.setCurrentItem(3);
        UpdateDialog update = updateDialog();
        assertEquals("9.9.9", ((TextView) update.findViewById(R.id.version_name)).getText().toString());
        AppRun.tap(update.findViewById(R.id.update));

        Intent settings = AppRun.next(main);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The download ran in Main, so Main owns the progress dialog.
        assertNotNull(main.progressDialog);
        assertEquals(256 * 1024, new File(AppConstants.AppSecrets.apkFilePath).length());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(Intent.ACTION_VIEW, AppRun.next(main).getAction());
    }

    private UpdateDialog updateDialog() {
        // The dialog is shown asynchronously, so the test polls until the latest dialog is an
        // UpdateDialog.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

}
