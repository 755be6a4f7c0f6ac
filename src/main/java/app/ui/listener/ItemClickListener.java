/*
 * Callback for a click on a list item, given its position and the item.
 */
package app.ui.listener;

/**
 * 子条目的点击监听
 */

public interface ItemClickListener<T> {

    void clickItem(int position, T t);
}
