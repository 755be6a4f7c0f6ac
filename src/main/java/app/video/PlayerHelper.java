package app.video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * ExoPlayer set-up for the video screens.
 */
public class PlayerHelper {

    public static SimpleExoPlayer createPlayer(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }

    /**
     * Loads url (a URL or file path) into player and starts it once buffered.
     */
    public static void play(Context context, SimpleExoPlayer player, String url) {
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
