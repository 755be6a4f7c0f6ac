/*
 * Callback interface that reports a page change as an integer index.
 */
package com.common.tab.listener;

public interface OnPageChangeListener {
    void onPageChange(int index);
}
