/*
 * Looks up the activity's five annotated views in a source view and assigns them into its public
 * fields, casting each to its declared type. unbind clears those fields again and drops the
 * activity reference.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DailyListActivity_ViewBinding implements Unbinder {
    public DailyListActivity target;

    @UiThread
    public DailyListActivity_ViewBinding(DailyListActivity target) {
        // With no source given, the views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyListActivity_ViewBinding(DailyListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type, so a
        // layout mismatch is caught at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.tvEmptyText = null;
    }
}
