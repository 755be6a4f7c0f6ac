/*
 * Shows a captured photo and, when it is confirmed, returns it to the activity after compression.
 * prepare stores the path both in a field and in the arguments, so a re-created view still knows
 * it, and loads the image into imageView. Back goes through the activity's back handling, which
 * returns to the camera screen. Complete compresses the photo with Luban into its own directory
 * and finishes with the result.
 */
package com.video.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.MyVideoActivity;
import com.video.R;
import com.video.widget.PictureImageView;

import app.media.image.loader.ImageLoader;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureFragment extends VideoFragment {
    public PictureImageView imageView;
    public String videoPath;
    public View rootView;
    public Context context;

    public PictureFragment() {
    }

    public PictureFragment(Context context) {
        this.context = context;
    }

    public static PictureFragment newInstance(Context context) {
        return new PictureFragment(context);
    }

    @Override
    public void prepare(String path) {
        videoPath = path;
        Bundle bundle = new Bundle();
        bundle.putString("video_path", path);
        setArguments(bundle);

        // imageView is bound in onCreateView, so this load relies on the view having been created.
        ImageLoader.load(this, path, imageView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            videoPath = getArguments().getString("video_path");
        }
        // The no-argument constructor leaves context null, so the hosting activity is used
        // instead.
        if (context == null) {
            context = getActivity();
        }

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // On later calls the inflated view is reused after being detached from any previous
            // parent.
            rootView = inflater.inflate(R.layout.fragment_picture, null);
        }
        imageView = rootView.findViewById(R.id.image_view);
        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((Activity) context).onBackPressed();
            }
        });
        rootView.findViewById(R.id.complete).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Output goes to the source file's parent directory, with 100 passed to ignoreBy.
                Luban.with(context)
                        .load(videoPath)
                        .ignoreBy(100)
                        .setTargetDir(new File(videoPath).getParent())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path is returned with ".jpg" and
                                // "image/jpeg".
                                try {
                                    ((MyVideoActivity) context).finishWithResult(file.getPath(),
                                            ".jpg", "image/jpeg");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On compression failure the uncompressed original path is
                                // returned, so a failed compression still finishes with a result.
                                try {
                                    ((MyVideoActivity) context).finishWithResult(videoPath,
                                            ".jpg", "image/jpeg");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        })
                        .launch();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
