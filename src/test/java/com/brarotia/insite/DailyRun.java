package com.brarotia.insite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.project.ProjectApi;
import base.net.client.ApiClient;
import standin.backend.BackendServer;
import standin.backend.Store;

/** Steps the report and share tests share: a login, a report written through the app's API, a project opened. */
final class DailyRun {

    /** View tags of the project detail's "photo on site" and share buttons. */
    static final List<String> TAGS = Arrays.asList("BTN210521000001", "BTN210521000002");

    private DailyRun() {
    }

    /** The stand-in server, with every permission and the project detail's buttons granted. */
    static BackendServer start() throws Exception {
        BackendServer server = AppRun.server();
        AppRun.grantAll();
        Store.PERMISSIONS.addAll(TAGS);
        return server;
    }

    static void stop() {
        Store.PERMISSIONS.removeAll(TAGS);
    }

    /** Logs in on the login screen with an SMS code the server sent, as LaunchTest does. */
    static Intent login(String mobile) throws Exception {
        BackendServer server = AppRun.server();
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

    /** Writes a report with a picture, a video and a voice note through the app's API; its uid. */
    static String pushReport(String projectUid, String content) throws Exception {
        return pushReport(projectUid, content, 0);
    }

    /** As {@link #pushReport(String, String)}, with more pictures after the video. */
    static String pushReport(String projectUid, String content, int morePictures) throws Exception {
        Store store = AppRun.server().store();
        PicturesBean picture = media(store.putFile("uploads/t-pic.png", "t-pic.png", png()), 4);
        PicturesBean video = media(store.putFile("uploads/t-video.mp4", "t-video.mp4", new byte[16]), 5);
        video.fileSnapshot = picture.fileSourceUrl;
        PicturesBean voice = media(store.putFile("uploads/t-voice.wav", "t-voice.wav", new byte[44]), 6);
        TaskListBean item = new TaskListBean();
        item.taskContent = content;
        item.picturesAndVideos = new ArrayList<>(Arrays.asList(picture, video));
        for (int i = 0; i < morePictures; i++) {
            item.picturesAndVideos.add(media(store.putFile("uploads/t-pic" + i + ".png", "t-pic" + i + ".png", png()), 4));
        }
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

    static ProjectDetailActivity openProject(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("params_data", uid);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        assertTrue(AppRun.waitFor(() -> detail.projectDetail != null));
        return detail;
    }

    /** The row of the project detail's report list whose text holds content, scrolling down to it. */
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
            detail.recyclerView.scrollBy(0, detail.recyclerView.getHeight() / 2);
            return false;
        }));
        return row[0];
    }

    /** The text of the app's last toast (its own toast layout). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.txt_msg)).getText().toString();
    }
}
