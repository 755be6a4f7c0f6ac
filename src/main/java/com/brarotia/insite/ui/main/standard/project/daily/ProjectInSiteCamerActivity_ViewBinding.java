/*
 * Binds the camera-adding screen's five views by id into ProjectInSiteCamerActivity fields and
 * nulls them on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is missing or the view has another type, and unbind throws when it is called a
 * second time.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ProjectInSiteCamerActivity_ViewBinding implements Unbinder {
  public ProjectInSiteCamerActivity target;

  @UiThread
  public ProjectInSiteCamerActivity_ViewBinding(ProjectInSiteCamerActivity target) {
    // Searches the decor view, so the layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectInSiteCamerActivity_ViewBinding(ProjectInSiteCamerActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a mismatched view type throws here.
    target.tv_device_num = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tv_device_num'", TextView.class);
    target.et_ser_num = Utils.findRequiredViewAsType(source, R.id.et_ser_num, "field 'et_ser_num'", EditText.class);
    target.et_vertify_num = Utils.findRequiredViewAsType(source, R.id.et_vertify_num, "field 'et_vertify_num'", EditText.class);
    target.et_camer_title = Utils.findRequiredViewAsType(source, R.id.et_camer_title, "field 'et_camer_title'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInSiteCamerActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_device_num = null;
    target.et_ser_num = null;
    target.et_vertify_num = null;
    target.et_camer_title = null;
    target.submit = null;
  }
}
