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

    public Handler handler;

    public String verifyCode;

    public boolean playing;

    EZPlayer() {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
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
        return true;
    }

    public void release() {
        playing = false;
        handler = null;
    }
}
