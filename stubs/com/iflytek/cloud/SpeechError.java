// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud): a recognition error.
package com.iflytek.cloud;

public class SpeechError {
}
