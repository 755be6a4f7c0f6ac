/*
 * Binds DailyListActivity's title bar, refresh layout, recycler list and empty-state view. The
 * constructor finds each view by id inside a root view and writes it into the activity's field,
 * and unbind later sets those fields back to null. Binding must happen before unbind, and unbind
 * works only once.
 */
package com.brarotia.insite.ui.main.project.daily;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 项目详情 - 日报
 *
 */
public class DailyListActivity_ViewBinding implements Unbinder {
  public DailyListActivity_ViewBinding(DailyListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DailyListActivity_ViewBinding(final DailyListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    DailyListActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }

  private DailyListActivity target;
}
