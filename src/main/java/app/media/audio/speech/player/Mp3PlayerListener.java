package app.media.audio.speech.player;

/**
 * Hears an Mp3PlayerTool. Calls come on the main thread.
 */
public interface Mp3PlayerListener {

    /**
     * Mp3PlayerTool.STATE_PLAYING or STATE_PAUSED.
     */
    void onStateChanged(int state);

    /**
     * Position and length in milliseconds. fromUser is false: Mp3PlayerTool reports only
     * playback progress.
     */
    void onPositionChanged(int position, int duration, boolean fromUser);

    void onPlaybackCompleted();
}
