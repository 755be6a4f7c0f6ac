/*
 * Assigns the fifteen views of a daily-report row to the fields of DailyListAdapter.ViewHolder and
 * later releases them. The constructor finds each view in source by id, checks its class and
 * stores it. Unbind then drops the holder reference and sets every one of those fields back to
 * null.
 */
package com.brarotia.insite.ui.main.project.daily.adapter;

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

public class DailyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyListAdapter.ViewHolder target;

  @UiThread
  public DailyListAdapter$ViewHolder_ViewBinding(DailyListAdapter.ViewHolder target, View source) {
    // The holder is kept so unbind can reach it later; it is the only state this object has.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
    // project_info must be a CollapsibleTextView in the layout, or the lookup fails with a message
    // naming the field.
    target.project_info = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'project_info'", CollapsibleTextView.class);
    // The id and the field name differ here: the view is found under project_img, and the message
    // string names gridImageView.
    target.gridImageView = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'gridImageView'", AutoGridImageView.class);
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
    target.seeAllFile = Utils.findRequiredViewAsType(source, R.id.see_all_file, "field 'seeAllFile'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.comentTitle = Utils.findRequiredViewAsType(source, R.id.coment_title, "field 'comentTitle'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.see_all = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'see_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyListAdapter.ViewHolder target = this.target;
    // Unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call fails at the check above instead
    // of writing into the holder again.
    this.target = null;

    target.img = null;
    target.imgWeather = null;
    target.temperature = null;
    target.name = null;
    target.info = null;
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
