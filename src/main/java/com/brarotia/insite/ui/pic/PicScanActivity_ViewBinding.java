/*
 * Binds PicScanActivity's pager field to its layout view and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails if
 * the view is missing or of the wrong type.
 */
package com.brarotia.insite.ui.pic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class PicScanActivity_ViewBinding implements Unbinder {
  public PicScanActivity target;

  @UiThread
  public PicScanActivity_ViewBinding(PicScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicScanActivity_ViewBinding(PicScanActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicScanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
