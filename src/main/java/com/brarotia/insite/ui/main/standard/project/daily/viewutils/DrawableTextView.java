/*
 * A TextView that draws its text and a left or right compound drawable as one centred group
 * instead of pinning them to an edge. Before each draw it sets gravity toward the drawable's side.
 * It then shifts the canvas by half the spare width back toward the middle. Top and bottom
 * drawables are ignored.
 */
package com.brarotia.insite.ui.main.standard.project.daily.viewutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //获取TextView上下左右的drawable
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns four slots in the order left, top, right, bottom. Index 0
        // is the left slot and index 2 is the right slot.
        if (drawables != null) {
            Drawable leftDrawable = drawables[0]; //左边drawable
            Drawable rightDrawable = drawables[2]; //右边drawable
            //文字宽度
            float labelWidth = getPaint().measureText(getText().toString());
            // Example: width 300, text 100, icon 24 and drawable padding 8 give 132. With padding
            // 10 on each side the shift is (300 - 132 - 20) / 2 = 74 to the right. If the group is
            // not narrower than the view, nothing is shifted.
            if (leftDrawable != null) {
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                //文字宽度+图标宽度+padding
                float canvasLength = labelWidth + leftDrawable.getIntrinsicWidth() + getCompoundDrawablePadding();
                //判断是否小于控件宽度
                if (getWidth() - canvasLength > 0) {
                    //设置移动距离
                    canvas.translate((getWidth() - canvasLength - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            // This mirrors the left case with a leftward shift. If both drawables are present,
            // both shifts apply and END is the gravity that remains.
            if (rightDrawable != null) {
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                float canvasLength = labelWidth + rightDrawable.getIntrinsicWidth() + getCompoundDrawablePadding();
                if (getWidth() - canvasLength > 0) {
                    canvas.translate(-((getWidth() - canvasLength - getPaddingRight() - getPaddingLeft()) / 2), 0);
                }
            }

            // With no side drawable the text is simply centred.
            if (rightDrawable == null && leftDrawable == null) {
                setGravity(Gravity.CENTER);
            }
        }
        // Drawing after the translate moves the text and the drawable together.
        super.onDraw(canvas);
    }
}
