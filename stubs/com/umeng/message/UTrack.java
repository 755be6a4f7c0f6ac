// Stand-in for the Umeng push SDK's alias callback holder (com.umeng.message).
package com.umeng.message;

public class UTrack {

    public interface ICallBack {

        void onMessage(boolean isSuccess, String message);
    }
}
