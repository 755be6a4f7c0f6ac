/*
 * Binds the project detail screen's views into the target activity's fields and sends clicks on
 * three views to its click handlers. Either constructor looks up each id under a root view, which
 * defaults to the window's decor view. It keeps each clickable view in a field here so unbind can
 * detach its listener later. unbind may run only once; it clears the activity's view fields and
 * all three listeners, so those views no longer point back at the activity.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings are already
   * cleared.
   */
  public ProjectDetailActivity target;

  public View backView;

  public View photoSiteView;

  public View shareView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Rooting the lookups at the decor view finds any id in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, with the quoted description, if the id is missing
    // from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.rightIcon = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon2 = Utils.findRequiredView(source, R.id.right_icon2, "field 'rightIcon2'");
    view = Utils.findRequiredView(source, R.id.photo_site, "field 'photoSite' and method 'clickPhotoSite'");
    target.photoSite = view;
    photoSiteView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks
    // before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhotoSite(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'clickShare'");
    target.share = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare(p0);
      }
    });
    // The back icon is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.lefticon, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind throws instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.bottomLayout = null;
    target.rightIcon = null;
    target.rightIcon2 = null;
    target.photoSite = null;
    target.share = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were just set to null.
    photoSiteView.setOnClickListener(null);
    photoSiteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
