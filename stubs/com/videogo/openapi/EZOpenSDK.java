// Stand-in for the Ezviz EZOpenSDK (com.videogo): a plain camera device. Players play at once,
// every device is online with a pan-tilt head, and the last pan-tilt or flip command is kept in
// lastCommand.
package com.videogo.openapi;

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
        return new EZDeviceInfo();
    }

    public boolean controlPTZ(String serial, int camera, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        lastCommand = serial + ":" + camera + " " + command + " " + action + " " + speed;
        return true;
    }

    public boolean controlVideoFlip(String serial, int camera, EZConstants.EZPTZDisplayCommand command) throws BaseException {
        lastCommand = serial + ":" + camera + " " + command;
        return true;
    }
}
