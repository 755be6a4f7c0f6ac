/*
 * Plays a recorded video and returns its path when confirmed. prepare stores the path in the field
 * and the arguments and shows its thumbnail in the player's shutter view. It then replaces any
 * earlier player with a new one from PlayerHelper, binds it to playerView and starts playback.
 * Back returns to the camera screen through the activity; complete finishes with the path as
 * ".mp4"/"video/mp4". onDestroy releases the last player.
 */
package com.video.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.MyPlayerView;
import com.video.MyVideoActivity;
import com.video.R;

import app.media.image.loader.ImageLoader;
import app.video.PlayerHelper;

public class PlayerFragment extends VideoFragment {
    public MyPlayerView playerView;
    public String videoPath;
    public SimpleExoPlayer player;
    public Context context;
    public View rootView;

    public PlayerFragment() {
    }

    public PlayerFragment(Context context) {
        this.context = context;
    }

    public static PlayerFragment newInstance(Context context) {
        return new PlayerFragment(context);
    }

    @Override
    public void prepare(String path) {
        videoPath = path;
        Bundle bundle = new Bundle();
        bundle.putString("video_path", path);
        setArguments(bundle);

        // playerView is bound in onCreateView, so prepare must follow view creation.
        ImageLoader.load(this, videoPath, (ImageView) playerView.findViewById(R.id.exo_shutter));
        // Each prepare releases the previous player before creating another, so at most one player
        // is held.
        if (player != null) {
            player.release();
        }
        player = PlayerHelper.createPlayer(context);
        playerView.setPlayer(player);
        PlayerHelper.play(context, player, path);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Context is reset from the attached host on each view creation, replacing the one from
        // the constructor.
        context = getContext();
        if (getArguments() != null) {
            videoPath = getArguments().getString("video_path");
        }
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_player, null);
        }

        playerView = rootView.findViewById(R.id.video_player);
        rootView.findViewById(R.id.back1).setOnClickListener(new View.OnClickListener() {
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
                ((MyVideoActivity) context).finishWithResult(videoPath, ".mp4", "video/mp4");
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and nulling here keeps a later prepare or a second destroy from reusing a
        // released player.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
