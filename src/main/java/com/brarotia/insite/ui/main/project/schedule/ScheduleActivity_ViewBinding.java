/*
 * Connects ScheduleActivity's annotated fields and its click handler to the views of the inflated
 * layout, and undoes that in unbind. Every lookup is required, so a missing id or a view of the
 * wrong class fails with an exception during binding. The schedule button is also kept in its own
 * field so that unbind can detach its listener.
 */
package com.brarotia.insite.ui.main.project.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemProgress;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  private View view7f080283;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Without an explicit source view, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'tvStatus'", TextView.class);
    target.ipProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'ipProgress'", ItemProgress.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.work_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.schedule_btn, "field 'tvScheduleBtn' and method 'clickGoSchedule'");
    target.tvScheduleBtn = Utils.castView(view, R.id.schedule_btn, "field 'tvScheduleBtn'", TextView.class);
    view7f080283 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to clickGoSchedule.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGoSchedule(clicked);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.rnview, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.ipProgress = null;
    target.tvContent = null;
    target.tvScheduleBtn = null;
    target.frameLayout = null;

    view7f080283.setOnClickListener(null);
    view7f080283 = null;
  }
}
