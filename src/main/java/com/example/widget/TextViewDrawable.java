/*
 * Resizes a text view's compound drawables to pixel sizes set in XML, one width and height per
 * side, and can shift them. Sizes are read once in the constructor. On each onSizeChanged the view
 * stores its new width, sets bounds on the current drawables through setDrawableBounds, and hands
 * them back with setCompoundDrawables. The top offset depends on the viewWidth stored just before.
 * A size of 0 keeps the drawable's intrinsic size.
 */
package com.example.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDrawable extends AppCompatTextView {
    /**
     * Pixel sizes from XML, default 0; setDrawableBounds replaces 0 with the intrinsic size.
     */
    public int drawableLeftWidth;
    public int drawableTopWidth;
    public int drawableRightWidth;
    public int drawableBottomWidth;

    public int drawableLeftHeight;
    public int drawableTopHeight;
    public int drawableRightHeight;
    public int drawableBottomHeight;

    /**
     * When false, setDrawableBounds shifts left and right drawables up and the top drawable left;
     * when true, they keep offset 0.
     */
    public boolean alignCenter = true;
    public boolean drawablesFlag = false;
    public int viewHeight;
    public int viewWidth;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        drawableLeftWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftWidth, 0);
        drawableTopWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopWidth, 0);
        drawableRightWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightWidth, 0);
        drawableBottomWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomWidth, 0);

        drawableLeftHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftHeight, 0);
        drawableTopHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopHeight, 0);
        drawableRightHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightHeight, 0);
        drawableBottomHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomHeight, 0);

        alignCenter = typedArray.getBoolean(R.styleable.TextViewDrawable_isAliganCenter, true);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Array order is left, top, right, bottom, and the position passed below uses the same
        // index.
        Drawable[] drawablesRelative = getCompoundDrawables();

        Drawable drawableLeft = drawablesRelative[0];
        Drawable drawableTop = drawablesRelative[1];
        Drawable drawableRight = drawablesRelative[2];
        Drawable drawableBottom = drawablesRelative[3];

        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0, drawableLeftWidth, drawableLeftHeight);
        }
        if (drawableTop != null) {
            setDrawableBounds(drawableTop, 1, drawableTopWidth, drawableTopHeight);
        }
        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2, drawableRightWidth, drawableRightHeight);
        }

        if (drawableBottom != null) {
            setDrawableBounds(drawableBottom, 3, drawableBottomWidth, drawableBottomHeight);
        }

        // Setting the drawables again makes the text view lay out and draw them with the new
        // bounds.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);

    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Bounds are relative to where the text view places the drawable for that side. For positions
     * 0 and 2, when alignCenter is false, top moves up by half the text height less half a line: 3
     * lines of 40 px give -3*40/2 + 40/2 = -40. For position 1, left becomes -viewWidth/2 +
     * width/2: a 300 px view and a 40 px drawable give -130. Position 3 is just width by height at
     * the origin.
     */
    private void setDrawableBounds(Drawable drawable, int position, int width, int height) {

        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }

        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        switch (position) {
            case 0:
            case 2:
                if (alignCenter) {
                    top = 0;
                } else {
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                right = width;
                bottom = top + height;
                break;

            case 1:
                if (alignCenter) {
                    left = 0;
                } else {
                    left = -viewWidth / 2 + width / 2;
                }
                right = left + width;
                bottom = top + height;
                break;
            case 3:
                right = width;
                bottom = top + height;
                break;


        }
        drawable.setBounds(left, top, right, bottom);

    }
}
