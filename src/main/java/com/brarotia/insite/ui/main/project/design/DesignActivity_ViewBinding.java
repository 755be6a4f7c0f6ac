/*
 * Binds DesignActivity's views and click handlers in the ButterKnife Unbinder shape. The
 * constructor looks up each required view by id under a root view and assigns it to the activity's
 * fields, and unbind sets those fields back to null. The two fold toggles are also kept here so
 * unbind can remove their listeners. Clicks pass through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks before calling the activity's handler.
 */
package com.brarotia.insite.ui.main.project.design;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class DesignActivity_ViewBinding implements Unbinder {
  private DesignActivity target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View packUpDesignView;
  private View packUpCompleteView;

  @UiThread
  public DesignActivity_ViewBinding(DesignActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignActivity_ViewBinding(final DesignActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found, and the description string names the field
    // in that error.
    target.rvDesignPic = Utils.findRequiredViewAsType(source, R.id.design_pic, "field 'rvDesignPic'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pack_up_design, "field 'tvPackUpDesign' and method 'clickPackUpDesign'");
    // castView checks that the view found for the click is also a TextView, since it serves both
    // as a field and as a click source.
    target.tvPackUpDesign = Utils.castView(view, R.id.pack_up_design, "field 'tvPackUpDesign'", TextView.class);
    packUpDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPackUpDesign();
      }
    });
    target.ivDesignEmpty = Utils.findRequiredViewAsType(source, R.id.design_empty, "field 'ivDesignEmpty'", ImageView.class);
    target.llFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'llFileLayout'", LinearLayout.class);
    target.rvCompleteFiles = Utils.findRequiredViewAsType(source, R.id.complete_files, "field 'rvCompleteFiles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pack_up_complete, "field 'tvPackUpComplete' and method 'clickPackUpComplete'");
    target.tvPackUpComplete = Utils.castView(view, R.id.pack_up_complete, "field 'tvPackUpComplete'", TextView.class);
    packUpCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPackUpComplete();
      }
    });
    target.ivCompleteEmpty = Utils.findRequiredViewAsType(source, R.id.complete_empty, "field 'ivCompleteEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignActivity target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDesignPic = null;
    target.tvPackUpDesign = null;
    target.ivDesignEmpty = null;
    target.llFileLayout = null;
    target.rvCompleteFiles = null;
    target.tvPackUpComplete = null;
    target.ivCompleteEmpty = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    packUpDesignView.setOnClickListener(null);
    packUpDesignView = null;
    packUpCompleteView.setOnClickListener(null);
    packUpCompleteView = null;
  }
}
