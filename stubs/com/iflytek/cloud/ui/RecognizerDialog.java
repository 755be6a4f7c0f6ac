// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud.ui): the SDK's dictation dialog,
// which the app only creates.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;

public class RecognizerDialog {

    public RecognizerDialog(Context context, InitListener listener) {
    }
}
