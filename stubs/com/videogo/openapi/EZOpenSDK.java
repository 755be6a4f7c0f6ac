// Stand-in for the Ezviz EZOpenSDK (com.videogo): a plain camera device. Players play at once,
// every device is online with a pan-tilt head, and the last pan-tilt or flip command is kept in
// lastCommand. Its device calls go over the network, so like any such call they refuse the main
// thread.
package com.videogo.openapi;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    public String accessToken;

    /**
     * e.g. "SN1:1 EZPTZCommandUp EZPTZActionSTART 1" or "SN1:1 EZPTZDisplayCommandFlip".
     */
    public volatile String lastCommand;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZPlayer createPlayer(String serial, int camera) {
        return new EZPlayer();
    }

    public EZDeviceInfo getDeviceInfo(String serial) throws BaseException {
        offMainThread();
        return new EZDeviceInfo();
    }

    public boolean controlPTZ(String serial, int camera, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        offMainThread();
        lastCommand = serial + ":" + camera + " " + command + " " + action + " " + speed;
        return true;
    }

    public boolean controlVideoFlip(String serial, int camera, EZConstants.EZPTZDisplayCommand command) throws BaseException {
        offMainThread();
        lastCommand = serial + ":" + camera + " " + command;
        return true;
    }

    private static void offMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new NetworkOnMainThreadException();
        }
    }
}
