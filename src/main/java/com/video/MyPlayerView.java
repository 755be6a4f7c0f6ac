package com.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * ExoPlayer view whose shutter (exo_shutter) is an image view, so a cover image can be loaded into
 * it. The cover hides when the first video frame is drawn and shows again for a new player.
 */
public class MyPlayerView extends PlayerView {

    private ImageView cover;
    private Player coverPlayer;
    private final Player.Listener coverListener = new Player.Listener() {
        @Override
        public void onRenderedFirstFrame() {
            cover.setVisibility(View.INVISIBLE);
        }
    };

    public MyPlayerView(Context context) {
        this(context, null);
    }

    public MyPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View shutter = findViewById(R.id.exo_shutter);
        if (shutter instanceof ImageView) {
            cover = (ImageView) shutter;
        } else if (shutter != null) {
            // The image takes the shutter's place and id; the plain shutter stays, without its id,
            // for PlayerView's own use.
            ViewGroup parent = (ViewGroup) shutter.getParent();
            cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            parent.addView(cover, parent.indexOfChild(shutter) + 1, shutter.getLayoutParams());
            shutter.setId(View.NO_ID);
            cover.setId(R.id.exo_shutter);
        }
    }

    @Override
    public void setPlayer(Player player) {
        if (coverPlayer != null) {
            coverPlayer.removeListener(coverListener);
        }
        super.setPlayer(player);
        coverPlayer = player;
        if (cover != null) {
            cover.setVisibility(View.VISIBLE);
            if (player != null) {
                player.addListener(coverListener);
            }
        }
    }
}
