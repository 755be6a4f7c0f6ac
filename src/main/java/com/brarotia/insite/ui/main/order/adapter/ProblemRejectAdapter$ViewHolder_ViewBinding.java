/*
 * Binds the time, collapsible text, image grid and pack-up view fields of
 * ProblemRejectAdapter.ViewHolder to views found by id in a row's root view. unbind nulls them
 * again and throws if called a second time. The constructor and unbind share the target field,
 * which unbind clears first.
 */
package com.brarotia.insite.ui.main.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.AutoGridImageView;
import com.brarotia.insite.widget.CollapsibleTextView;

public class ProblemRejectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemRejectAdapter.ViewHolder target;

  @UiThread
  public ProblemRejectAdapter$ViewHolder_ViewBinding(ProblemRejectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvFullText'", CollapsibleTextView.class);
    // Only the presence of this view is checked, since it is looked up as a plain View.
    target.view = Utils.findRequiredView(source, R.id.pack_up_img, "field 'view'");
    // The text and grid lookups also check that the views have the custom widget types, and name
    // the field if the check fails.
    target.ivAutoGrid = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivAutoGrid'", AutoGridImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemRejectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvFullText = null;
    target.view = null;
    target.ivAutoGrid = null;
  }
}
