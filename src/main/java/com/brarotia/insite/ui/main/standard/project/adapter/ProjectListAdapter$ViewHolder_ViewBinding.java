/*
 * Binds the seven views of a project list row from an inflated item view into the fields of
 * ProjectListAdapter.ViewHolder, and clears them again on unbind. The constructor finds each view
 * by id in the source view and casts it to the field's type. unbind nulls the same fields and can
 * succeed only once, because it drops the stored target on the first call.
 */
package com.brarotia.insite.ui.main.standard.project.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemProgress;

public class ProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null once unbind has run.
   */
  public ProjectListAdapter.ViewHolder target;

  @UiThread
  public ProjectListAdapter$ViewHolder_ViewBinding(ProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes its field name so the failure raised for a missing id or a wrong view
    // type points at that field; a layout change therefore breaks here rather than at first use.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.project_status = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'project_status'", TextView.class);
    target.projectProgress = Utils.findRequiredViewAsType(source, R.id.project_progress, "field 'projectProgress'", ItemProgress.class);
    target.projectPeriod = Utils.findRequiredViewAsType(source, R.id.project_period, "field 'projectPeriod'", TextView.class);
    target.projectArea = Utils.findRequiredViewAsType(source, R.id.project_area, "field 'projectArea'", TextView.class);
    target.userImgLayout = Utils.findRequiredViewAsType(source, R.id.user_img_layout, "field 'userImgLayout'", LinearLayout.class);
    target.userNames = Utils.findRequiredViewAsType(source, R.id.user_names, "field 'userNames'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.project_status = null;
    target.projectProgress = null;
    target.projectPeriod = null;
    target.projectArea = null;
    target.userImgLayout = null;
    target.userNames = null;
  }
}
