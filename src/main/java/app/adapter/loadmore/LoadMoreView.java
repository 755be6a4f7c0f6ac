package app.adapter.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shows the loading, failed or end view inside a load-more footer according to loadMoreStatus.
 * Subclasses supply the layout and the view ids.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /**
     * Any int is stored as given. Only the four STATUS_ constants have an effect in convert.
     */
    public int loadMoreStatus = STATUS_DEFAULT;

    public boolean loadEndGone = false;

    /**
     * Set the loading status of preparing start.
     *
     * @param status One of {@code STATUS_DEFAULT, STATUS_LOADING, STATUS_END, STATUS_FAIL}.
     */
    public void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
    }

    /**
     * Get the current loading status.
     *
     * @return One of {@code STATUS_DEFAULT, STATUS_LOADING, STATUS_END, STATUS_FAIL}.
     */
    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * if LoadMoreEndGone=true,load more end view will not show when the last load more is done.
     *
     * @return true if you want to disable the load more end view.
     */
    @Deprecated
    public boolean isLoadEndGone() {
        return loadEndGone;
    }

    /**
     * An end view id of 0 counts as hidden whatever loadEndGone says, because there is no view to
     * show.
     */
    public final boolean isLoadEndHidden() {
        if (getLoadEndViewId() == 0) {
            // empty layout is same as hidden
            return true;
        }
        return loadEndGone;
    }

    /**
     * Load more layout resource id.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The id to show the loading progress view while start load more.
     */
    @IdRes
    public abstract int getLoadingViewId();

    /**
     * The id to show the load more failed view.
     */
    @IdRes
    public abstract int getLoadFailViewId();

    /**
     * The id to show load more completed Visible layout id,return 0 if you don't want to display.
     */
    @IdRes
    public abstract int getLoadEndViewId();

    /**
     * LOADING, FAIL and END each make exactly one of the three views visible and the other two
     * not. DEFAULT makes none visible. An unknown status leaves the views as they were.
     */
    public void convert(BaseViewHolder holder) {
        switch (loadMoreStatus) {
            case STATUS_DEFAULT:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_LOADING:
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);

                break;
            case STATUS_FAIL:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_END:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, true);
                break;

        }
    }

    private void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void setLoadFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    /**
     * An end view id of 0 means the layout has no end view, so nothing is done rather than passing
     * 0 on.
     */
    private void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }

    /**
     * if LoadMoreEndGone=true,the load more end view will be hidden when the last load more is complete.
     * if LoadMoreEndGone=false,Show load more end view
     */
    public final void setLoadEndGone(boolean loadEndGone) {
        this.loadEndGone = loadEndGone;
    }

}
