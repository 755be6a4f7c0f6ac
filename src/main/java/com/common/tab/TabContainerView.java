/*
 * Plain LinearLayout with the two constructors for code and XML use; it adds no behaviour of its
 * own.
 */
package com.common.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal bar that holds the bottom tabs.
 */
public class TabContainerView extends LinearLayout {

    public TabContainerView(Context context) {
        super(context);
    }

    public TabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
