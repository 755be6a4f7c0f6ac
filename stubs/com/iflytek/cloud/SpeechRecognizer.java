// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud): there is no speech engine here.
// A session hears silence: stopListening saves it as a WAV file at "asr_audio_path" and gives one
// final result, in iFlytek's dictation JSON, holding the text of the system property
// insite.speech (no words when it is unset).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> params = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private RecognizerListener listener;

    private long startTime;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(0);
        }
        return recognizer;
    }

    /**
     * "params" with null clears every parameter.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        startTime = System.currentTimeMillis();
        return 0;
    }

    /**
     * Ends the session; the final result reaches the listener through the main looper.
     */
    public void stopListening() {
        final RecognizerListener current = listener;
        if (current == null) {
            return;
        }
        listener = null;
        writeSilence(params.get("asr_audio_path"), System.currentTimeMillis() - startTime);
        final RecognizerResult result = new RecognizerResult(toJson(System.getProperty("insite.speech", "")));
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.onResult(result, true);
            }
        });
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }

    /**
     * One result in iFlytek's dictation shape: words in ws[].cw[].w.
     */
    private static String toJson(String text) {
        String words = text.isEmpty() ? "" : "{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":" + JSONObject.quote(text) + "}]}";
        return "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[" + words + "]}";
    }

    /**
     * 16 kHz, 16-bit mono silence lasting ms.
     */
    private static void writeSilence(String path, long ms) {
        if (path == null) {
            return;
        }
        int dataLength = (int) Math.max(ms, 0) * 32;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataLength]);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
