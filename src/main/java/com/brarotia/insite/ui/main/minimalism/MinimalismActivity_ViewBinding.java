/*
 * Binds MinimalismActivity's title bar from R.id.frame_title into its titleBar field and clears
 * that field on unbind.
 */
package com.brarotia.insite.ui.main.minimalism;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.BaseTitleBar;

public class MinimalismActivity_ViewBinding implements Unbinder {
  public MinimalismActivity activity;

  @UiThread
  public MinimalismActivity_ViewBinding(MinimalismActivity activity) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MinimalismActivity_ViewBinding(MinimalismActivity activity, View source) {
    this.activity = activity;

    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.frame_title, "field 'titleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinimalismActivity activity = this.activity;
    // A second unbind finds activity already null and throws instead of clearing fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleBar = null;
  }
}
