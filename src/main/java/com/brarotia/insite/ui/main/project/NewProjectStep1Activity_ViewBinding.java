/*
 * Connects NewProjectStep1Activity to its layout by looking up each annotated field by id in the
 * source view and assigning it. Each click handler is attached as a DebouncingOnClickListener that
 * forwards to the matching activity method. Lookups are required, so a missing id or a wrong view
 * type fails with the description string that names the field or method. Views that received
 * listeners are kept so unbind can detach those listeners and null every field, ending the
 * binding.
 */
package com.brarotia.insite.ui.main.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.FilterTextView;
import com.brarotia.insite.widget.ItemInput;
import com.brarotia.insite.widget.ItemSelect;

public class NewProjectStep1Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that was already released.
   */
  private NewProjectStep1Activity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View projectStatusView;
  private View dateStartView;
  private View dateEndView;
  private View projectAddrView;
  private View mainHeadView;
  private View submitView;

  public NewProjectStep1Activity_ViewBinding(NewProjectStep1Activity target) {
    // Binds against the activity's decor view, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewProjectStep1Activity_ViewBinding(final NewProjectStep1Activity target, View source) {
    this.target = target;

    target.iiProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'iiProjectName'", ItemInput.class);
    target.iiProjectCoding = Utils.findRequiredViewAsType(source, R.id.project_coding, "field 'iiProjectCoding'", ItemInput.class);
    View view;
    // A single lookup serves both the field and the click handler: the view is cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.project_status, "field 'iiProjectStatus' and method 'clickProjectStatus'");
    target.iiProjectStatus = Utils.castView(view, R.id.project_status, "field 'iiProjectStatus'", ItemSelect.class);
    projectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectStatus(p0);
      }
    });
    target.iiProjectArea = Utils.findRequiredViewAsType(source, R.id.project_area, "field 'iiProjectArea'", ItemInput.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'iiDateStart' and method 'clickDate'");
    target.iiDateStart = Utils.castView(view, R.id.date_start, "field 'iiDateStart'", FilterTextView.class);
    dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the clicked view to FilterTextView for clickDate. Both date views share the
        // handler, and this argument tells the activity which one was tapped.
        target.clickDate(Utils.castParam(p0, "doClick", 0, "clickDate", 0, FilterTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'iiDateEnd' and method 'clickDate'");
    target.iiDateEnd = Utils.castView(view, R.id.date_end, "field 'iiDateEnd'", FilterTextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate(Utils.castParam(p0, "doClick", 0, "clickDate", 0, FilterTextView.class));
      }
    });
    target.iiPeriodDay = Utils.findRequiredViewAsType(source, R.id.period_day, "field 'iiPeriodDay'", ItemSelect.class);
    view = Utils.findRequiredView(source, R.id.project_addr, "field 'iiProjectAddr' and method 'clickAddr'");
    target.iiProjectAddr = Utils.castView(view, R.id.project_addr, "field 'iiProjectAddr'", ItemSelect.class);
    projectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddr(p0);
      }
    });
    target.iiSpecificLocation = Utils.findRequiredViewAsType(source, R.id.specific_location, "field 'iiSpecificLocation'", ItemInput.class);
    target.iiGeneralRemark = Utils.findRequiredViewAsType(source, R.id.general_remark, "field 'iiGeneralRemark'", ItemInput.class);
    target.llMainHeadLayout = Utils.findRequiredViewAsType(source, R.id.main_head_layout, "field 'llMainHeadLayout'", LinearLayout.class);
    target.tvAddMainHead = Utils.findRequiredViewAsType(source, R.id.add_main_head, "field 'tvAddMainHead'", TextView.class);
    // Only a click handler is attached here; no field keeps this view.
    view = Utils.findRequiredView(source, R.id.main_head, "method 'clickMainHead'");
    mainHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMainHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewProjectStep1Activity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.iiProjectName = null;
    target.iiProjectCoding = null;
    target.iiProjectStatus = null;
    target.iiProjectArea = null;
    target.iiDateStart = null;
    target.iiDateEnd = null;
    target.iiPeriodDay = null;
    target.iiProjectAddr = null;
    target.iiSpecificLocation = null;
    target.iiGeneralRemark = null;
    target.llMainHeadLayout = null;
    target.tvAddMainHead = null;

    // Each listener is removed before its view reference is dropped.
    projectStatusView.setOnClickListener(null);
    projectStatusView = null;
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    projectAddrView.setOnClickListener(null);
    projectAddrView = null;
    mainHeadView.setOnClickListener(null);
    mainHeadView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
