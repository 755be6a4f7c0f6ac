/*
 * Image view that both constructors set to FIT_CENTER, because the one-argument constructor
 * delegates to the two-argument one.
 */
package com.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the photo just taken, whole and centred.
 */
public class PictureImageView extends AppCompatImageView {

    public PictureImageView(Context context) {
        this(context, null);
    }

    public PictureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
