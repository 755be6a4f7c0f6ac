/*
 * Draws a vertical index of "#" and A–Z in equal-height rows and turns touches into a selected
 * row. onMeasure keeps the measure specs and a cached row height. onTouchEvent maps touch y to a
 * row with that height, reports a newly entered row to the LetterCallback given to setBack, and
 * redraws. onDraw puts a filled circle behind the selected row's white letter. setBack must be
 * called before the first touch, since onTouchEvent calls the callback directly; setLetter selects
 * a row without calling it, and hideHash stops row 0 from being drawn or reported.
 */
package com.brarotia.insite.widget.communicate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarotia.insite.R;

import app.util.StringUtils;
import app.module.config.view.listener.LetterCallback;

public class SideBar extends View {

    // # 与 26 个字母
    public String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public int widthMeasureSpec;
    public int heightMeasureSpec;
    public int rowHeightSpec;
    public int rowHeight;
    /**
     * When false, row 0 ("#") is neither drawn nor reported, though it still takes its row space
     * and can still become selectIndex.
     */
    public boolean showHash = true;
    public int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics());
    /**
     * -1 until the first touch or a matching setLetter, so no row is highlighted at first; after
     * that it stays within 0..26, an index into letters.
     */
    public int selectIndex = -1;
    public Paint paint = new Paint();
    public LetterCallback letterCallback;
    /**
     * Row reported most recently; while the finger stays in one row it equals selectIndex, so no
     * second callback fires.
     */
    public int lastIndex = -1;
    public Paint circlePaint;

    /**
     * Rounds to the nearest pixel: 12 sp at scaledDensity 2.75 gives 33.0 + 0.5, truncated to 33.
     */
    public static int spToPx(Context ctx, float sp) {
        final float fontScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // onDraw sets size_12 on every drawn row, so this 40 px value only applies until then.
        paint.setTextSize(40);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        paint.setColor(0xFFFFFFFF); // font color
        circlePaint = new Paint();
        circlePaint.setColor(Color.argb(0xFF, 0x00, 0x0a, 0xbc)); // selected circle color
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(rowHeightSpec);
        // Row height example: a 540 px tall view gives 540 / 27 = 20 px per row. Row i has its
        // text baseline at (i + 1) * rowHeight; for i = 0 both branches below give rowHeight.
        int rowHeight = MeasureSpec.getSize(heightMeasureSpec) / letters.length;

        for (int i = 0; i < letters.length; i++) {
            // With showHash false the "#" row is not drawn, but its row space stays reserved,
            // so letters keep their positions.
            if (showHash || i != 0) {
                String text = letters[i];

                Rect uRect = new Rect();
                // Bounds of the single glyph, at the paint's current size; used to centre it
                // horizontally and to lift the circle half a glyph height above the baseline.
                paint.getTextBounds(text, 0, 1, uRect);

                if (selectIndex == i) {
                    paint.setColor(0xFFFFFFFF);
                    paint.setTextSize(getContext().getResources().getDimension(R.dimen.size_12));
                    // The circle is drawn before the text so the letter sits on top; its centre y
                    // is the baseline minus half the glyph height, e.g. rowHeight 20, row 2 and
                    // glyph height 14 give 60 - 7 = 53.
                    canvas.drawCircle(width / 2, (i == 0 ? rowHeight : (i + 1) * rowHeight) - uRect.height() / 2, getContext().getResources().getDimension(R.dimen.dp_10), circlePaint);
                } else {
                    paint.setColor(getContext().getResources().getColor(R.color.color_black_4d4948));
                }
                paint.setTextSize(getContext().getResources().getDimension(R.dimen.size_12));
                // Integer-centred x: width 60 and glyph width 14 give 30 - 7 = 23.
                canvas.drawText(text, width / 2 - uRect.width() / 2, (i == 0 ? rowHeight : (i + 1) * rowHeight), paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw specs are stored because onDraw takes its width and height from them instead of
        // from the laid-out size.
        rowHeightSpec = heightMeasureSpec / letters.length;
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        // rowHeight is cached here because onTouchEvent maps touch y to a row with it.
        rowHeight = MeasureSpec.getSize(heightMeasureSpec) / letters.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored; returning true below keeps the rest of the gesture
        // coming to this view.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example with rowHeight = 20: y = 45 gives row 2 ("B"). A y below the last row clamps to
                // 26 ("Z"), and a negative y clamps to 0.
                selectIndex = Math.min((int) (event.getY() / rowHeight), letters.length - 1);
                if (selectIndex < 0) {
                    selectIndex = 0;
                }
                // Reports only on entering a different row, and never row 0 while the hash is
                // hidden; lastIndex is updated either way.
                if (lastIndex != selectIndex) {
                    if (selectIndex != 0 || showHash) {
                        letterCallback.onLetterSelected(selectIndex, letters[selectIndex]);
                    }
                }
                lastIndex = selectIndex;
                invalidate();
                break;
            // Release only redraws; selectIndex and lastIndex keep their values, so the last row
            // stays highlighted and touching that same row again fires no callback.
            case MotionEvent.ACTION_UP:
                invalidate();
                break;
        }
        return true;
    }

    public void setBack(LetterCallback callback) {
        this.letterCallback = callback;
    }

    /**
     * Selects the row whose label matches and calls requestLayout; the callback and lastIndex are
     * untouched, and a letter not in the table leaves selectIndex as it was.
     */
    public void setLetter(String letter) {
        for (int i = 0; i < letters.length; i++) {
            if (StringUtils.same(letters[i], letter)) {
                selectIndex = i;
                requestLayout();
            }
        }
    }

    /**
     * One paint draws every letter, so this applies to all rows; nothing here triggers a redraw.
     */
    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /**
     * If selectIndex is already 0 it stays 0, but nothing is drawn for that row from the next draw
     * on.
     */
    public void hideHash() {
        showHash = false;
        invalidate();
    }
}
