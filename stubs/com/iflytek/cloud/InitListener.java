// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud): engine start-up callback.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
