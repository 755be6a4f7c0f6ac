/*
 * Drives a project's site-camera screens under Robolectric, with a fresh BackendServer for each
 * test. Each test logs in by SMS and opens a project's camera list through its detail screen. It
 * then checks the rows, the add form's field check and binding dialogs, or the live view. The
 * live-view checks read what the screens handed to EZOpenSDK and EZPlayer through their public
 * fields, so each check follows a UI step only after AppRun.waitFor has run the main looper long
 * enough to reach it.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotia.insite.ui.main.standard.project.daily.EzvizAudioListActivity;
import com.brarotia.insite.ui.main.standard.project.daily.EzvizPlayActivity;
import com.brarotia.insite.ui.main.standard.project.daily.ProjectInSiteCamerActivity;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Site cameras of a project: the list, adding a camera, the live view with pan/tilt. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Before
    public void setUp() throws Exception {
        // Must run before any login: it builds the server for this test's application, resets the
        // app's shared state and points the base URL at it.
        AppRun.server();
    }

    @Test
    public void projectCamerasAreListedWithTheirState() throws Exception {
        // The one-argument login passes null as company, so no company row is tapped if the
        // company list shows.
        AppRun.loginBySms("13800000001");
        EzvizAudioListActivity list = SiteRun.shortcut(SiteRun.projectDetail("P1001"), R.id.work_daily);
        // Rows arrive from a network load, so they are counted only once the looper has run; a
        // count of exactly two lets the row checks below index 0 and 1.
        assertTrue(AppRun.waitFor(() -> SiteRun.rows(list.recycleView) == 2));
        // The token must already be on the SDK by the time the rows show.
        assertEquals("at.standin-ezviz-token", EZOpenSDK.getInstance().accessToken);
        // row() joins the name and the status with one space.
        assertEquals("Gate camera Online", row(list, 0));
        assertEquals("Yard camera Offline", row(list, 1));
        // With cameras present, the add panel stays hidden; the empty-project test checks the
        // reverse.
        assertEquals(View.GONE, list.ll_add_camer.getVisibility());
    }

    @Test
    public void emptyProjectShowsAddAndAddingChecksFieldsAndBindings() throws Exception {
        // Names the company to pick on the company list, so the project opened below belongs to
        // it.
        AppRun.loginBySms("13800000002", "Qingshan Decoration Co.");
        EzvizAudioListActivity list = SiteRun.shortcut(SiteRun.projectDetail("P2002"), R.id.work_daily);
        // An empty project shows the add panel, and the refresh list is hidden.
        assertTrue(AppRun.waitFor(() -> list.ll_add_camer.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.refreshLayout.getVisibility());

        AppRun.tap(list.tv_add_camer);
        Intent addIntent = AppRun.next(list);
        ProjectInSiteCamerActivity add = AppRun.open(addIntent);
        // A blank verification code, with the serial and title filled, is enough for the
        // required-fields toast.
        fill(add, "D20000001", "", "Lobby camera");
        AppRun.tap(add.submit);
        assertEquals("Fill in all required fields", AppRun.toast());

        // A camera of another company: a notice only.
        fill(add, "D10000001", "ABCDEF", "Gate");
        AppRun.tap(add.submit);
        // The binding check answers asynchronously; dialogText stays null until the message view
        // is shown.
        assertTrue(AppRun.waitFor(() -> dialogText(add) != null));
        // The exact text includes the name of the company that owns the serial; the list checked
        // at the end holds only the later camera.
        assertEquals("当前设备已被 Huaxing Building Co. 使用，不可添加", dialogText(add));
        AppRun.tap(add.getWindow().getDecorView().findViewById(R.id.dialog_ok));
        // Waiting for the dialog to close keeps the next submit from reading this dialog's text.
        assertTrue(AppRun.waitFor(() -> dialogText(add) == null));

        // A camera of another project of this company: confirming unbinds it there.
        fill(add, "D20000001", "MNOPQR", "Lobby camera");
        // Same serial as the refused first try, now with a code, so this dialog comes from the
        // binding and not from a missing field.
        AppRun.tap(add.submit);
        assertTrue(AppRun.waitFor(() -> dialogText(add) != null));
        assertEquals("该设备已在 Lakeside Office Fit-out 中使用，确认后将自动与原工地解绑", dialogText(add));
        AppRun.tap(add.getWindow().getDecorView().findViewById(R.id.dialog_ok));
        // Confirming this dialog goes on to add the camera.
        assertTrue(AppRun.waitFor(() -> "Camera added".equals(AppRun.toast())));

        // The add screen hands the project uid back under params_data1.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("P2002", shadowOf(add).getResultIntent().getStringExtra("params_data1"));

        // The project's camera list now holds it.
        EzvizAudioListActivity again = AppRun.open(new Intent(list, EzvizAudioListActivity.class).putExtra("params_data", "P2002"));
        // A new list screen, given the uid under params_data, loads the project's cameras afresh.
        assertTrue(AppRun.waitFor(() -> SiteRun.rows(again.recycleView) == 1));
        assertEquals("Lobby camera Online", row(again, 0));
    }

    @Test
    public void liveViewPlaysAndSendsPanTiltFlipAndFullScreen() throws Exception {
        AppRun.loginBySms("13800000001");
        EzvizAudioListActivity list = SiteRun.shortcut(SiteRun.projectDetail("P1001"), R.id.work_daily);
        assertTrue(AppRun.waitFor(() -> SiteRun.rows(list.recycleView) == 2));
        // Play button of the first row, the camera whose code is checked below.
        AppRun.tap(list.recycleView.getChildAt(0).findViewById(R.id.btn_play));
        // Built through a controller so the test can drive its lifecycle later; AppRun.open would
        // return only the activity.
        ActivityController<EzvizPlayActivity> screen = Robolectric.buildActivity(EzvizPlayActivity.class, AppRun.next(list)).setup();
        EzvizPlayActivity play = screen.get();

        // All three are awaited together: the player exists, it is playing, and the progress bar
        // has gone.
        assertTrue(AppRun.waitFor(() -> play.mEZPlayer != null && play.mEZPlayer.playing && play.pb.getVisibility() == View.GONE));
        // The same serial and code the add test uses for a camera of another company.
        assertEquals("ABCDEF", play.mEZPlayer.verifyCode);
        // The pan/tilt pad is awaited only after playback has begun.
        assertTrue(AppRun.waitFor(() -> play.rl_circle.getVisibility() == View.VISIBLE));

        // Raw touch events rather than a click, because the pan/tilt buttons act on press and
        // release separately.
        press(play.ptzTopBtn, MotionEvent.ACTION_DOWN);
        // Pressing must reach the SDK as a START of the up move for that camera.
        assertTrue(AppRun.waitFor(() -> "D10000001:1 EZPTZCommandUp EZPTZActionSTART 1".equals(EZOpenSDK.getInstance().lastCommand)));
        press(play.ptzTopBtn, MotionEvent.ACTION_UP);
        // Releasing must send the matching STOP.
        assertTrue(AppRun.waitFor(() -> "D10000001:1 EZPTZCommandUp EZPTZActionSTOP 1".equals(EZOpenSDK.getInstance().lastCommand)));

        AppRun.tap(play.ll_ptz_flip);
        // A plain tap on flip is sent as a display command.
        assertTrue(AppRun.waitFor(() -> "D10000001:1 EZPTZDisplayCommandFlip".equals(EZOpenSDK.getInstance().lastCommand)));

        // Leaving the screen and coming back plays on a new player, and the first one is released
        EZPlayer first = play.mEZPlayer;
        // Runs the activity through pause, stop, restart, start and resume, as leaving the screen
        // and coming back does.
        screen.pause().stop().restart().start().resume();
        assertTrue(AppRun.waitFor(() -> play.mEZPlayer != first && play.mEZPlayer.playing));
        // The first player must have stopped playing, not only been replaced.
        assertFalse(first.playing);

        AppRun.tap(play.ll_fullscreen_button);
        // Checked without waiting, since tap() idles the main looper after the click.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
    }

    private static String row(EzvizAudioListActivity list, int i) {
        // Reads the i-th laid-out child, so only rows on screen can be read.
        View row = list.recycleView.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_device_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_device_status)).getText();
    }

    /**
     * Overwrites all three fields on each call, so every attempt carries only the values passed.
     */
    private static void fill(ProjectInSiteCamerActivity add, String serial, String code, String title) {
        ((EditText) add.findViewById(R.id.et_ser_num)).setText(serial);
        ((EditText) add.findViewById(R.id.et_vertify_num)).setText(code);
        ((EditText) add.findViewById(R.id.et_camer_title)).setText(title);
    }

    private static void press(View v, int action) {
        // Down time and event time are both the current uptime; (5,5) lies inside the button.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    /** The message of the dialog on screen, or null when none shows. */
    private static String dialogText(Activity activity) {
        // A missing message view and a hidden one both count as no dialog.
        View message = activity.getWindow().getDecorView().findViewById(R.id.dialog_message);
        return message == null || !message.isShown() ? null : ((TextView) message).getText().toString();
    }
}
