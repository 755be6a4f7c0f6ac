/*
 * Wraps an iFlytek SpeechRecognizer for dictation into an EditText. create builds the recognizer
 * and dialog and loads the settings preferences, so it must run before startListening.
 * startListening stores the engine type, applies parameters from the preferences through
 * configure, records the start times and starts recognition. Each result is parsed by
 * RecognizerResultParser and inserted at the text cursor. The final result reports the time since
 * recording started to VoiceEndListener, and the detected end of speech reports to
 * TimeoutVoiceListener.
 */
package app.audio.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SpeechService {

    public static String prefix = "SpeechService_";

    public SpeechRecognizer recognizer;

    public Context context;

    public EditText editText;

    public String engineType;

    public SharedPreferences prefs;

    /**
     * Cleared at the start of every listening session.
     */
    public HashMap<String, String> results = new LinkedHashMap<String, String>();

    public TimeoutVoiceListener timeoutListener;

    public VoiceEndListener voiceEndListener;

    /**
     * endTime and durationMs are written by both onResult and onEndOfSpeech, so they hold
     * whichever callback ran last.
     */
    public long endTime;

    public long durationMs;

    /**
     * recordStart and speechStart are both set at the moment startListening runs.
     */
    public long recordStart;

    public long speechStart;

    /**
     * The path of the saved wav for the current session, as reported back by the recognizer.
     */
    public String audioPath;

    public RecognizerDialog dialog;

    public SpeechService(Context context, String engineType, EditText editText) {
        this.context = context;
        this.engineType = engineType;
        this.editText = editText;
    }

    public InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            String strInit = prefix + "初始化监听器";
            String strCode = "SpeechRecognizer init() code = " + code;
        }
    };

    public RecognizerListener recognizerListener = new RecognizerListener() {
        // 将毫秒时间格式化为秒数
        public String formatSeconds(long time) {
            // The pattern "s" gives only the seconds-of-minute field, so 65000 ms formats as "5",
            // not "65".
            return new SimpleDateFormat("s").format(new Date(time));
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // Every partial result is inserted as it arrives, not only the final one.
            insertText(result);
            if (isLast && voiceEndListener != null) {
                endTime = System.currentTimeMillis();
                // For example, listening that started at 1000 with a final result at 4500 gives
                // 3500 ms.
                durationMs = endTime - recordStart;
                voiceEndListener.endVoice(durationMs);
            }
        }

        @Override
        public void onError(SpeechError error) {

        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            endTime = System.currentTimeMillis();
            // Measured from the start of listening to the detected end point, not from the actual
            // start of speech.
            durationMs = endTime - speechStart;
            if (timeoutListener != null) {
                timeoutListener.endTimeOutVoice(durationMs);
            }
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public void configure() {
        // 清空参数
        recognizer.setParameter("params", null);
        // 关闭端点检测
        recognizer.setParameter("vad_enable", "0");
        // 设置听写引擎
        recognizer.setParameter("engine_type", engineType);

        recognizer.setParameter("result_type", "json");

        // The default is "mandarin". Any value other than "en_us" is treated as Chinese and passed
        // on as the accent.
        String lag = prefs.getString("iat_language_preference", "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            recognizer.setParameter("language", "en_us");
        } else {
            // 设置语言
            recognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            recognizer.setParameter("accent", lag);
        }
        recognizer.setParameter("view_tips_plain", "true");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer.setParameter("vad_bos", prefs.getString("iat_vadbos_preference", "10000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizer.setParameter("vad_eos", prefs.getString("iat_vadeos_preference", "10000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizer.setParameter("asr_ptt", prefs.getString("iat_punc_preference", "1"));

        // 设置音频保存路径，保存音频格式为wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        recognizer.setParameter("audio_format", "wav");
        try {
            // The current time in milliseconds names the file, so each session records to a new
            // wav.
            audioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/Brarotia/" + System.currentTimeMillis() + ".wav";
            recognizer.setParameter("asr_audio_path", audioPath);
            // The path is read back so that audioPath holds the value the recognizer actually
            // stored.
            audioPath = recognizer.getParameter("asr_audio_path");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public SpeechRecognizer create() {
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        dialog = new RecognizerDialog(context, initListener);
        prefs = context.getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE);
        return recognizer;
    }

    private void insertText(RecognizerResult result) {
        // The selection start is -1 when there is no cursor. A cursor at the end of the text also
        // takes the append branch, which has the same effect.
        int cursorIndex = editText.getSelectionStart();
        Editable edit = editText.getEditableText();
        if (cursorIndex >= 0 && cursorIndex < edit.length()) {
            // For example, with text "abc" and the cursor at 1, the result goes between "a" and
            // "b".
            edit.insert(cursorIndex, RecognizerResultParser.parse(result.getResultString()));
        } else {
            edit.append(RecognizerResultParser.parse(result.getResultString()));
        }
    }

    /**
     * Needs create to have run first, because configure uses recognizer and prefs.
     */
    public String startListening(String engineType) {
        this.engineType = engineType;
        results.clear();
        configure();
        recordStart = System.currentTimeMillis();
        speechStart = System.currentTimeMillis();

        recognizer.startListening(recognizerListener);
        return audioPath;
    }

    public void setVoiceEndListener(VoiceEndListener voiceEndListener) {
        this.voiceEndListener = voiceEndListener;
    }

    public void setTimeoutListener(TimeoutVoiceListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public static interface VoiceEndListener {
        void endVoice(long recognizerDuration);
    }

    public static interface TimeoutVoiceListener {
        void endTimeOutVoice(long recognizerDuration);
    }

}
