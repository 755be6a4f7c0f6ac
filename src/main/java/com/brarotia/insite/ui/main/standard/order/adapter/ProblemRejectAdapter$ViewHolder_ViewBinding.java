/*
 * Puts the four views of a ProblemRejectAdapter row, which uses the same item_problem_feedback
 * layout as the feedback list, into its ViewHolder, and nulls them again on unbind.
 * ButterKnife.bind calls the constructor from the holder's own constructor.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.widget.CollapsibleTextView;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.AutoGridImageView;

public class ProblemRejectAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProblemRejectAdapter.ViewHolder target;

  @UiThread
  public ProblemRejectAdapter$ViewHolder_ViewBinding(ProblemRejectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvFullText'", CollapsibleTextView.class);
    // findRequiredView does no type check, so pack_up_img may be any View. The other lookups also
    // require CollapsibleTextView and AutoGridImageView for their ids.
    target.view = Utils.findRequiredView(source, R.id.pack_up_img, "field 'view'");
    target.ivAutoGrid = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivAutoGrid'", AutoGridImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemRejectAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvFullText = null;
    target.view = null;
    target.ivAutoGrid = null;
  }
}
