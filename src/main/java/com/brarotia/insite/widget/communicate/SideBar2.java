/*
 * Draws "#" and A–Z as centred text in equal cells over the full measured height and reports the
 * letter under the finger. onMeasure sets centerX and cellHeight. onTouchEvent records the touch y
 * and a touching flag, then schedules a relayout or redraw. onDraw turns that y into currentIndex,
 * paints that letter white and the rest dark, and hands the index and letter to the
 * LetterListener. Lifting or cancelling clears the touch state but keeps currentIndex, so the last
 * letter stays highlighted and redraws report it again.
 */
package com.brarotia.insite.widget.communicate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;

import app.util.StringUtils;
import app.module.config.view.listener.LetterListener;

/**
 * A-Z 字母导航栏
 */
public class SideBar2 extends AppCompatTextView {
    /**
     * 存放岀现的英丈字母
     */
    public String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * 字体大小
     */
    public int textSizePx;

    /**
     * 手势y轴
     */
    public float touchY;
    /**
     * 是否触摸中
     */
    public boolean touching = false;
    /**
     * 字体画笔
     */
    public Paint textPaint;
    /**
     * 大写字母画笔
     */
    public Paint largeTextPaint;
    /**
     * 大写字母的字体大小
     */
    public float largeTextSize;
    /**
     * 文字大小
     */
    public int textSizeAttr = 13;
    /**
     * 单元格高度
     */
    public float cellHeight;
    /**
     * 当前的索引
     */
    public int currentIndex;
    /**
     * 中心x
     */
    public int centerX;



    /**
     * 字母选择回调
     */
    public LetterListener listener;

    /**
     * Every constructor ends in initPaints; this one passes null, so the defaults are used.
     */
    public SideBar2(Context context) {
        super(context);
        initPaints(null);
    }

    public SideBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    public SideBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs);
    }

    /**
     * Reads the SideBar styleable by position: index 0 as a float large size, defaulting to three
     * times the TextView's text size, and index 1 as textSizeAttr, defaulting to 13. recycle
     * returns the TypedArray, so it has to follow both reads. Both paints take the TextView's
     * current text colour and centred alignment, so the x passed to drawText is the centre of the
     * glyph.
     */
    private void initPaints(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SideBar);

            largeTextSize = typedArray.getFloat(0, getTextSize() * 3);
            textSizeAttr = typedArray.getInteger(1, 13);
            typedArray.recycle();

        } else {
            largeTextSize = getTextSize() * 3;
        }
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);

        largeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeTextPaint.setColor(getCurrentTextColor());
        largeTextPaint.setTextSize(largeTextSize);
        largeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Clears the touch but not currentIndex; since onDraw only recomputes the index while
     * touching, the draw after this relayout keeps the last letter.
     */
    private void resetState() {
        touching = false;
        touchY = 0;
        requestLayout();
    }

    /**
     * 得到字母所在的节点
     *
     * @param y 触摸Y轴的高度
     * @return 该位置下一个单元格的字母
     */
    public String letterAt(float y) {
        // Truncates y to a cell and adds one: with cellHeight 20, y = 45 falls in cell 2 and
        // returns letters[3], "C".
        return letters[(int) (y / cellHeight) + 1];
    }

    /**
     * 得到字母所在的 index
     *
     * @param str 字母
     * @return 字母的索引，找不到时为 -1
     */
    public int indexOfLetter(String str) {
        // Returns the first match by StringUtils.same, or -1 for a string not in the table.
        for (int i = 0; i < letters.length; i++) {
            if (StringUtils.same(str, letters[i])) {
                return i;
            }
        }
        return -1;
    }

    private void computeCellHeight(int h) {
        // Float division keeps fractional cells, so positions don't drift: 540 px gives 20.0, and
        // 500 px about 18.52.
        cellHeight = h * 1.0f / letters.length;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int halfTextSize = textSizeAttr / 2;
        textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getTextSize(), getContext().getResources().getDisplayMetrics());
        //获取当前触摸所在的第几个字母
        if (touching && touchY >= 0 && touchY < getMeasuredHeight()) {
            //获取当前索引
            currentIndex = (int) Math.floor(touchY / cellHeight);
        } else {
            currentIndex = currentIndex;
        }

        // 绘制字母表
        for (int i = 0; i < letters.length; i++) {
            // textPaint is shared, so colour and size are reset for each letter; only currentIndex
            // is white, and before any touch that is 0, "#".
            if (i == currentIndex) {
                textPaint.setColor(getContext().getResources().getColor(R.color.white));
            } else {
                textPaint.setColor(getContext().getResources().getColor(R.color.color_black_4d4948));
            }
            textPaint.setTextSize(getTextSize());
            // The baseline sits at the bottom of cell i: with cellHeight 20, "A" (i = 1) is drawn
            // at y 40, centred on centerX.
            canvas.drawText(letters[i] , centerX, (int) (cellHeight * (i + 1)), textPaint);
        }

        // 通知当前选中的字母
        if (currentIndex != -(halfTextSize + 1)) {
            // The listener is skipped only when currentIndex equals -(halfTextSize + 1), which is
            // -7 with the default textSizeAttr of 13; otherwise it runs on every draw, not only
            // when the index changes.
            Logger.d("index:" + currentIndex);
            if (listener != null) {
                listener.onLetterSelected(currentIndex, letters[currentIndex]);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both spec sizes are taken whatever their mode; the shift halves the width as an integer,
        // so 81 px gives centerX 40.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        centerX = measuredWidth >> 1;
        //根据测量的高度设定A-Z的  单元格高度
        computeCellHeight(MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(measuredWidth, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getMeasuredWidth();

        Logger.d("eventY: " + event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The first contact calls requestLayout and later moves only invalidate; both lead
                // to onDraw, which turns touchY into currentIndex.
                touchY = event.getY();
                if (!touching) {
                    touching = true;
                    requestLayout();
                } else {
                    invalidate();
                }
                // Consuming down and move keeps the later events of this gesture coming here.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                resetState();
                return true;
        }
        // Any other action goes to the TextView's own handling.
        return super.onTouchEvent(event);
    }



    /**
     * 设置字母选择回调
     */
    public void setOnStrSelectCallBack(LetterListener listener) {
        this.listener = listener;
    }


    /**
     * Centres the circle in the middle of the letter's cell, e.g. index 2 with cellHeight 20 gives
     * y 50, while that letter's baseline is at 60. An unknown letter draws nothing, and each call
     * builds a new fill Paint.
     */
    public void drawSelectedCircle(String letter,Canvas canvas) {
        int index = indexOfLetter(letter);
        if (index == -1) {
            return;
        }

        Paint paint2 = new Paint();
        paint2.setColor(Color.argb(0xFF, 0x00, 0x0a, 0xbc)); // selected circle color
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, cellHeight * (index + 0.5f), getContext().getResources().getDimension(R.dimen.dp_10), paint2);
    }



    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
