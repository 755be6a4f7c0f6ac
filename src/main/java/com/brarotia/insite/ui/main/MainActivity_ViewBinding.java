/*
 * Binds the main activity's tab container view by ID from a source view and clears it on unbind;
 * the one-argument constructor uses the window's decor view as that source.
 */
package com.brarotia.insite.ui.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.tab.TabContainerView;
import com.brarotia.insite.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabContainerView = Utils.findRequiredViewAsType(source, R.id.tab_containerview_main, "field 'tabContainerView'", TabContainerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabContainerView = null;
  }
}
