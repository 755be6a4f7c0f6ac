/*
 * Runs a capture flow of three screens in one frame container: index 0 captures, index 1 previews
 * a photo and index 2 plays a recorded video. onCreate adds all three and shows only the capture
 * screen. showPicture and showPlayer hide the caller, show a preview on the back stack and then
 * call prepare with the file path. readyToExit makes back presses two-step: back from a preview
 * restarts the capture screen and pops the back stack, while back on the capture screen finishes.
 * finishWithResult hands the chosen file back as result extras.
 */
package com.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.video.view.Camera2Fragment;
import com.video.view.PictureFragment;
import com.video.view.PlayerFragment;
import com.video.view.VideoFragment;

import java.io.File;

public class MyVideoActivity extends FragmentActivity {
    public FrameLayout frameContainer;
    /**
     * True while the capture screen is showing; showPicture and showPlayer set it false so the
     * next back press returns instead of finishing.
     */
    public boolean readyToExit;
    public String videoPath;
    public FragmentManager fragmentManager = null;
    /**
     * Fixed order: 0 capture, 1 photo preview, 2 video player. showPicture, showPlayer and
     * onBackPressed index into it directly.
     */
    public VideoFragment[] fragments;

    public void showPicture(Fragment fragment, String path) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .hide(fragment);
        VideoFragment picture = fragments[1];
        FragmentTransaction shown = transaction.show(picture);
        VdsAgent.onFragmentShow(transaction, picture, shown);
        shown.addToBackStack(null)
                .commit();

        fragments[1].prepare(path);
        readyToExit = false;
    }

    public void showPlayer(Fragment fragment, String path) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .hide(fragment);
        VideoFragment player = fragments[2];
        FragmentTransaction shown = transaction.show(player);
        VdsAgent.onFragmentShow(transaction, player, shown);
        shown.addToBackStack(null)
                .commit();
        fragments[2].prepare(path);
        readyToExit = false;
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation pair runs on every finish, including the one in finishWithResult.
        overridePendingTransition(R.anim.video_top_in, R.anim.video_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // On the capture screen readyToExit is true, so the activity finishes. After a preview was
        // shown it is false, so this press sets it true, restarts the camera preview and lets
        // super pop the preview transaction.
        if (readyToExit) {
            finish();
            return;
        }
        readyToExit = true;

        fragments[0].prepare(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen and no-title are requested before setContentView, since window features must
        // be set before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video);

        frameContainer = findViewById(R.id.frame);
        fragmentManager = getSupportFragmentManager();

        Intent intent = getIntent();
        videoPath = intent.getStringExtra("video_path");

        // The extra is treated as a directory: an existing plain file of that name is deleted and
        // replaced by a directory, and a missing path is created with its parents.
        File file = new File(videoPath);
        if (file.exists()) {
            if (!file.isDirectory()) {
                file.delete();
                file.mkdirs();
            }
        } else {
            file.mkdirs();
        }

        fragments = new VideoFragment[]{Camera2Fragment.newInstance(this, videoPath),
                PictureFragment.newInstance(this), PlayerFragment.newInstance(this)};
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        VideoFragment camera = fragments[0];
        FragmentTransaction withCamera = transaction.add(R.id.frame, camera);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.frame, camera, withCamera);
        VideoFragment picture = fragments[1];
        FragmentTransaction withPicture = withCamera.add(R.id.frame, picture);
        VdsAgent.onFragmentTransactionAdd(withCamera, R.id.frame, picture, withPicture);
        VideoFragment player = fragments[2];
        FragmentTransaction withPlayer = withPicture.add(R.id.frame, player);
        VdsAgent.onFragmentTransactionAdd(withPicture, R.id.frame, player, withPlayer);
        FragmentTransaction hidden = withPlayer.hide(fragments[1])
                .hide(fragments[2]);
        VideoFragment shownFragment = fragments[0];
        FragmentTransaction shown = hidden.show(shownFragment);
        VdsAgent.onFragmentShow(hidden, shownFragment, shown);
        // The initial transaction also goes on the back stack, but with readyToExit true the first
        // back press finishes before it could be popped.
        shown.addToBackStack(null)
                .commit();
        readyToExit = true;

    }

    @Override
    public void onDestroy() {
        fragments = null;
        super.onDestroy();
    }

    /**
     * Both preview screens call this, with ".jpg"/"image/jpeg" or ".mp4"/"video/mp4" as suffix and
     * type.
     */
    public void finishWithResult(String path, String suffix, String type) {
        try {
            Intent intent = new Intent();
            intent.putExtra("video_path", path);
            intent.putExtra("video_suffix", suffix);
            intent.putExtra("video_type", type);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
