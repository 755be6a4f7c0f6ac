/*
 * Looks up ProjectMemberManager's four views in a source view, stores them in its public fields
 * and routes the part A add and member select buttons to its click methods. unbind undoes both and
 * may run only once.
 */
package com.brarotia.insite.ui.main.standard.project.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

/**
 * Binds ProjectMemberManager's member views and clicks, in the shape butterknife-compiler generates.
 */
public class ProjectMemberManager_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProjectMemberManager target;

  /**
   * Kept only so unbind can detach the click listener; memberSelectView serves the same purpose.
   */
  private View partAAddView;

  private View memberSelectView;

  @UiThread
  public ProjectMemberManager_ViewBinding(final ProjectMemberManager target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source lacks the id, and the message names the field or method. A
    // layout without these ids fails here.
    target.llPartA = Utils.findRequiredViewAsType(source, R.id.part_a_layout, "field 'llPartA'", LinearLayout.class);
    target.llProjectMember = Utils.findRequiredViewAsType(source, R.id.project_member, "field 'llProjectMember'", LinearLayout.class);
    target.emptyLayout1 = Utils.findRequiredView(source, R.id.empty_layout1, "field 'emptyLayout1'");
    target.emptyLayout2 = Utils.findRequiredView(source, R.id.empty_layout2, "field 'emptyLayout2'");
    view = Utils.findRequiredView(source, R.id.part_a_add, "method 'clickPartA'");
    partAAddView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPartA(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_member_select, "method 'clickProjectMemberSelect'");
    memberSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectMemberSelect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMemberManager target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPartA = null;
    target.llProjectMember = null;
    target.emptyLayout1 = null;
    target.emptyLayout2 = null;

    partAAddView.setOnClickListener(null);
    partAAddView = null;
    memberSelectView.setOnClickListener(null);
    memberSelectView = null;
  }
}
