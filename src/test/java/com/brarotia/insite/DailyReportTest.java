/*
 * Writes, reads and comments on daily site reports through the app's screens under Robolectric,
 * with a fresh BackendServer for each test. Media comes in as results sent back with
 * receiveResult: picker intents get file URIs of generated JPEGs, and the camera screen is opened
 * and driven by touches. Voice text is set through the insite.speech property before the voice
 * button is pressed. After submit, each writing test reads the newest stored report under the
 * store's lock and checks its text, the order of its media and its ids. Helpers open the report
 * screen, open the add menu and make image inputs.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.minimalism.MainMinimalismFragment;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.NewDailyActivity;
import com.video.MyVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.ui.main.standard.project.daily.DailyDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.VoiceListActivity;
import com.brarotia.insite.ui.pic.PicScanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.backend.BackendServer;
import standin.backend.Store;

/** Daily reports: write one with photo, video, voice, a common word and a work item, read it, comment, view its media. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /**
     * Kept so tests can change the store before login and read it after submit.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Store edits in a test must come after this, since each test gets a new server.
        server = AppRun.server();
    }

    @After
    public void tearDown() {
        // Removes the properties some tests set, so later tests in the same JVM start without
        // them.
        System.clearProperty("insite.speech");
        System.clearProperty("insite.lat");
        System.clearProperty("insite.lng");
    }

    @Test
    public void writeReportWithPhotoVideoAndVoiceFromProjectDetail() throws Exception {
        AppRun.loginBySms("13800000001");
        ProjectDetailActivity detail = SiteRun.projectDetail("P1001");
        // Robolectric keeps one queue of started activities for the app; earlier intents are
        // dropped so next() returns the one this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(detail.findViewById(R.id.photo_site));
        Intent write = AppRun.next(detail);
        NewDailyActivity daily = AppRun.open(write);
        EditText text = daily.findViewById(R.id.project_info);
        // The screen has loaded once the text has its date header and both the voice view and the
        // weather are in.
        assertTrue(AppRun.waitFor(() -> text.getText().toString().startsWith("Date: ")
                && daily.softInflateView != null && daily.weatherBean != null));

        // a picture from the picker
        addMedia(daily, R.id.photo);
        // The picker was started for a result; its intent is kept so the answer can be sent back
        // to it.
        Intent pick = shadowOf(daily).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = jpeg(new File(daily.getCacheDir(), "site.jpg"));
        // Answers as the picker would, with the URI of a 640x480 JPEG written to the cache dir.
        shadowOf(daily).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The next medium is added only once this item has reached uploadStatus 1.
        assertTrue(AppRun.waitFor(() -> daily.selectList.size() == 1 && daily.selectList.get(0).uploadStatus == 1));

        // a video from the camera screen
        addMedia(daily, R.id.shoot);
        Intent shoot = shadowOf(daily).getNextStartedActivityForResult().intent;
        // Opened by hand from the intent the report screen started, so its result can be passed
        // back by hand.
        MyVideoActivity camera = AppRun.open(shoot);
        View button = camera.findViewById(R.id.progress_bar);
        // fragments[0] records; pressing the shutter starts it.
        com.video.view.Camera2Fragment lens = (com.video.view.Camera2Fragment) camera.fragments[0];
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertTrue(AppRun.waitFor(() -> lens.recordStarted));
        // Real time, not looper time: the shutter is held two seconds, so a video comes out and
        // PlayerFragment gets its path.
        Thread.sleep(2000);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        com.video.view.PlayerFragment player = (com.video.view.PlayerFragment) camera.fragments[2];
        assertTrue(AppRun.waitFor(() -> player.videoPath != null));
        // Registers a 64x48 blue frame for the recorded file under time -1, so a frame read from
        // the video for its snapshot finds a bitmap.
        ShadowMediaMetadataRetriever.addFrame(player.videoPath, -1, frame());
        AppRun.tap(player.rootView.findViewById(R.id.complete));
        // Completing finishes the camera screen at once, so no wait is needed.
        assertTrue(camera.isFinishing());
        // The camera's result intent goes back as the answer to the shoot request.
        shadowOf(daily).receiveResult(shoot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // The video becomes the second item, after the picture.
        assertTrue(AppRun.waitFor(() -> daily.selectList.size() == 2 && daily.selectList.get(1).uploadStatus == 1));

        // a voice note, recognised as text
        System.setProperty("insite.speech", "Walls plastered");
        // Held 1.1 s of real time, with the recognised text already set in the property.
        daily.softInflateView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        Thread.sleep(1100);
        daily.softInflateView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertTrue(AppRun.waitFor(() -> daily.dailyVoiceBeanList.size() == 1 && daily.dailyVoiceBeanList.get(0).uploadStatus == 1));
        assertTrue(text.getText().toString().contains("Walls plastered"));

        // Submit finishes the screen once the report is saved.
        AppRun.tap(daily.findViewById(R.id.submit));
        assertTrue(AppRun.waitFor(daily::isFinishing));
        // Store reads are synchronized on the store, as AccountSteps does.
        synchronized (server.store()) {
            List<Store.Daily> all = server.store().dailies("P1001");
            // The newest report is the last in the list.
            Store.Daily stored = all.get(all.size() - 1);
            assertTrue(stored.dailyContent.contains("Walls plastered"));
            // The first work item carries all media: pictures and videos in the order added, then
            // the audios.
            JsonObject item = stored.itemList.get(0);
            JsonArray media = item.getAsJsonArray("picturesAndVideos");
            assertEquals("image", media.get(0).getAsJsonObject().get("fileType").getAsString());
            assertEquals("video", media.get(1).getAsJsonObject().get("fileType").getAsString());
            // The video entry also carries a snapshot.
            assertTrue(media.get(1).getAsJsonObject().has("fileSnapshot"));
            assertEquals(1, item.getAsJsonArray("audios").size());
        }
        // Returning RESULT_OK for the write intent is what makes the detail show the new report.
        shadowOf(detail).receiveResult(write, Activity.RESULT_OK, null);
        assertNotNull(DailyRun.dailyRow(detail, "Walls plastered"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the camera stand-in draws its capture into an ImageReader
    public void writeReportWithACameraPhotoFromTheMinimalismHome() throws Exception {
        // Set before login; appTheme 1 must bring up the minimalism home, as the cast below
        // checks.
        synchronized (server.store()) {
            server.store().userByMobile("13800000001").appTheme = 1;
        }
        // Coordinates supplied as properties before the home opens; tearDown clears them.
        System.setProperty("insite.lat", "30.215");
        System.setProperty("insite.lng", "120.215");
        // loginBySms returns the main screen's intent; opening it builds MainActivity.
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));
        MainMinimalismFragment home = (MainMinimalismFragment) main.currentFragment;
        // photo_insite needs the home's project to be loaded first.
        assertTrue(AppRun.waitFor(() -> home.project != null));
        AppRun.tap(home.photo_insite);
        NewDailyActivity daily = AppRun.open(AppRun.next(main));
        EditText text = daily.findViewById(R.id.project_info);
        assertTrue(AppRun.waitFor(() -> text.getText().toString().startsWith("Date: ") && daily.weatherBean != null));

        // a photo from the camera screen: a short press of the shutter; Luban compresses it on complete
        addMedia(daily, R.id.shoot);
        Intent shoot = shadowOf(daily).getNextStartedActivityForResult().intent;
        MyVideoActivity camera = AppRun.open(shoot);
        View shutter = camera.findViewById(R.id.progress_bar);
        // Down then up with no time between is a short press, which takes a picture in
        // fragments[1].
        shutter.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        shutter.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        com.video.view.PictureFragment picture = (com.video.view.PictureFragment) camera.fragments[1];
        // The picture fragment keeps the photo's path in its videoPath field.
        assertTrue(AppRun.waitFor(() -> picture.videoPath != null));
        File taken = new File(picture.videoPath);
        AppRun.tap(picture.getView().findViewById(R.id.complete));
        // Unlike the video, completing here is awaited: the photo is compressed before the screen
        // finishes.
        assertTrue(AppRun.waitFor(camera::isFinishing));
        Intent photo = shadowOf(camera).getResultIntent();
        // The result's video_path extra names the compressed file.
        File compressed = new File(photo.getStringExtra("video_path"));
        // It must be a different file, and smaller than the photo taken.
        assertTrue(!compressed.equals(taken) && compressed.length() < taken.length());
        shadowOf(daily).receiveResult(shoot, Activity.RESULT_OK, photo);
        assertTrue(AppRun.waitFor(() -> daily.selectList.size() == 1 && daily.selectList.get(0).uploadStatus == 1));

        // Replaces the whole text, date header included.
        text.setText("Ceiling painted");
        AppRun.tap(daily.findViewById(R.id.submit));
        assertTrue(AppRun.waitFor(daily::isFinishing));
        // the minimalism home shows the project's detail with the new report
        Intent shown = AppRun.next(daily);
        // From the minimalism home, submit opens the project's detail, with its uid under
        // params_data.
        assertEquals(ProjectDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(home.project.uid, shown.getStringExtra("params_data"));
        synchronized (server.store()) {
            List<Store.Daily> all = server.store().dailies(home.project.uid);
            Store.Daily stored = all.get(all.size() - 1);
            assertTrue(stored.dailyContent.contains("Ceiling painted"));
            JsonObject media = stored.itemList.get(0).getAsJsonArray("picturesAndVideos").get(0).getAsJsonObject();
            assertEquals("image", media.get("fileType").getAsString());
            String url = media.get("fileSourceUrl").getAsString();
            // The file key is what follows "/files/" (7 characters) in the stored URL; for
            // ".../files/a.jpg" it is "a.jpg". Equal lengths show the compressed copy was
            // uploaded.
            assertEquals(compressed.length(), server.store().file(url.substring(url.indexOf("/files/") + 7)).bytes.length);
        }
    }

    @Test
    public void commonWordAndWorkItemPickedIntoTheStoredReport() throws Exception {
        NewDailyActivity daily = writeOnP1001();
        EditText text = daily.findViewById(R.id.project_info);
        // taskListBeans is awaited as well, since the work-item list is used below.
        assertTrue(AppRun.waitFor(() -> text.getText().toString().startsWith("Date: ") && daily.softInflateView != null
                && daily.weatherBean != null && daily.taskListBeans != null));
        // the add tile shows neither "Uploading" nor "Tap to retry"
        View add = ((RecyclerView) daily.findViewById(R.id.recycler)).getChildAt(0);
        // At the start the add tile is the grid's only child, and neither of its status views
        // shows.
        assertFalse(add.findViewById(R.id.tv_loading).isShown() || add.findViewById(R.id.tv_refresh).isShown());

        // the keyboard comes up with the common-words labels; a label, then one of its words
        ShadowDisplay screen = shadowOf(ShadowDisplay.getDefaultDisplay());
        // Shrinking the display by 600 px and laying out again makes the window look covered by a
        // keyboard; the common-words labels then show, three of them.
        screen.setHeight(ShadowDisplay.getDefaultDisplay().getHeight() - 600);
        daily.getWindow().getDecorView().requestLayout();
        assertTrue(AppRun.waitFor(() -> daily.softInflateView.isShown() && daily.recycle.getChildCount() == 3));
        // The second label opens a popup listing its words.
        AppRun.tap(daily.recycle.getChildAt(1));
        assertTrue(AppRun.waitFor(() -> daily.popupWindow != null));
        ListView words = daily.popupWindow.getContentView().findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> words.getChildCount() == 2));
        // The second of its two words goes into the report text.
        AppRun.tap(words.getChildAt(1));
        assertTrue(text.getText().toString().contains("All workers wore helmets"));

        // the work-item list, opened twice, lists each of the tree's 5 items once
        View select = daily.findViewById(R.id.engineering_project_select);
        // First opening: tapping the first row closes the dialog.
        AppRun.tap(select);
        RecyclerView rows = (RecyclerView) daily.dialogProjectList.dialog.findViewById(R.id.recycler);
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() > 0));
        AppRun.tap(rows.getChildAt(0));
        assertTrue(AppRun.waitFor(() -> !daily.dialogProjectList.dialog.isShowing()));
        // Reopening shows the same dialog, so the rows view found above is still the one on
        // screen.
        AppRun.tap(select);
        assertTrue(AppRun.waitFor(() -> rows.isShown() && rows.getChildCount() > 1));
        assertEquals(5, rows.getAdapter().getItemCount());
        AppRun.tap(rows.getChildAt(1));
        // The field shows the name of the picked item.
        assertEquals("Clear rubble", daily.tvProjectSelect.getValue());

        AppRun.tap(daily.findViewById(R.id.submit));
        assertTrue(AppRun.waitFor(daily::isFinishing));
        synchronized (server.store()) {
            List<Store.Daily> all = server.store().dailies("P1001");
            Store.Daily stored = all.get(all.size() - 1);
            assertTrue(stored.dailyContent.contains("All workers wore helmets"));
            // The picked item's uid is stored on the first work item.
            assertEquals("T12", stored.itemList.get(0).get("taskUid").getAsString());
        }
    }

    @Test
    public void emptyReportIsRefusedWithTheAppsToast() throws Exception {
        NewDailyActivity daily = writeOnP1001();
        EditText text = daily.findViewById(R.id.project_info);
        assertTrue(AppRun.waitFor(() -> text.getText().toString().startsWith("Date: ")));
        // Clears the date header too, leaving the text empty.
        text.setText("");
        AppRun.tap(daily.findViewById(R.id.submit));
        // waiting also lets ButterKnife take taps again in the next test
        assertTrue(AppRun.waitFor(() -> daily.getString(R.string.empty_project_info).equals(AppRun.toast())));
        // The refusal leaves the screen open.
        assertTrue(!daily.isFinishing());
    }

    @Test
    public void readReportShowsTextMediaVoiceAndComments() throws Exception {
        AppRun.loginBySms("13800000001");
        DailyRun.pushReport("P1001", "Tiles laid in the kitchen");
        ProjectDetailActivity detail = SiteRun.projectDetail("P1001");
        // The row is found by the report's text.
        View row = DailyRun.dailyRow(detail, "Tiles laid in the kitchen");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(row);
        DailyDetailActivity read = AppRun.open(AppRun.next(detail));
        // The report's two media show as two cells once its detail has loaded.
        assertTrue(AppRun.waitFor(() -> read.dailyDetailBean != null && read.rvImageView.getChildCount() == 2));
        assertTrue(read.project_info.getText().toString().contains("Tiles laid in the kitchen"));
        // The voice entry shows because the report has audio.
        assertEquals(View.VISIBLE, read.ll_listen_voice.getVisibility());
        AppRun.tap(read.ll_listen_voice);
        Intent voices = AppRun.next(read);
        assertEquals(VoiceListActivity.class.getName(), voices.getComponent().getClassName());
        // VoiceListActivity gets the report's audio list under params_data1.
        assertEquals(1, voices.<PicturesBean>getParcelableArrayListExtra("params_data1").size());
    }

    @Test
    public void commentFromTheListShowsInTheDetailAndTheDetailsCommentInTheList() throws Exception {
        AppRun.loginBySms("13800000001");
        DailyRun.pushReport("P1001", "Windows fitted");
        ProjectDetailActivity detail = SiteRun.projectDetail("P1001");
        View row = DailyRun.dailyRow(detail, "Windows fitted");
        // The row's comment button brings up the comment box on the detail screen.
        AppRun.tap(row.findViewById(R.id.comment));
        EditText box = detail.findViewById(R.id.edit);
        assertNotNull(box);
        // Sending an empty box only shows the toast.
        AppRun.tap(detail.findViewById(R.id.send));
        assertEquals(detail.getString(R.string.empty_comment), AppRun.toast());
        box.setText("Looks good");
        AppRun.tap(detail.findViewById(R.id.send));
        // The row is looked up again on each poll, since the list may rebind it after the comment.
        assertTrue(AppRun.waitFor(() -> AppRun.text(DailyRun.dailyRow(detail, "Windows fitted")).contains("Looks good")));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(DailyRun.dailyRow(detail, "Windows fitted"));
        DailyDetailActivity read = AppRun.open(AppRun.next(detail));
        // The comment written from the list is the detail's only comment.
        assertTrue(AppRun.waitFor(() -> read.recyclerView.getChildCount() == 1 && AppRun.text(read.recyclerView).contains("Looks good")));
        read.etEdit.setText("Frames sealed too");
        AppRun.tap(read.findViewById(R.id.send));
        assertTrue(AppRun.waitFor(() -> read.recyclerView.getChildCount() == 2 && AppRun.text(read.recyclerView).contains("Frames sealed too")));

        ProjectDetailActivity again = SiteRun.projectDetail("P1001");
        // A detail screen opened again shows the comment written on the report's detail in the
        // row.
        assertTrue(AppRun.waitFor(() -> AppRun.text(DailyRun.dailyRow(again, "Windows fitted")).contains("Frames sealed too")));
    }

    @Test
    public void pictureOfAReportOpensFullScreenAndSavesToTheGallery() throws Exception {
        AppRun.loginBySms("13800000001");
        String dailyUid = DailyRun.pushReport("P1001", "Roof checked");
        // Opens the detail directly, with the project uid and the daily uid that pushReport
        // returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyDetailActivity.class)
                .putExtra("params_data", "P1001").putExtra("params_data1", dailyUid);
        DailyDetailActivity read = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        assertTrue(AppRun.waitFor(() -> read.rvImageView.getChildCount() == 2));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Tapping the first image opens the full-screen viewer.
        AppRun.tap(read.rvImageView.getChildAt(0));
        Intent scan = AppRun.next(read);
        assertNotNull(scan);
        PicScanActivity full = AppRun.open(scan);
        // The title shows position over count: the first of two.
        assertEquals("1/2", full.titleBar.centerText.getText().toString());
        // The title bar's right image saves the picture, and the toast confirms it.
        AppRun.tap(full.titleBar.getRightimage1());
        assertTrue(AppRun.waitFor(() -> full.getString(R.string.save_image_to_photo_album).equals(AppRun.toast())));
    }

    // ---------------------------------------------------------------- helpers

    @Test
    public void nineSitePhotosFillTheGridWithoutItsAddCell() throws Exception {
        NewDailyActivity daily = writeOnP1001();
        addMedia(daily, R.id.photo);
        Intent pick = shadowOf(daily).getNextStartedActivityForResult().intent;
        // The data URI is the first photo; the ClipData holds all nine.
        Intent picked = new Intent().setData(Uri.fromFile(jpeg(new File(daily.getCacheDir(), "site0.jpg"))));
        // newRawUri gives a ClipData with the first URI as its one item; the loop adds eight more,
        // site1 to site8.
        picked.setClipData(ClipData.newRawUri("photos", picked.getData()));
        for (int i = 1; i < 9; i++) {
            picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(jpeg(new File(daily.getCacheDir(), "site" + i + ".jpg")))));
        }
        shadowOf(daily).receiveResult(pick, Activity.RESULT_OK, picked);
        RecyclerView grid = daily.findViewById(R.id.recycler);
        // Nine children for nine photos means the add cell is gone; every photo must reach
        // uploadStatus 1.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 9 && daily.selectList.size() == 9
                && daily.selectList.stream().allMatch(photo -> photo.uploadStatus == 1)));
        // The ninth cell is a photo, so it shows its delete control.
        assertEquals(View.VISIBLE, grid.getChildAt(8).findViewById(R.id.ll_del).getVisibility());
    }

    private void addMedia(NewDailyActivity daily, int choice) throws InterruptedException {
        RecyclerView grid = daily.findViewById(R.id.recycler);
        // The grid shows the items plus one add cell at the end: two items give three children,
        // with the add cell at index 2.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == daily.selectList.size() + 1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Tapping the add cell opens the menu of choices.
        AppRun.tap(grid.getChildAt(daily.selectList.size()).findViewById(R.id.fiv));
        // The choice view exists only once the menu shows.
        assertTrue(AppRun.waitFor(() -> daily.findViewById(choice) != null));
        AppRun.tap(daily.findViewById(choice));
    }

    /** Logs in as 13800000001 and taps "photo on site" on P1001's detail: the report screen. */
    private static NewDailyActivity writeOnP1001() throws Exception {
        // Each call logs in again.
        AppRun.loginBySms("13800000001");
        ProjectDetailActivity detail = SiteRun.projectDetail("P1001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(detail.findViewById(R.id.photo_site));
        return AppRun.open(AppRun.next(detail));
    }

    private static MotionEvent touch(int action) {
        // Down time and event time are equal; (10,10) lies inside the views touched.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
    }

    private static Bitmap frame() {
        // A solid blue 64x48 bitmap, used as the recorded video's frame.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        return b;
    }

    private static File jpeg(File file) throws Exception {
        // A solid green 640x480 image saved at JPEG quality 90.
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the same file, so the call can go straight into Uri.fromFile.
        return file;
    }
}
