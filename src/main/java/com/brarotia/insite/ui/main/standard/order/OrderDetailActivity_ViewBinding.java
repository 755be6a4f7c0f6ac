/*
 * Connects OrderDetailActivity to its inflated layout. The constructor looks up each view by id
 * under the source view, casts it to the field's type and assigns it to the activity. It then
 * wires three clickable views to the activity's click methods. The single-argument constructor
 * uses the window's decor view as the source. unbind reverses this by nulling every bound field
 * and removing the three click listeners, and it can succeed only once.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.widget.CollapsibleTextView;
import com.example.widget.RatingBar;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.AutoGridImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as released.
   */
  public OrderDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled. phone_layout has no field on the activity, so this is its only reference.
   */
  public View viewPhoneLayout;

  public View viewOrderAllocation;

  public View viewOrderSubmit;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The description string names the field in that message.
    target.tvProjectStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'tvProjectStatus'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvProjectAddr = Utils.findRequiredViewAsType(source, R.id.project_addr, "field 'tvProjectAddr'", TextView.class);
    target.tvConductor = Utils.findRequiredViewAsType(source, R.id.conductor, "field 'tvConductor'", TextView.class);
    target.tvSubmitter = Utils.findRequiredViewAsType(source, R.id.submitter, "field 'tvSubmitter'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.complete_date, "field 'tvCompleteDate'", TextView.class);
    target.tvProblemTime = Utils.findRequiredViewAsType(source, R.id.problem_time, "field 'tvProblemTime'", TextView.class);
    target.tvProblemDescript = Utils.findRequiredViewAsType(source, R.id.problem_descript, "field 'tvProblemDescript'", CollapsibleTextView.class);
    target.autoGrid = Utils.findRequiredViewAsType(source, R.id.problem_img, "field 'autoGrid'", AutoGridImageView.class);
    // Plain View fields need no cast, so findRequiredView alone is used.
    target.pickUpView = Utils.findRequiredView(source, R.id.problem_img_more, "field 'pickUpView'");
    target.vRejectLayout = Utils.findRequiredView(source, R.id.reject_layout, "field 'vRejectLayout'");
    target.rvRecyclerReject = Utils.findRequiredViewAsType(source, R.id.project_reject, "field 'rvRecyclerReject'", RecyclerView.class);
    target.tvRejectMore = Utils.findRequiredViewAsType(source, R.id.problem_reject_more, "field 'tvRejectMore'", TextView.class);
    target.vFeedbackLayout = Utils.findRequiredView(source, R.id.feedback_layout, "field 'vFeedbackLayout'");
    target.rvRecycler1 = Utils.findRequiredViewAsType(source, R.id.problem_feedback_dispose, "field 'rvRecycler1'", RecyclerView.class);
    target.tvFeedbackMore = Utils.findRequiredViewAsType(source, R.id.problem_feedback_more, "field 'tvFeedbackMore'", TextView.class);
    target.evaluateLayout = Utils.findRequiredView(source, R.id.evaluate_layout, "field 'evaluateLayout'");
    target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_bar, "field 'rbEvaluate'", RatingBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'tvEvaluate'", TextView.class);
    target.rvRecycler2 = Utils.findRequiredViewAsType(source, R.id.order_log, "field 'rvRecycler2'", RecyclerView.class);
    target.tvLogMore = Utils.findRequiredViewAsType(source, R.id.order_log_more, "field 'tvLogMore'", TextView.class);
    // The submit view is looked up once, then cast for the field and kept for its listener. That
    // is why the description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.order_submit, "field 'tvSubmit' and method 'clickOrderSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.order_submit, "field 'tvSubmit'", TextView.class);
    viewOrderSubmit = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until its posted
    // re-enable runs. A quick double tap therefore reaches clickOrderSubmit once, before the
    // activity's own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOrderSubmit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_allocation, "field 'tvAllocation' and method 'clickOrderAllocation'");
    target.tvAllocation = Utils.castView(view, R.id.order_allocation, "field 'tvAllocation'", TextView.class);
    viewOrderAllocation = view;
    // Same debounced wiring, routed to clickOrderAllocation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOrderAllocation(clicked);
      }
    });
    // phone_layout has only a click method bound, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'clickPhone'");
    viewPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickPhone(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity no longer points at views of
    // the released layout.
    target.tvProjectStatus = null;
    target.tvProjectName = null;
    target.tvOrderStatus = null;
    target.tvProjectAddr = null;
    target.tvConductor = null;
    target.tvSubmitter = null;
    target.tvContactNumber = null;
    target.tvCompleteDate = null;
    target.tvProblemTime = null;
    target.tvProblemDescript = null;
    target.autoGrid = null;
    target.pickUpView = null;
    target.vRejectLayout = null;
    target.rvRecyclerReject = null;
    target.tvRejectMore = null;
    target.vFeedbackLayout = null;
    target.rvRecycler1 = null;
    target.tvFeedbackMore = null;
    target.evaluateLayout = null;
    target.rbEvaluate = null;
    target.tvEvaluate = null;
    target.rvRecycler2 = null;
    target.tvLogMore = null;
    target.tvSubmit = null;
    target.tvAllocation = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity as its
    // target.
    viewOrderSubmit.setOnClickListener(null);
    viewOrderSubmit = null;
    viewOrderAllocation.setOnClickListener(null);
    viewOrderAllocation = null;
    viewPhoneLayout.setOnClickListener(null);
    viewPhoneLayout = null;
  }
}
