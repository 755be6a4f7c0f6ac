/*
 * Connects a ProjectChangeActivity to its layout with ButterKnife. The constructor looks up each
 * view by id under a source view and stores it in the activity's fields. It also attaches click
 * handlers that call the activity's methods, and unbind later undoes all of it. The three view
 * fields exist so unbind can detach the listeners, and unbind may run only once per binding.
 */
package com.brarotia.insite.ui.main.minimalism.switchsite;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectChangeActivity_ViewBinding implements Unbinder {
  public ProjectChangeActivity target;

  public View viewSearchClear;

  public View viewSearchCancel;

  public View viewToCreate;

  @UiThread
  public ProjectChangeActivity_ViewBinding(ProjectChangeActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity layout; the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectChangeActivity_ViewBinding(final ProjectChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent, so a layout without the view fails here instead of later.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'vClear' and method 'clickSearchClear'");
    target.vClear = view;
    viewSearchClear = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls clickSearchClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchClear(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'vCancel' and method 'clickSearchCancel'");
    target.vCancel = view;
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchCancel(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutRecycler = Utils.findRequiredView(source, R.id.layout_recycler, "field 'layoutRecycler'");
    target.layoutEmptySite = Utils.findRequiredView(source, R.id.layout_empty_site, "field 'layoutEmptySite'");
    target.layoutEmptySite2 = Utils.findRequiredView(source, R.id.layout_empty_site2, "field 'layoutEmptySite2'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
    // This view is bound only to the clickToMark handler and to no activity field, so viewToCreate
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.to_create, "method 'clickToMark'");
    viewToCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToMark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectChangeActivity target = this.target;
    // A second call throws instead of doing nothing; clearing target right after makes that check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vClear = null;
    target.vCancel = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.layoutRecycler = null;
    target.layoutEmptySite = null;
    target.layoutEmptySite2 = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // The anonymous handlers hold the activity, so they are removed to stop these views from
    // keeping it reachable.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewToCreate.setOnClickListener(null);
    viewToCreate = null;
  }
}
