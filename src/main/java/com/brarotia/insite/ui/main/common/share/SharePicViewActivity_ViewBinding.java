/*
 * Looks up SharePicViewActivity's right title icon and view pager by ID, failing if either is
 * missing or of the wrong type, and nulls both on unbind. Without an explicit source view, the
 * activity's decor view is searched.
 */
package com.brarotia.insite.ui.main.common.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class SharePicViewActivity_ViewBinding implements Unbinder {
  private SharePicViewActivity target;

  @UiThread
  public SharePicViewActivity_ViewBinding(SharePicViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePicViewActivity_ViewBinding(SharePicViewActivity target, View source) {
    this.target = target;

    target.rightimage = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightimage'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SharePicViewActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightimage = null;
    target.viewPager = null;
  }
}
