/*
 * Binds each view field of ProjectDailyAdapter.ViewHolder from an inflated row and later releases
 * them. The constructor looks up all sixteen fields by resource id under source. unbind then nulls
 * the same sixteen fields. A binding can be released only once: the second call finds target
 * already null and throws.
 */
package com.brarotia.insite.ui.main.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.AutoGridImageView;
import com.brarotia.insite.widget.CollapsibleTextView;

public class ProjectDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and nulled by unbind, which is how a
   * repeated unbind is detected.
   */
  private ProjectDailyAdapter.ViewHolder target;

  /**
   * Every lookup is required. Butter Knife raises an error naming the quoted field when the id is
   * not found under source, so a layout missing any of these ids fails at bind time rather than
   * leaving a null field. The AsType form also checks the view's class.
   */
  @UiThread
  public ProjectDailyAdapter$ViewHolder_ViewBinding(ProjectDailyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.can_view = Utils.findRequiredViewAsType(source, R.id.can_view, "field 'can_view'", TextView.class);
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
    target.project_info = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'project_info'", CollapsibleTextView.class);
    target.gridImageView = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'gridImageView'", AutoGridImageView.class);
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
    target.seeAllFile = Utils.findRequiredViewAsType(source, R.id.see_all_file, "field 'seeAllFile'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    // comentTitle is declared as a plain View, so it is fetched without a type check.
    target.comentTitle = Utils.findRequiredView(source, R.id.comment_title, "field 'comentTitle'");
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.see_all = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'see_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDailyAdapter.ViewHolder target = this.target;
    // A second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.img = null;
    target.imgWeather = null;
    target.temperature = null;
    target.name = null;
    target.info = null;
    target.can_view = null;
    target.project_name = null;
    target.project_info = null;
    target.gridImageView = null;
    target.fileLayout = null;
    target.seeAllFile = null;
    target.comment = null;
    target.share = null;
    target.comentTitle = null;
    target.commentLayout = null;
    target.see_all = null;
  }
}
