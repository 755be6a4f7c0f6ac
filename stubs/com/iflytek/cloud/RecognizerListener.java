// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud): dictation callbacks.
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEndOfSpeech();

    void onBeginOfSpeech();

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
