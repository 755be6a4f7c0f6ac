package app.media.audio.speech.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio clip (file path or URL) with MediaPlayer. The clip is prepared right away, and
 * the listener gets its length as soon as it is known (onPositionChanged(0, length, false)); while
 * playing, the position is reported every half second.
 */
public class Mp3PlayerTool {

    public static final int STATE_PLAYING = 0;
    public static final int STATE_PAUSED = 1;

    private static final int TICK_MS = 500;

    private final MediaPlayer player = new MediaPlayer();
    private final Mp3PlayerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean prepared;
    private boolean playWhenPrepared;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (prepared && player.isPlaying()) {
                listener.onPositionChanged(player.getCurrentPosition(), player.getDuration(), false);
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public Mp3PlayerTool(String path, Mp3PlayerListener mp3PlayerListener) {
        listener = mp3PlayerListener;
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            listener.onPositionChanged(0, mp.getDuration(), false);
            if (playWhenPrepared) {
                play();
            }
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(tick);
            listener.onPlaybackCompleted();
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            // A clip that cannot be opened stays silent; play() then does nothing.
            e.printStackTrace();
        }
    }

    /**
     * Starts or resumes; called before the clip is ready, it starts once it is.
     */
    public void play() {
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        player.start();
        listener.onStateChanged(STATE_PLAYING);
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(tick);
            listener.onStateChanged(STATE_PAUSED);
        }
    }

    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /**
     * Frees the player; the tool cannot be used afterwards.
     */
    public void release() {
        handler.removeCallbacks(tick);
        prepared = false;
        player.release();
    }
}
