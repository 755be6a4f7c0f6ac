/*
 * Scales ViewPager pages by their distance from the center slot and shifts neighbouring pages
 * slightly inward.
 */
package com.brarotia.insite.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer{

    //最小缩放比例
    private static final float MIN_SCALE = 0.93f;
    private static final float MAX_SCALE =1.0f;

    @Override
    public void transformPage(View view, float position) {
        // Worked values: position 0 gives scale 1.0, position 0.5 gives 0.965 with translation
        // -1.93 px, and position -2 gives 0.86. Pages beyond 1 stay at 0.93.
        if (position <= 1) {
            // 缩放比例随与中心的距离线性变化
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }

    }

}
