/*
 * Draws a circular progress control: a filled background disc, a filled inner circle on top, and a
 * clockwise arc from the top that grows as a ValueAnimator counts through the total in
 * milliseconds. The constructor reads colors, radii, stroke width and total from XML attributes,
 * then builds the paints from them. startAnimation swaps the radii to their end values and runs
 * the animator, whose updates feed setProgress and tell the ProgressListener when the end value
 * arrives. reset stops the animator, reports stop, and restores the start radii and zero progress;
 * onDraw reads these shared fields on every redraw.
 */
package com.video.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.video.R;

/**
 * 自定义收尾圆形带进度环
 */
public class BrarotiaVideoRoundProgressBar extends View {
    /**
     * Overwritten in readAttributes, which adds 500 to the attribute value, so the default becomes
     * 30500.
     */
    public int totalProgress = 30000; //进度总值 单位毫秒

    public Paint circlePaint;   //实心圆画笔
    public Paint ringPaint;     //进度环画笔
    public Paint ringBgPaint;   //带色占位环画笔
    public int circleColor;     //圆颜色
    public int ringColor;       //进度环颜色
    public int ringBgColor;     //占位环颜色

    public float circleMinRadius;         //圆初始半径
    public float circleMaxRadius;         //圆结束半径
    public float radiusMinValue;          //环初始半径
    public float radiusMaxValue;          //环结束半径
    public float currentCircleRadius;     //当前圆半径
    public float currentRingRadius;       //当前环半径
    public float strokeWidth;   //环厚度

    public int progress;        //当前进度
    public int centerX;       //圆心x坐标
    public int centerY;       //圆心y坐标

    public ValueAnimator animator;
    public ProgressListener listener;

    public BrarotiaVideoRoundProgressBar(Context context) {
        this(context, null);
    }

    public BrarotiaVideoRoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrarotiaVideoRoundProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BrarotiaVideoRoundProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initPaints();
        resetRadiiToStart();
    }

    public void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Runs before initPaints, which copies these colors and the stroke width into the paints.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BrarotiaVideoRoundProgressBar);
        circleColor = array.getColor(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressCircleColor, Color.WHITE);
        ringColor = array.getColor(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressRingColor, Color.WHITE);
        ringBgColor = array.getColor(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressRingBgColor, Color.WHITE);

        circleMinRadius = array.getDimension(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressCircleMin, getResources().getDimension(R.dimen.video_dp_16));
        circleMaxRadius = array.getDimension(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressCircleMax, getResources().getDimension(R.dimen.video_dp_34));
        radiusMinValue = array.getDimension(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressRadiusMin, getResources().getDimension(R.dimen.video_dp_40));
        radiusMaxValue = array.getDimension(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressRadiusMax, getResources().getDimension(R.dimen.video_dp_44));
        strokeWidth = array.getDimension(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressStrokeWidth, getResources().getDimension(R.dimen.video_dp_6));

        totalProgress = array.getInteger(R.styleable.BrarotiaVideoRoundProgressBar_videoProgressTotal, 30000);
        // Adds 500 ms; with the 30000 default the animator runs for 30500 ms and progress ends at
        // 30500.
        totalProgress = totalProgress + 500;

        array.recycle();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        ringBgPaint = new Paint();
        ringBgPaint.setAntiAlias(true);
        ringBgPaint.setColor(ringBgColor);
        ringBgPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Idle look: large inner circle (default 34dp) inside a small background disc (default 40dp).
     */
    private void resetRadiiToStart() {
        currentCircleRadius = circleMaxRadius;
        currentRingRadius = radiusMinValue;
    }

    /**
     * Running look: the circle jumps to its minimum and the disc to its maximum with no transition
     * between them.
     */
    private void resetRadiiToEnd() {
        currentCircleRadius = circleMinRadius;
        currentRingRadius = radiusMaxValue;
    }

    public void startAnimation() {
        if (this.animator == null) {
            // Created only once; later calls reuse this animator and reset its values below.
            this.animator = ValueAnimator.ofInt(0, totalProgress);
        } else if (this.animator.isRunning() == true) {
            // Ending a running animator delivers its end value to any listener still attached,
            // so the listeners are removed first.
            this.animator.removeAllUpdateListeners();
            this.animator.end();
        }
        this.animator.removeAllUpdateListeners();
        // Reapplied on every start so a value set through setTotalProgress after creation takes
        // effect.
        this.animator.setIntValues(0, totalProgress);
        resetRadiiToEnd();

        // Earlier listeners are removed above, so only this one is attached for the run.
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofInt, so the animated value is an Integer.
                int progress = (int) animation.getAnimatedValue();
                setProgress(progress);

                // The last update carries the end value, so onComplete fires at most once per run
                // when the animation is not cut short.
                if (listener != null && progress >= totalProgress) {
                    listener.onComplete();
                }
            }
        });

        // Duration equals the end value, so one unit of progress is one millisecond of run time.
        this.animator.setDuration(totalProgress);
        this.animator.start();

        if (listener != null) {
            listener.start();
        }
    }

    public void reset() {
        if (this.animator != null) {
            // Pausing first stops frame updates before the listeners are detached and end() runs.
            if(animator.isRunning() == true) {
                this.animator.pause();
            }
            this.animator.removeAllUpdateListeners();
            // With no update listeners attached, end() neither pushes full progress nor calls
            // onComplete.
            this.animator.end();
        }
        if (listener != null) {
            listener.stop();
        }

        resetRadiiToStart();
        setProgress(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw, so the view stays centered after a size change.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        //占位环动画
        canvas.drawCircle(centerX, centerY, currentRingRadius, ringBgPaint);
        //圆动画
        canvas.drawCircle(centerX, centerY, currentCircleRadius, circlePaint);
        //progress环
        if (progress > 0) {
            RectF oval = new RectF();
            // Insets by half the stroke so the stroke's outer edge sits at radiusMaxValue; with
            // 44dp and a 6dp stroke the arc path has a 41dp radius.
            oval.left = centerX - radiusMaxValue + strokeWidth / 2;
            oval.top = centerY - radiusMaxValue + strokeWidth / 2;
            oval.right = centerX + radiusMaxValue - strokeWidth / 2;
            oval.bottom = centerY + radiusMaxValue - strokeWidth / 2;
            // Starts at -90 degrees (12 o'clock); at progress 15250 of 30500 the sweep is 180
            // degrees.
            canvas.drawArc(oval, -90, ((float) progress / totalProgress) * 360, false, ringPaint);
        }
    }

    public interface ProgressListener {
        void start();
        void onComplete();
        void stop();
    }

    /**
     * Takes effect on the next start, update or reset.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate schedules the redraw and may be called off the UI thread.
        postInvalidate();
    }

    public void setTotalProgress(int totalProgress) {
        // Adds the same 500 ms as readAttributes; a running animation keeps its old range until
        // startAnimation runs again.
        this.totalProgress = totalProgress + 500;
    }
}
