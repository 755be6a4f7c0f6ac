// Stand-in for the Ezviz EZOpenSDK (com.videogo): there is no camera stream here, so a live
// view starts at once and reports success to the handler (message 102).
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

public class EZPlayer {

    /**
     * Message the player sends when live view has started.
     */
    private static final int MSG_REALPLAY_PLAY_SUCCESS = 102;

    public final String serial;

    public final int camera;

    public Handler handler;

    public SurfaceHolder surfaceHolder;

    public String verifyCode;

    public boolean playing;

    public boolean soundOn;

    EZPlayer(String serial, int camera) {
        this.serial = serial;
        this.camera = camera;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        surfaceHolder = holder;
        return true;
    }

    public void setPlayVerifyCode(String code) {
        verifyCode = code;
    }

    public boolean startRealPlay() {
        playing = true;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_PLAY_SUCCESS);
        }
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }

    public boolean openSound() {
        soundOn = true;
        return true;
    }

    public void release() {
        playing = false;
        handler = null;
    }
}
