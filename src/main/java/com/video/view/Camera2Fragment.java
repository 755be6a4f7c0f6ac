/*
 * Drives the capture screen: a short tap on the round progress bar takes a photo, and a press held
 * past 500 ms records video. A press schedules RecordStartRunnable on a background handler thread.
 * If the press is still held when it runs, recording starts and the bar animates; otherwise the
 * release cancels it and takes a photo. Releasing a started recording calls stopRecording, which
 * 300 ms later either hands the clip to the activity's player screen or discards it. holding and
 * recordStarted are shared between the UI thread and that thread. Photos go to the activity's
 * picture screen.
 */
package com.video.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.MyVideoActivity;
import com.video.R;
import com.video.widget.Camera2SurfaceView;
import com.video.widget.BrarotiaVideoRoundProgressBar;

import app.util.BitmapUtils;
import common.video.camera.CameraProxy;
import common.video.toast.ToastUtil;

import java.nio.ByteBuffer;

public class Camera2Fragment extends VideoFragment implements View.OnClickListener {
    public Camera2SurfaceView surfaceView;
    public CameraProxy cameraProxy;
    /**
     * Set on an accepted press and cleared on release or stop. RecordStartRunnable starts
     * recording only while it is true, and flash toggling is blocked while it is true.
     */
    public boolean holding = false;
    public boolean recording;
    /**
     * Time of the last accepted press or of any release, used to reject presses less than 1500 ms
     * apart.
     */
    public long lastTouchTime;
    public ImageView closeButton;
    public Context context;
    public ImageView flashButton;
    public TextView hintView;
    public TextView timeView;
    public ImageView switchButton;
    public BrarotiaVideoRoundProgressBar progressBar;
    public Handler backgroundHandler;
    public Handler timerHandler;
    /**
     * Set by RecordStartRunnable when recording actually begins. The release handler reads it to
     * choose between stopping a recording and taking a photo.
     */
    public boolean recordStarted = false;
    /**
     * Holds the press time, not the recording start. stopRecording and TimerRunnable both measure
     * from here, so their figures include the 500 ms start delay.
     */
    public long recordStartTime;
    public RecordStartRunnable recordStartTask;
    public TimerRunnable timerTask;
    /**
     * Milliseconds, passed to the progress bar as its total.
     */
    public int maxDuration = 30000;
    public View rootView;
    public String videoPath;

    public Camera2Fragment() {
    }

    public Camera2Fragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static CameraProxy getCameraProxy(Camera2Fragment fragment) {
        return fragment.cameraProxy;
    }

    public static TimerRunnable getTimerTask(Camera2Fragment fragment) {
        return fragment.timerTask;
    }

    public static Handler getTimerHandler(Camera2Fragment fragment) {
        return fragment.timerHandler;
    }

    public static void takePhoto(Camera2Fragment fragment) {
        fragment.capturePhoto();
    }

    public static Camera2SurfaceView getSurfaceView(Camera2Fragment fragment) {
        return fragment.surfaceView;
    }

    public static Handler setTimerHandler(Camera2Fragment fragment, Handler handler) {
        fragment.timerHandler = handler;
        return fragment.timerHandler;
    }

    private void capturePhoto() {
        // The listener is registered before each takePicture, so the next image from the reader is
        // saved by a new SaveImageTask.
        cameraProxy.setImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                new SaveImageTask().execute(reader.acquireNextImage());
            }
        });
        cameraProxy.takePicture();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.switch_camera) {
            surfaceView.switchCamera();
        } else if (id == R.id.open_flash_light) {
            toggleFlash(v);
        } else if (id == R.id.video_close) {
            ((Activity) context).finish();
        }
    }

    /**
     * Saves one captured image off the UI thread, then opens the picture screen with the saved
     * file.
     */
    public class SaveImageTask extends AsyncTask<Image, Void, Void> {
        public String savedPath;

        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Image... params) {
            ByteBuffer buffer = params[0].getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            long time = System.currentTimeMillis();
            // Front-camera frames are decoded, mirrored through BitmapUtils.mirror and saved as a
            // bitmap; other frames are written as raw bytes.
            if (getSurfaceView(Camera2Fragment.this).isFrontCamera()) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap image = BitmapUtils.mirror(bitmap, true);
                long time2 = System.currentTimeMillis();
                // The name is videoPath followed by the millisecond time and ".jpg", with no
                // separator added. For videoPath "/dir/" and time 123 the file is "/dir/123.jpg",
                // so videoPath needs a trailing separator to land inside the directory.
                savedPath = String.format("%s%s.jpg", videoPath, time2);
                BitmapUtils.save(image, savedPath);
                image.recycle();
            } else {
                savedPath = String.format("%s%s.jpg", videoPath, time);
                BitmapUtils.save(data, savedPath);
            }

            // Closing the image returns its buffer to the ImageReader, which holds only a limited
            // number of images.
            params[0].close();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MyVideoActivity) context).showPicture(Camera2Fragment.this, savedPath);
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Arguments must hold video_path, as newInstance sets; it is reread each time the view is
        // created.
        Bundle arguments = getArguments();
        videoPath = arguments.getString("video_path");
        // The inflated view is kept across view re-creation and detached from any old parent
        // before reuse; bindViews still runs each time.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_camera2, null);
        }
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View view) {
        surfaceView = view.findViewById(R.id.sv_recorder_surface);
        progressBar = view.findViewById(R.id.progress_bar);
        flashButton = view.findViewById(R.id.open_flash_light);
        closeButton = view.findViewById(R.id.video_close);
        hintView = view.findViewById(R.id.vide_hint);
        timeView = view.findViewById(R.id.vide_time);
        switchButton = view.findViewById(R.id.switch_camera);

        cameraProxy = surfaceView.getCameraProxy();
        progressBar.setTotalProgress(maxDuration);

        cameraProxy.setSavePath(videoPath);
        // Each bindViews call starts a new camera thread, and onDestroyView quits it. Record start
        // and stop run on this thread, while UI changes are posted back to the activity.
        HandlerThread cameraThread = new HandlerThread("CameraThread");
        cameraThread.start();

        recordStartTask = new RecordStartRunnable();
        timerTask = new TimerRunnable();
        backgroundHandler = new Handler(cameraThread.getLooper());

        progressBar.setListener(new BrarotiaVideoRoundProgressBar.ProgressListener() {
            @Override
            public void onComplete() {
                stopRecording();
                recording = false;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView time = timeView;
                        time.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(time, View.GONE);
                        if (getTimerHandler(Camera2Fragment.this) != null) {
                            getTimerHandler(Camera2Fragment.this).removeCallbacks(getTimerTask(Camera2Fragment.this));
                        }
                        Camera2Fragment.this.timerHandler = null;
                    }
                });
            }

            @Override
            public void start() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The timer handler is created lazily here on the UI thread, so
                        // TimerRunnable runs there. stop and onComplete null it, so the next
                        // recording creates a fresh one.
                        if (getTimerHandler(Camera2Fragment.this) == null) {
                            Camera2Fragment.setTimerHandler(Camera2Fragment.this, new Handler());
                        }
                        getTimerHandler(Camera2Fragment.this).post(getTimerTask(Camera2Fragment.this));
                    }
                });
            }

            @Override
            public void stop() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView time = timeView;
                        time.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(time, View.GONE);
                        if (getTimerHandler(Camera2Fragment.this) != null) {
                            getTimerHandler(Camera2Fragment.this).removeCallbacks(getTimerTask(Camera2Fragment.this));
                        }
                        timerHandler = null;
                    }
                });
            }
        });
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView hint = hintView;
                hint.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(hint, View.GONE);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        long current = System.currentTimeMillis();
                        // Example: a release at time t followed by a press at t+1000 gives 1000 <
                        // 1500. A toast is shown and the press is ignored, leaving recording state
                        // untouched.
                        if (current - lastTouchTime < 1500) {
                            ToastUtil.show(context, getString(R.string.click_often));
                            return true;
                        }
                        lastTouchTime = System.currentTimeMillis();
                        recording = true;
                        beginHold();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        lastTouchTime = System.currentTimeMillis();
                        if (recording) {
                            recording = false;
                            // A press released before recording started counts as a photo
                            boolean started;
                            // Locking against RecordStartRunnable lets exactly one outcome win. If
                            // the start task ran first, recordStarted is true and the recording is
                            // stopped. Otherwise holding is cleared so a late start task does
                            // nothing, and a photo is taken.
                            synchronized (Camera2Fragment.this) {
                                started = recordStarted;
                                if (!started) {
                                    holding = false;
                                }
                            }
                            if (started) {
                                stopRecording();
                            } else {
                                cancelPendingStart();
                                takePhoto(Camera2Fragment.this);
                            }
                            // Controls are shown again on either path; the recording path shows
                            // them again after stopRecording's delayed work too.
                            closeButton.setVisibility(View.VISIBLE);
                            flashButton.setVisibility(View.VISIBLE);
                            switchButton.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                return true;
            }
        });
        switchButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public static Camera2Fragment newInstance(Context context, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("video_path", path);
        Camera2Fragment fragment = new Camera2Fragment(context);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void prepare(String path) {
        // The path is ignored; preparing this screen only restarts the camera preview. The
        // activity does this on back from a preview, and stopRecording does it after a discarded
        // clip.
        cameraProxy.startPreview();
    }

    @Override
    public void onDestroyView() {
        // Pending start and stop tasks are removed, then the camera thread's looper is quit.
        backgroundHandler.removeCallbacksAndMessages(null);
        backgroundHandler.getLooper().quitSafely();
        backgroundHandler = null;
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        timerHandler = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void toggleFlash(View v) {
        // Flash cannot change while a press is held; the button's selected state is the flash
        // setting.
        if (holding) {
            return;
        }
        v.setSelected(!v.isSelected());
        cameraProxy.setFlashEnabled(v.isSelected());
    }

    /**
     * Clears holding and removes a pending start, so a quick tap never begins recording.
     */
    public void cancelPendingStart() {
        holding = false;
        backgroundHandler.removeCallbacks(recordStartTask);
    }

    public void beginHold() {
        recordStartTime = System.currentTimeMillis();
        markHolding();
        backgroundHandler.removeCallbacks(recordStartTask);
        // Recording starts only if the press is still held after 500 ms
        backgroundHandler.postDelayed(recordStartTask, 500);
    }

    public void markHolding() {
        holding = true;
    }

    /**
     * Flags are cleared and any pending start is removed at once; the stop itself runs 300 ms
     * later on the camera thread.
     */
    public void stopRecording() {
        holding = false;
        recordStarted = false;
        backgroundHandler.removeCallbacks(recordStartTask);

        backgroundHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.reset();
                // Measured when this task runs, 300 ms after release. A press at 0 and release at
                // 1800 gives 2100, so the clip is kept. A release at 1600 gives 1900, so the clip
                // is discarded with a toast and the preview restarted.
                long consumeTime = System.currentTimeMillis() - recordStartTime;
                if (consumeTime > 2000) {
                    // The long-clip path calls stopRecord(true) and passes getVideoPath to the
                    // player screen; the short path calls stopRecord(false) and stays on this
                    // screen.
                    getCameraProxy(Camera2Fragment.this).stopRecord(true);

                    progressBar.setProgress(0);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((MyVideoActivity) context).showPlayer(Camera2Fragment.this, getCameraProxy(Camera2Fragment.this).getVideoPath());
                            closeButton.setVisibility(View.VISIBLE);
                            flashButton.setVisibility(View.VISIBLE);
                            switchButton.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    getCameraProxy(Camera2Fragment.this).stopRecord(false);
                    prepare(null);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(context, getString(R.string.video_min_1s));
                            closeButton.setVisibility(View.VISIBLE);
                            flashButton.setVisibility(View.VISIBLE);
                            switchButton.setVisibility(View.VISIBLE);
                        }
                    });
                }

            }
        }, 300);
    }

    public class RecordStartRunnable implements Runnable {
        @Override
        public void run() {
            boolean start;
            // Reading holding and setting recordStarted under the lock pairs with the release
            // handler, so a release either prevents this start or sees it.
            synchronized (Camera2Fragment.this) {
                start = holding;
                if (start) {
                    recordStarted = true;
                }
            }
            if (start) {
                getCameraProxy(Camera2Fragment.this).prepareRecord();
                getCameraProxy(Camera2Fragment.this).startRecord();
                progressBar.startAnimation();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // These stay hidden for the recording; the release handler and
                        // stopRecording's task show them again.
                        closeButton.setVisibility(View.GONE);
                        flashButton.setVisibility(View.GONE);
                        switchButton.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public class TimerRunnable implements Runnable {
        @Override
        public void run() {
            long current = System.currentTimeMillis();
            // Subtracting 500 removes the start delay. At 7800 ms after the press this gives 7300
            // ms, so seconds is 7 and the label is built from "00" and "07".
            long consumeTime = (current - recordStartTime - 500);
            int seconds = (int) (consumeTime / 1000);
            TextView time = timeView;
            time.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(time, View.VISIBLE);
            // Seconds below 10 are zero-padded. Values from 10 to 30, and above 31, are shown as
            // they are; at 31 the previous text stays.
            if (seconds < 10) {
                timeView.setText(getString(R.string.s_colon_s, "00", "0" + seconds));
            } else if (seconds != 31) {
                timeView.setText(getString(R.string.s_colon_s, "00", String.valueOf(seconds)));
            }
            // Reschedules itself every 1000 ms through the UI timer handler until stop or
            // onComplete removes it.
            getTimerHandler(Camera2Fragment.this).postDelayed(getTimerTask(Camera2Fragment.this), 1000);
        }
    }
}
