/*
 * Streams a raw PCM file to a single AudioTrack on a dedicated high-priority thread, through one
 * shared instance from getInstance. The AudioTrack is built in the constructor at 16 kHz, mono,
 * 16-bit. play opens the file and starts a new thread running playbackTask. Opening and starting
 * each first interrupt and join any previous thread, so only one thread writes to the track at a
 * time. When the data runs out without an interrupt, the task calls stop, which stops the track,
 * closes the stream and notifies the listener. A listener must be set before that happens, because
 * stop calls it without checking for null.
 */
package app.audio.speech;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class AudioTrackManager {
    //音频流类型
    private static final int _streamType = AudioManager.STREAM_MUSIC;
    //指定采样率
    private static final int _sampleRate = 16000;
    //指定输出通道
    private static final int _mChannel = AudioFormat.CHANNEL_OUT_MONO;
    //指定音频量化位数
    private static final int _mAudioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    //指定缓冲区大小。调用AudioTrack类的getMinBufferSize方法可以获得
    public int bufferSize;
    //指定播放模式
    private static final int _mStreamType = AudioTrack.MODE_STREAM;

    public static final String TAG = "AudioTrackManager";

    /**
     * Replaced by openFile and read by the playback thread.
     */
    public DataInputStream input;

    public AudioTrack track;

    public OnFinishListener listener;

    /**
     * The current playback thread, or null. stopThread clears it.
     */
    public Thread thread;

    public static AudioTrackManager instance = null;

    public AudioTrackManager() {
        // This minimum size also sets the length of the read buffer in playbackTask.
        bufferSize = AudioTrack.getMinBufferSize(_sampleRate, _mChannel, _mAudioEncoding);
        track = new AudioTrack(_streamType, _sampleRate, _mChannel, _mAudioEncoding, bufferSize, _mStreamType);
    }

    public Runnable playbackTask = new Runnable() {
        @Override
        public void run() {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                byte[] buffer = new byte[bufferSize];
                // The loop ends on an interrupt, or when available() reports no more bytes to
                // read.
                while (!Thread.currentThread().isInterrupted() && input.available() > 0) {
                    int readSize = input.read(buffer);
                    // Against these AudioTrack constants, a read result of 0 (STATE_UNINITIALIZED)
                    // or -1 (ERROR, which is also end of stream) is skipped without a write.
                    if (readSize == AudioTrack.ERROR_INVALID_OPERATION || readSize == AudioTrack.ERROR_BAD_VALUE || readSize == AudioTrack.STATE_UNINITIALIZED || readSize == AudioTrack.ERROR) {
                        continue;
                    } else {
                        // play is called before every write, so the track is started before the
                        // first chunk arrives.
                        track.play();
                        track.write(buffer, 0, readSize);
                    }
                }
                //刹车
                if (!Thread.currentThread().isInterrupted()) {
                    // Only a natural end reaches stop here. A thread interrupted by stopThread
                    // skips it. When stop runs on this thread, stopThread sees the current thread
                    // and does not join itself.
                    stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void startThread() {
        // After stopThread the field is always null, so a new thread is started here every time.
        stopThread();
        if (thread == null) {
            thread = new Thread(playbackTask);
            thread.start();
        }
    }

    private void stopThread() {
        try {
            // The playback thread is interrupted and waited for, unless it is the calling thread.
            Thread t = thread;
            // Joining the current thread would wait forever. This check lets stop be called from
            // inside playbackTask.
            if (t != null && t != Thread.currentThread()) {
                try {
                    t.interrupt();
                    t.join();
                } catch (Exception e) {
                    thread = null;
                }
            }
            thread = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            thread = null;
        }
    }

    /**
     * The instance is built on the first call. Every later call returns the same object and
     * therefore the same AudioTrack.
     */
    public static AudioTrackManager getInstance() {
        if (instance == null) {
            synchronized (AudioTrackManager.class){
                if (instance == null)
                    instance = new AudioTrackManager();
            }
        }
        return instance;
    }

    public void play(String filePath) {
        try {
            openFile(filePath);
            startThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            stopThread();
            // stop is only called on a track whose construction succeeded.
            if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {// 初始化成功
                track.stop();// 停止播放
            }
            if (input != null) {
                input.close();// 关闭数据输入流
            }
            // Runs on both paths: after a natural end, and when a caller stops playback.
            listener.onFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFile(String filePath) throws Exception {
        // The old thread is stopped before input is closed, so it cannot keep reading from a
        // closed stream.
        stopThread();
        if (input != null) {
            input.close();
        }
        File file = new File(filePath);
        // A missing file throws here, and play then logs the error without starting a thread.
        input = new DataInputStream(new FileInputStream(file));
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        public void onFinish();
    }
}
