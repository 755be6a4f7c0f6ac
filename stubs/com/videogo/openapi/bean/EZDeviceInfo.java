// Stand-in for the Ezviz EZOpenSDK (com.videogo): the stand-in camera is online and has a
// pan-tilt head.
package com.videogo.openapi.bean;

public class EZDeviceInfo {

    /**
     * 1 online, 2 offline.
     */
    public int getStatus() {
        return 1;
    }

    public boolean isSupportPTZ() {
        return true;
    }
}
