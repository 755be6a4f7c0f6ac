package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.ui.login.LoginActivity;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.ui.main.standard.project.daily.DailyDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.VoiceListActivity;
import com.brarotia.insite.ui.pic.PicScanActivity;

import app.api.project.ProjectApi;
import base.net.client.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;
import standin.backend.Store;

/** Daily reports: write one with photo, video and voice, read it, comment, view its media. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /** View tags of the project detail's "photo on site" and share buttons. */
    static final List<String> TAGS = Arrays.asList("BTN210521000001", "BTN210521000002");

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        AppRun.grantAll();
        Store.PERMISSIONS.addAll(TAGS);
    }

    @After
    public void tearDown() {
        Store.PERMISSIONS.removeAll(TAGS);
        System.clearProperty("insite.speech");
    }

    @Test
    public void writeReportWithPhotoVideoAndVoiceFromProjectDetail() throws Exception {
        login("13800000001");
        ProjectDetailActivity detail = openProject("P1001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Thread.sleep(850); // the app drops taps less than 800 ms apart
        detail.findViewById(R.id.photo_site).performClick();
        Intent write = AppRun.next(detail);
        NewDailyActivity daily = AppRun.open(write);
        EditText text = daily.findViewById(R.id.project_info);
        assertTrue(AppRun.waitFor(() -> text.getText().toString().startsWith("Date: ")
                && daily.softInflateView != null && daily.weatherBean != null));

        // a picture from the picker
        addMedia(daily, R.id.photo);
        Intent pick = shadowOf(daily).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = jpeg(new File(daily.getCacheDir(), "site.jpg"));
        shadowOf(daily).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(AppRun.waitFor(() -> daily.selectList.size() == 1 && daily.selectList.get(0).uploadStatus == 1));

        // a video from the camera screen
        addMedia(daily, R.id.shoot);
        Intent shoot = shadowOf(daily).getNextStartedActivityForResult().intent;
        MyVideoActivity camera = AppRun.open(shoot);
        View button = camera.findViewById(R.id.progress_bar);
        com.video.view.Camera2Fragment lens = (com.video.view.Camera2Fragment) camera.fragments[0];
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertTrue(AppRun.waitFor(() -> lens.recordStarted));
        Thread.sleep(2000);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        com.video.view.PlayerFragment player = (com.video.view.PlayerFragment) camera.fragments[2];
        assertTrue(AppRun.waitFor(() -> player.videoPath != null));
        ShadowMediaMetadataRetriever.addFrame(player.videoPath, -1, frame());
        player.rootView.findViewById(R.id.complete).performClick();
        assertTrue(camera.isFinishing());
        shadowOf(daily).receiveResult(shoot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertTrue(AppRun.waitFor(() -> daily.selectList.size() == 2 && daily.selectList.get(1).uploadStatus == 1));

        // a voice note, recognised as text
        System.setProperty("insite.speech", "Walls plastered");
        daily.softInflateView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        Thread.sleep(1100);
        daily.softInflateView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertTrue(AppRun.waitFor(() -> daily.dailyVoiceBeanList.size() == 1 && daily.dailyVoiceBeanList.get(0).uploadStatus == 1));
        assertTrue(text.getText().toString().contains("Walls plastered"));

        daily.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.waitFor(daily::isFinishing));
        synchronized (server.store()) {
            List<Store.Daily> all = server.store().dailies("P1001");
            Store.Daily stored = all.get(all.size() - 1);
            assertTrue(stored.dailyContent.contains("Walls plastered"));
            JsonObject item = stored.itemList.get(0);
            JsonArray media = item.getAsJsonArray("picturesAndVideos");
            assertEquals("image", media.get(0).getAsJsonObject().get("fileType").getAsString());
            assertEquals("video", media.get(1).getAsJsonObject().get("fileType").getAsString());
            assertTrue(media.get(1).getAsJsonObject().has("fileSnapshot"));
            assertEquals(1, item.getAsJsonArray("audios").size());
        }
        shadowOf(detail).receiveResult(write, Activity.RESULT_OK, null);
        RecyclerView list = detail.recyclerView;
        assertTrue(AppRun.waitFor(() -> list.getChildCount() > 1
                && ((TextView) list.getChildAt(1).findViewById(R.id.project_info)).getText().toString().contains("Walls plastered")));
    }

    @Test
    public void readReportShowsTextMediaVoiceAndComments() throws Exception {
        login("13800000001");
        pushReport("P1001", "Tiles laid in the kitchen");
        ProjectDetailActivity detail = openProject("P1001");
        View row = dailyRow(detail, "Tiles laid in the kitchen");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.performClick();
        DailyDetailActivity read = AppRun.open(AppRun.next(detail));
        assertTrue(AppRun.waitFor(() -> read.dailyDetailBean != null && read.rvImageView.getChildCount() == 2));
        assertTrue(read.project_info.getText().toString().contains("Tiles laid in the kitchen"));
        assertEquals(View.VISIBLE, read.ll_listen_voice.getVisibility());
        read.ll_listen_voice.performClick();
        Intent voices = AppRun.next(read);
        assertEquals(VoiceListActivity.class.getName(), voices.getComponent().getClassName());
        assertEquals(1, voices.<PicturesBean>getParcelableArrayListExtra("params_data1").size());
    }

    @Test
    public void commentFromTheListShowsInTheDetailAndTheDetailsCommentInTheList() throws Exception {
        login("13800000001");
        pushReport("P1001", "Windows fitted");
        ProjectDetailActivity detail = openProject("P1001");
        View row = dailyRow(detail, "Windows fitted");
        row.findViewById(R.id.comment).performClick();
        EditText box = detail.findViewById(R.id.edit);
        assertNotNull(box);
        detail.findViewById(R.id.send).performClick();
        assertEquals(detail.getString(R.string.empty_comment), toast());
        box.setText("Looks good");
        detail.findViewById(R.id.send).performClick();
        assertTrue(AppRun.waitFor(() -> text(dailyRow(detail, "Windows fitted")).contains("Looks good")));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Thread.sleep(850);
        dailyRow(detail, "Windows fitted").performClick();
        DailyDetailActivity read = AppRun.open(AppRun.next(detail));
        assertTrue(AppRun.waitFor(() -> read.recyclerView.getChildCount() == 1 && text(read.recyclerView).contains("Looks good")));
        read.etEdit.setText("Frames sealed too");
        Thread.sleep(850);
        read.findViewById(R.id.send).performClick();
        assertTrue(AppRun.waitFor(() -> read.recyclerView.getChildCount() == 2 && text(read.recyclerView).contains("Frames sealed too")));

        ProjectDetailActivity again = openProject("P1001");
        assertTrue(AppRun.waitFor(() -> text(dailyRow(again, "Windows fitted")).contains("Frames sealed too")));
    }

    @Test
    public void pictureOfAReportOpensFullScreenAndSavesToTheGallery() throws Exception {
        login("13800000001");
        String dailyUid = pushReport("P1001", "Roof checked");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyDetailActivity.class)
                .putExtra("params_data", "P1001").putExtra("params_data1", dailyUid);
        DailyDetailActivity read = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        assertTrue(AppRun.waitFor(() -> read.rvImageView.getChildCount() == 2));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        read.rvImageView.getChildAt(0).performClick();
        Intent scan = AppRun.next(read);
        assertNotNull(scan);
        PicScanActivity full = AppRun.open(scan);
        assertEquals("1/2", full.titleBar.centerText.getText().toString());
        full.titleBar.getRightimage1().performClick();
        assertTrue(AppRun.waitFor(() -> full.getString(R.string.save_image_to_photo_album).equals(toast())));
    }

    // ---------------------------------------------------------------- helpers

    /** Writes a report with a picture, a video and a voice note through the app's API; its uid. */
    String pushReport(String projectUid, String content) {
        Store store = server.store();
        PicturesBean picture = media(store.putFile("uploads/t-pic.png", "t-pic.png", png()), 4);
        PicturesBean video = media(store.putFile("uploads/t-video.mp4", "t-video.mp4", new byte[16]), 5);
        video.fileSnapshot = picture.fileSourceUrl;
        PicturesBean voice = media(store.putFile("uploads/t-voice.wav", "t-voice.wav", new byte[44]), 6);
        TaskListBean item = new TaskListBean();
        item.taskContent = content;
        item.picturesAndVideos = new ArrayList<>(Arrays.asList(picture, video));
        item.audios = new ArrayList<>(Arrays.asList(voice));
        NewDailyRequest request = new NewDailyRequest();
        request.projectUid = projectUid;
        request.dailyContent = content;
        request.dailyAppletsShow = 1;
        request.dailyTemplate = "EGDT2";
        request.itemList = new ArrayList<>(Arrays.asList(item));
        return ApiClient.create(ProjectApi.class).pushDaily(request).blockingFirst().data.list.get(0).dailyUid;
    }

    private static PicturesBean media(String url, int purpose) {
        PicturesBean m = new PicturesBean();
        m.fileSourceUrl = url;
        m.businessPurpose = purpose;
        return m;
    }

    private static byte[] png() {
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The row of the project detail's report list whose text holds content. */
    static View dailyRow(ProjectDetailActivity detail, String content) {
        View[] row = new View[1];
        assertTrue(AppRun.waitFor(() -> {
            for (int i = 1; i < detail.recyclerView.getChildCount(); i++) {
                View v = detail.recyclerView.getChildAt(i);
                TextView info = v.findViewById(R.id.project_info);
                if (info != null && info.getText().toString().contains(content)) {
                    row[0] = v;
                    return true;
                }
            }
            return false;
        }));
        return row[0];
    }

    /** All texts shown in a view and its children. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(text(g.getChildAt(i))).append('\n');
            }
        }
        return sb.toString();
    }

    /** The text of the app's last toast (its own toast layout). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.txt_msg)).getText().toString();
    }

    private void addMedia(NewDailyActivity daily, int choice) throws InterruptedException {
        RecyclerView grid = daily.findViewById(R.id.recycler);
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == daily.selectList.size() + 1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        grid.getChildAt(daily.selectList.size()).findViewById(R.id.fiv).performClick();
        assertTrue(AppRun.waitFor(() -> daily.findViewById(choice) != null));
        Thread.sleep(850); // the app drops taps less than 800 ms apart
        daily.findViewById(choice).performClick();
    }

    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
    }

    private static Bitmap frame() {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        return b;
    }

    private static File jpeg(File file) throws Exception {
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    ProjectDetailActivity openProject(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("params_data", uid);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        assertTrue(AppRun.waitFor(() -> detail.projectDetail != null));
        return detail;
    }

    /** Logs in on the login screen with an SMS code the server sent, as LaunchTest does. */
    Intent login(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(mobile);
        login.findViewById(R.id.sms_send).performClick();
        login.findViewById(R.id.validation).performClick();
        assertTrue(AppRun.waitFor(() -> server.store().smsCode(mobile, 1) != null));
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText(server.store().smsCode(mobile, 1));
        Thread.sleep(900);
        login.findViewById(R.id.login_submit).performClick();
        Intent main = AppRun.next(login);
        assertNotNull(main);
        return main;
    }
}
