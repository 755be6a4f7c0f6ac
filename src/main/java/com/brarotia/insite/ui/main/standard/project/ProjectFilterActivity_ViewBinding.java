/*
 * Binds the filter screen's views into ProjectFilterActivity's fields and connects twelve
 * clickable views to its handlers: the two date fields, the manager delete icon and manager row,
 * six status radio buttons, and the reset and submit buttons. The constructors look up each id
 * under a root view, which defaults to the window's decor view. Each clickable view is kept in a
 * field of this object. unbind may run only once; it nulls the activity's view fields and removes
 * every listener through those kept views.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.widget.FilterEditText;
import com.brarotia.insite.widget.FilterTextView;
import com.brarotia.insite.R;

public class ProjectFilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings are already
   * cleared.
   */
  public ProjectFilterActivity target;

  public View dateStartView;

  public View dateEndView;

  public View managerDelView;

  public View radio1View;

  public View radio2View;

  public View radio3View;

  public View radio4View;

  public View radio5View;

  public View radio6View;

  public View managerLayoutView;

  public View resetView;

  public View okView;

  @UiThread
  public ProjectFilterActivity_ViewBinding(ProjectFilterActivity target) {
    // Rooting the lookups at the decor view finds any id in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFilterActivity_ViewBinding(final ProjectFilterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time, with the quoted description, if the id is missing or
    // the view has another type.
    target.ftProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'ftProjectName'", FilterEditText.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radio_group2, "field 'radioGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'ftDateStart' and method 'clickDateStart'");
    // The date field is found once as a plain View for its listener, then cast separately to
    // FilterTextView for the activity field. The cast fails if the layout holds a different view
    // type.
    target.ftDateStart = Utils.castView(view, R.id.date_start, "field 'ftDateStart'", FilterTextView.class);
    dateStartView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks
    // before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickDateStart takes a FilterTextView, so the clicked view is cast first. The names and
        // positions passed in only describe the parameters in the error raised when the cast
        // fails.
        target.clickDateStart(Utils.castParam(p0, "doClick", 0, "clickDateStart", 0, FilterTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'ftDateEnd' and method 'clickDateEnd'");
    target.ftDateEnd = Utils.castView(view, R.id.date_end, "field 'ftDateEnd'", FilterTextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateEnd(Utils.castParam(p0, "doClick", 0, "clickDateEnd", 0, FilterTextView.class));
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'tvManagerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manager_del, "field 'ivManagerDel' and method 'clickManagerDel'");
    target.ivManagerDel = Utils.castView(view, R.id.manager_del, "field 'ivManagerDel'", ImageView.class);
    managerDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManagerDel(p0);
      }
    });
    target.layout_order_type = Utils.findRequiredViewAsType(source, R.id.layout_order_type, "field 'layout_order_type'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The radio buttons are bound only for their clicks; the activity reaches them through
    // findViewById when initData needs to click one.
    view = Utils.findRequiredView(source, R.id.radio1, "method 'clickRadio1'");
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'clickRadio2'");
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'clickRadio3'");
    radio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'clickRadio4'");
    radio4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio5, "method 'clickRadio5'");
    radio5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio6, "method 'clickRadio6'");
    radio6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio6(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_manager, "method 'clickManager'");
    managerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickManager takes no parameter, so the clicked view is not passed on.
        target.clickManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'clickReset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ok, "method 'clickSubmit'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFilterActivity target = this.target;
    // A second unbind throws instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ftProjectName = null;
    target.radioGroup1 = null;
    target.radioGroup2 = null;
    target.ftDateStart = null;
    target.ftDateEnd = null;
    target.tvManagerName = null;
    target.ivManagerDel = null;
    target.layout_order_type = null;
    target.tv_status = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were just set to null.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    managerDelView.setOnClickListener(null);
    managerDelView = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    radio3View.setOnClickListener(null);
    radio3View = null;
    radio4View.setOnClickListener(null);
    radio4View = null;
    radio5View.setOnClickListener(null);
    radio5View = null;
    radio6View.setOnClickListener(null);
    radio6View = null;
    managerLayoutView.setOnClickListener(null);
    managerLayoutView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
