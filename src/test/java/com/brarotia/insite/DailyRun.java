/*
 * Test helpers that create a daily report on the server through the app's ProjectApi, then find
 * that report's row in the project detail list. pushReport puts each media file into the server
 * Store and sends a NewDailyRequest with one task item. It returns the uid of the first entry in
 * the response list. dailyRow polls the detail activity's RecyclerView until a row's project_info
 * text contains the given string, so callers pass the same content to both methods.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.api.project.ProjectApi;
import base.net.client.ApiClient;
import standin.backend.Store;

/** Steps the report and share tests share: a report written through the app's API, its row in the project detail. */
final class DailyRun {

    private DailyRun() {
    }

    /** Writes a report with a picture, a video and a voice note through the app's API; its uid. */
    static String pushReport(String projectUid, String content) throws Exception {
        // Zero extra pictures, so the task item carries exactly one picture and one video in
        // picturesAndVideos.
        return pushReport(projectUid, content, 0);
    }

    /** As {@link #pushReport(String, String)}, with more pictures after the video. */
    static String pushReport(String projectUid, String content, int morePictures) throws Exception {
        Store store = AppRun.server().store();
        // Each file is put into the server store first, and the string it returns becomes the
        // media URL; the purpose values 4, 5 and 6 are passed as given, one per kind of media.
        PicturesBean picture = media(store.putFile("uploads/t-pic.png", "t-pic.png", png()), 4);
        PicturesBean video = media(store.putFile("uploads/t-video.mp4", "t-video.mp4", new byte[16]), 5);
        // The video's snapshot points at the picture's URL, so its preview resolves to the PNG
        // stored above rather than to the video's zero bytes.
        video.fileSnapshot = picture.fileSourceUrl;
        PicturesBean voice = media(store.putFile("uploads/t-voice.wav", "t-voice.wav", new byte[44]), 6);
        TaskListBean item = new TaskListBean();
        item.taskContent = content;
        item.picturesAndVideos = new ArrayList<>(Arrays.asList(picture, video));
        // Extra pictures get distinct paths by index: morePictures 2 adds t-pic0.png and
        // t-pic1.png after the video.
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
        // Blocks on the first emission of the call; if the response list is empty, get(0) throws
        // IndexOutOfBoundsException.
        return ApiClient.create(ProjectApi.class).pushDaily(request).blockingFirst().data.list.get(0).dailyUid;
    }

    private static PicturesBean media(String url, int purpose) {
        PicturesBean m = new PicturesBean();
        m.fileSourceUrl = url;
        m.businessPurpose = purpose;
        return m;
    }

    private static byte[] png() {
        // A 32 by 32 solid red bitmap compressed as PNG gives image bytes that decode as a real
        // picture.
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The row of the project detail's report list whose text holds content, scrolling down to it. */
    static View dailyRow(ProjectDetailActivity detail, String content) {
        // A one-element array lets the lambda hand the found view back out.
        View[] row = new View[1];
        assertTrue(AppRun.waitFor(() -> {
            // The loop starts at 1, so child 0 is never checked.
            for (int i = 1; i < detail.recyclerView.getChildCount(); i++) {
                View v = detail.recyclerView.getChildAt(i);
                TextView info = v.findViewById(R.id.project_info);
                if (info != null && info.getText().toString().contains(content)) {
                    row[0] = v;
                    return true;
                }
            }
            // With no match yet, the list scrolls half its height and waitFor retries, so rows
            // further down get bound; if waitFor gives up, the assertion fails.
            detail.recyclerView.scrollBy(0, detail.recyclerView.getHeight() / 2);
            return false;
        }));
        return row[0];
    }
}
