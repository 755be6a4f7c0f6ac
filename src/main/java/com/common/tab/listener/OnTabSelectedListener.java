/*
 * Callback interface that receives the AbsTab instance that was selected.
 */
package com.common.tab.listener;

import com.common.tab.widget.AbsTab;

public interface OnTabSelectedListener {
    void onTabSelected(AbsTab absTab);
}
