/*
 * Gives a material TabLayout custom tab text and a custom indicator line. newTab gives each tab a
 * centred single-line TextView, and a tab-selection listener restyles a tab's colour, size and
 * padding whenever it gains or loses selection. The style setters store values in shared fields
 * and call restyleTabs, which reapplies them to every existing tab through styleTab; tabs created
 * later pick them up in newTab. The indicator setters rebuild a LineDrawable once a drawable
 * resource has been set, and viewHeight forces an exact height in onMeasure.
 */
package com.example.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout whose tabs are plain text views with their own colour and size for the selected and
 * the other tabs, and whose indicator is a drawable line of fixed width under the selected tab.
 */
public class ModifyTabLayout extends TabLayout {

    /**
     * A value of 0 or below leaves the height to the parent's measure spec.
     */
    private int viewHeight;
    /**
     * 0 makes the line span the whole indicator width (see LineDrawable.draw).
     */
    private int bottomLineWidth;
    private int bottomLineHeight;
    private Drawable bottomLine;
    /**
     * ARGB colour ints that styleTab applies; the defaults hold until a setter replaces them.
     */
    private int textColorSelect = 0xFF000000;
    private int textColorUnSelect = 0xFF888888;
    /**
     * Both defaults are equal, so the selected tab differs only by colour until one of the size
     * setters runs.
     */
    private float textSize = 14f;
    private float textSelectSize = 14f;
    /**
     * Applied as the text view's left padding, not as a layout margin.
     */
    private int innerLeftMargin;
    private int innerRightMargin;

    public ModifyTabLayout(Context context) {
        this(context, null);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        // Passes the material tabStyle attribute so the theme's tab style still applies.
        this(context, attrs, com.google.android.material.R.attr.tabStyle);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps tab styling in step with selection; reselecting changes nothing, so that callback
        // is empty.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Every tab gets a text view with id text1, which TabLayout fills with the tab's title.
     */
    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        TextView textView = new TextView(getContext());
        textView.setId(android.R.id.text1);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        tab.setCustomView(textView);
        // Starts unselected; a tab that later becomes selected is restyled through onTabSelected.
        styleTab(tab, false);
        return tab;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        // requestLayout makes onMeasure run again with the new height.
        requestLayout();
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
        // updateIndicator does nothing until a drawable is set, but the value is kept, so setters
        // may be called in any order.
        updateIndicator();
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        updateIndicator();
    }

    public void setBottomLineHeightBgResId(int resId) {
        // The resource id must exist, otherwise the resource lookup throws.
        bottomLine = ContextCompat.getDrawable(getContext(), resId);
        updateIndicator();
    }

    public void setmTextColorSelect(int color) {
        textColorSelect = color;
        restyleTabs();
    }

    public void setmTextColorUnSelect(int color) {
        textColorUnSelect = color;
        restyleTabs();
    }

    public void setInnerLeftMargin(int margin) {
        innerLeftMargin = margin;
        restyleTabs();
    }

    public void setInnerRightMargin(int margin) {
        innerRightMargin = margin;
        restyleTabs();
    }

    /**
     * Size in sp of the tabs that are not selected.
     */
    public void setTextSize(float size) {
        textSize = size;
        restyleTabs();
    }

    /**
     * Size in sp of the selected tab.
     */
    public void setTextSelectSize(float size) {
        textSelectSize = size;
        restyleTabs();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, viewHeight 120 gives an EXACTLY 120 px spec whatever the parent asked for.
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void restyleTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            styleTab(tab, tab.isSelected());
        }
    }

    private void styleTab(Tab tab, boolean selected) {
        // This skips tabs whose custom view was replaced by a non-TextView; instanceof is also
        // false when there is no custom view.
        if (!(tab.getCustomView() instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) tab.getCustomView();
        textView.setPadding(innerLeftMargin, 0, innerRightMargin, 0);
        textView.setTextColor(selected ? textColorSelect : textColorUnSelect);
        textView.setTextSize(selected ? textSelectSize : textSize);
    }

    private void updateIndicator() {
        if (bottomLine == null) {
            return;
        }
        // Colour 0 keeps TabLayout from tinting the indicator, so the drawable shows its own
        // colours.
        setSelectedTabIndicatorColor(0);
        setSelectedTabIndicator(new LineDrawable(bottomLine, bottomLineWidth, bottomLineHeight));
        // The indicator's bounds are given the line's height, which matches LineDrawable's
        // intrinsic height.
        setSelectedTabIndicatorHeight(bottomLineHeight);
    }

    /**
     * Draws the line drawable centred in the indicator's bounds, lineWidth wide (the full bounds
     * when 0).
     */
    private static class LineDrawable extends Drawable {
        private final Drawable line;
        private final int lineWidth;
        private final int lineHeight;

        LineDrawable(Drawable line, int lineWidth, int lineHeight) {
            this.line = line;
            this.lineWidth = lineWidth;
            this.lineHeight = lineHeight;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // For example, with bounds 200 wide: lineWidth 40 draws 40, lineWidth 300 is clamped
            // to 200, and lineWidth 0 draws 200.
            int width = lineWidth > 0 ? Math.min(lineWidth, bounds.width()) : bounds.width();
            // Integer halving: with width 41 the line runs from centerX-20 to centerX+21.
            int left = bounds.centerX() - width / 2;
            line.setBounds(left, bounds.top, left + width, bounds.bottom);
            line.draw(canvas);
        }

        @Override
        public int getIntrinsicHeight() {
            return lineHeight;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to the wrapped drawable, since it is all that gets drawn.
            line.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            line.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent regardless of the wrapped drawable's own opacity.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
