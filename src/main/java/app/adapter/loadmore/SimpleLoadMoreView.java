/*
 * Supplies the bundled load-more layout and the ids of its loading, failure and end views, which
 * LoadMoreView shows or hides by status.
 */
package app.adapter.loadmore;

import com.chad.library.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    /**
     * Because this id is nonzero, isLoadEndHidden returns the loadEndGone flag.
     */
    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
