package com.common.tab.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base view of one bottom tab.
 */
public abstract class AbsTab extends FrameLayout {

    public AbsTab(Context context) {
        super(context);
    }
}
