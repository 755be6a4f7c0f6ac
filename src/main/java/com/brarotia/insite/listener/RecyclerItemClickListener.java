/*
 * Callback for a list item click, given the item's position and the item itself.
 */
package com.brarotia.insite.listener;

public interface RecyclerItemClickListener<T> {
    void clickItem(int pos, T item);
}
