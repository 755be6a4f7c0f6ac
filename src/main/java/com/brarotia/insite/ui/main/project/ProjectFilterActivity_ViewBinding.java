/*
 * Connects a ProjectFilterActivity to its filter layout and later releases it. The constructor
 * looks up the name field and both radio groups as fields. The two date views are both fields and
 * click targets, and radio1 to radio6, reset and submit are click targets only. Each clickable
 * view gets a debouncing listener that calls its handler on the target, and is kept in a private
 * field. unbind, allowed once, nulls the five target fields and detaches all ten listeners.
 */
package com.brarotia.insite.ui.main.project;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.FilterEditText;
import com.brarotia.insite.widget.FilterTextView;

public class ProjectFilterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes a repeated unbind throw.
   */
  private ProjectFilterActivity target;

  /**
   * These fields keep each clicked view so unbind can remove its listener; the names are used as
   * they stand.
   */
  private View view7f0800d5;

  private View view7f0800d3;

  private View view7f08024c;

  private View view7f08024d;

  private View view7f08024e;

  private View view7f08024f;

  private View view7f080250;

  private View view7f080251;

  private View view7f08011f;

  private View view7f08011e;

  public ProjectFilterActivity_ViewBinding(ProjectFilterActivity target) {
    // Binds against the window's decor view, so it needs the content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectFilterActivity_ViewBinding(ProjectFilterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a type mismatch throws, and the quoted text names the field in the
    // message.
    target.ftProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'ftProjectName'", FilterEditText.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radio_group2, "field 'radioGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'ftDateStart' and method 'clickDateStart'");
    target.ftDateStart = Utils.castView(view, R.id.date_start, "field 'ftDateStart'", FilterTextView.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into a FilterTextView before calling clickDateStart,
        // and fails with a message naming both methods if the view has a different type.
        target.clickDateStart(Utils.castParam(p0, "doClick", 0, "clickDateStart", 0, FilterTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'ftDateEnd' and method 'clickDateEnd'");
    target.ftDateEnd = Utils.castView(view, R.id.date_end, "field 'ftDateEnd'", FilterTextView.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateEnd(Utils.castParam(p0, "doClick", 0, "clickDateEnd", 0, FilterTextView.class));
      }
    });
    // The radio buttons are bound only to their click handlers and get no fields on the target.
    view = Utils.findRequiredView(source, R.id.radio1, "method 'clickRadio1'");
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'clickRadio2'");
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'clickRadio3'");
    view7f08024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'clickRadio4'");
    view7f08024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio5, "method 'clickRadio5'");
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio6, "method 'clickRadio6'");
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadio6(p0);
      }
    });
    // The last two bindings are the reset and submit buttons, which both finish the activity with
    // a result.
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'clickReset'");
    view7f08011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ok, "method 'clickSubmit'");
    view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectFilterActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields must not be used by the activity.
    target.ftProjectName = null;
    target.radioGroup1 = null;
    target.radioGroup2 = null;
    target.ftDateStart = null;
    target.ftDateEnd = null;

    // Listeners are removed first, since each anonymous listener holds target; the view references
    // are dropped afterwards.
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
    view7f08024e.setOnClickListener(null);
    view7f08024e = null;
    view7f08024f.setOnClickListener(null);
    view7f08024f = null;
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
  }
}
