package com.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send code" button that counts down 60 seconds once a code has been sent. It reports each second
 * and the end to its listener, which sets the text and the clickable state.
 */
public class CountDownTimeView extends AppCompatTextView {

    public static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private OnCountDownListener listener;
    private CountDownTimer timer;

    public CountDownTimeView(Context context) {
        this(context, null);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void start(TextView view) {
        startCountDown(view);
    }

    /**
     * Starts (or restarts) the countdown. The view passed in is the one counting, this view.
     */
    public void startCountDown(TextView view) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows 60s and the last 1s.
                String text = (millisUntilFinished + 999) / 1000 + "s";
                if (listener != null) {
                    listener.onCountDownTick(text);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onCountDownFinish();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A countdown must not call back into a screen that is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    public interface OnCountDownListener {
        void onCountDownTick(String timeCount);

        void onCountDownFinish();
    }
}
