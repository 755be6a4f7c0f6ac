/*
 * Binds the fragment's ViewPager and TabLayout from the given root view with ButterKnife and nulls
 * both on unbind, which may run only once. A missing id throws IllegalStateException at bind time.
 */
package com.brarotia.insite.ui.main.standard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brarotia.insite.R;

public class MainStandardFragment_ViewBinding implements Unbinder {
  public MainStandardFragment fragment;

  @UiThread
  public MainStandardFragment_ViewBinding(MainStandardFragment fragment, View source) {
    this.fragment = fragment;

    // Each typed lookup also casts to the given class, so a view of another type under the id
    // fails here.
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainStandardFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.viewPager = null;
    fragment.tabLayout = null;
  }
}
