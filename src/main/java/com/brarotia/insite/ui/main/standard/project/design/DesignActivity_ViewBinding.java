/*
 * Connects DesignActivity's annotated fields to views found by id in a source view, and routes
 * taps on the three fold buttons to the activity's toggle methods through debouncing listeners.
 * The constructor fills the fields, and unbind later clears those fields and listeners. The
 * listener views are kept in fields so unbind can detach them.
 */
package com.brarotia.insite.ui.main.standard.project.design;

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
  public DesignActivity target;

  public View packUpDesignView;

  public View packUpCompleteView;

  public View packUpWorkPlanView;

  @UiThread
  public DesignActivity_ViewBinding(DesignActivity target) {
    // With no source view given, the activity window's decor view is searched, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignActivity_ViewBinding(final DesignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the quoted text names the field for that failure
    // message.
    target.rvDesignPic = Utils.findRequiredViewAsType(source, R.id.design_pic, "field 'rvDesignPic'", RecyclerView.class);
    // The fold button is fetched once and used for both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.pack_up_design, "field 'tvPackUpDesign' and method 'clickPackUpDesign'");
    target.tvPackUpDesign = Utils.castView(view, R.id.pack_up_design, "field 'tvPackUpDesign'", TextView.class);
    packUpDesignView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one toggle is not flipped twice
    // by a double tap.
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
    target.rvWorkPlanPic = Utils.findRequiredViewAsType(source, R.id.work_plan_pic, "field 'rvWorkPlanPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pack_up_work_plan, "field 'tvPackUpWorkPlan' and method 'clickPackUpWorkPlan'");
    target.tvPackUpWorkPlan = Utils.castView(view, R.id.pack_up_work_plan, "field 'tvPackUpWorkPlan'", TextView.class);
    packUpWorkPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPackUpWorkPlan();
      }
    });
    target.ivWorkPlanEmpty = Utils.findRequiredViewAsType(source, R.id.work_plan_empty, "field 'ivWorkPlanEmpty'", ImageView.class);
    target.llWorkPlanFileLayout = Utils.findRequiredViewAsType(source, R.id.work_plan_file_layout, "field 'llWorkPlanFileLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDesignPic = null;
    target.tvPackUpDesign = null;
    target.ivDesignEmpty = null;
    target.llFileLayout = null;
    target.rvCompleteFiles = null;
    target.tvPackUpComplete = null;
    target.ivCompleteEmpty = null;
    target.rvWorkPlanPic = null;
    target.tvPackUpWorkPlan = null;
    target.ivWorkPlanEmpty = null;
    target.llWorkPlanFileLayout = null;

    // Listeners are detached so the views no longer call back into the activity after unbinding.
    packUpDesignView.setOnClickListener(null);
    packUpDesignView = null;
    packUpCompleteView.setOnClickListener(null);
    packUpCompleteView = null;
    packUpWorkPlanView.setOnClickListener(null);
    packUpWorkPlanView = null;
  }
}
