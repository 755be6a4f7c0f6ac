/*
 * Plays audio in two separate ways. The first streams a raw PCM file through an AudioTrack: open
 * prepares the file stream, the track and the buffer, and playStream then feeds the file to the
 * track on a new thread. The second uses playFile, which hands any file MediaPlayer can decode to
 * the shared MediaPlayer on a background thread. playStream relies on open having run first.
 * playFile calls hold the AudioPlayer instance lock, and so does the callback that runs when
 * playback completes.
 */
package app.audio.speech;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 音频播放类
 */
public class AudioPlayer {
    /**
     * Filled chunk by chunk from the file by playStream. Its length equals bufferSize.
     */
    public byte[] buffer;
    public int bufferSize;
    public AudioTrack track;
    /**
     * Created eagerly. It becomes null after a playFile playback completes, and the next playFile
     * call creates a new one.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public java.io.File file;
    /**
     * Opened by open and closed by playStream once the file has been read.
     */
    public FileInputStream stream;

    /**
     * 打开要播放的文件
     */
    public void open(String fn) {
        try {
            file = new File(fn);
            // For a missing file, open returns without touching the previous stream, track or
            // buffer. Only the file field has been replaced.
            if (!file.exists()) {
                return;
            }
            // The previous stream is closed and the previous track released before new ones
            // replace them, so reopening does not leave the old AudioTrack holding its resources.
            if (stream != null) {
                stream.close();
            }
            if (track != null) {
                track.release();
            }
            stream = new FileInputStream(file);

            /*
             * 1. 得到最小缓冲区大小
             * sampleRateInHz：采样频率
             * channelConfig：通道数的配置
             * audioFormat：量化位数
             */

            bufferSize = AudioTrack.getMinBufferSize(16000,
                    AudioFormat.CHANNEL_OUT_MONO, // 指定音频的通道数
                    AudioFormat.ENCODING_PCM_16BIT);// 指定量化位数

            /*
             * 2. 建立AudioTrack
             * streamType：音乐流(Music)
             * sampleRateInHz：采样频率必须保证录制时和播放时一样，否则声音会变速或变调
             * channelConfig：AudioFormat.CHANNEL_OUT_MONO单声道
             * audioFormat：线性PCM，16位
             * bufferSizeInBytes：最小缓冲区bufferSize
             * mode：STATIC、STREAM两种，这里用STREAM传输方式
             */
            track = new AudioTrack(AudioManager.STREAM_MUSIC, 16000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                    AudioTrack.MODE_STREAM);

            // Each read in playStream moves at most one minimum-size buffer of bytes into the
            // track.
            buffer = new byte[bufferSize];
        } catch (Exception e) {
            // Any failure above is only logged, from closing the old stream to building the track,
            // so the fields may be left partly updated.
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        try {
            if (track != null) {
                // Only the AudioTrack is stopped. A MediaPlayer started by playFile is not
                // affected.
                track.stop();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void playFile(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking on the outer instance stops two playFile threads from using mediaPlayer
                // at the same time, and keeps the completion callback from doing so too.
                synchronized (AudioPlayer.this) {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        // 播放完成后播放器已释放，需重新创建；否则重置后才能设置新的数据源
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                        } else {
                            // After reset, the existing player accepts a new data source.
                            mediaPlayer.reset();
                        }

                        mediaPlayer.setDataSource(path);
                        // prepare blocks until the source is ready, which is one reason this work
                        // runs on its own thread rather than the caller's.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        // When playback completes, the callback stops and releases the finished
                        // player and clears the field, so the next playFile takes the create
                        // branch.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                synchronized (AudioPlayer.this) {
                                    if (mp != null) {
                                        mp.stop();
                                        mp.release();
                                    }
                                    mediaPlayer = null;
                                }
                            }
                        });
                    } catch (IOException e) {
                        // Only IOException is caught here.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 播放
     */
    public void playStream() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Needs a successful open first, because track, stream and buffer all come from
                // it.
                track.play();
                while (true) {
                    int readSize;
                    try {
                        // Reads up to buffer.length bytes. A result of -1 means end of file and
                        // ends the loop.
                        readSize = stream.read(buffer);
                        if (readSize == -1) {
                            break;
                        }
                        try {
                            // A failed write for one chunk is logged, and the loop goes on with
                            // the next chunk.
                            track.write(buffer, 0, readSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        // A read error ends playback the same way end of file does.
                        e.printStackTrace();
                        break;
                    }

                }

                // The track is released and cleared once the loop ends, so a later playStream
                // needs another open first.
                track.release();
                track = null;
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (track != null) {
                        track.stop();//停止播放
                    }
                    track = null;
                }

                if (track != null) {
                    track.setPlaybackPositionUpdateListener(
                            new AudioTrack.OnPlaybackPositionUpdateListener() {

                                @Override
                                public void onMarkerReached(AudioTrack track) {

                                }

                                @Override
                                public void onPeriodicNotification(AudioTrack track) {

                                }

                            });
                }
            }
        }).start();
    }
}
