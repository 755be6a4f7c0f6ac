/*
 * Measures a frame layout's height with its width constraint, so under the same constraints it
 * comes out square.
 */
package com.example.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareFrame extends FrameLayout {
    public SquareFrame(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec for both sizes ignores the parent's height spec, so height
        // follows the width constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
