/*
 * Binds MapActivity's views and submit click for Butter Knife. The constructor looks up each
 * required view under the given root and fails if one is missing or has the wrong type. It then
 * wires the submit view to clickSubmit through a debouncing listener. unbind undoes this once,
 * clearing the fields and the listener.
 */
package com.brarotia.insite.ui.main.minimalism.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.amap.MyMap;
import com.brarotia.insite.R;

public class MapActivity_ViewBinding implements Unbinder {
  public MapActivity target;

  public View viewSubmit;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.myMap = Utils.findRequiredViewAsType(source, R.id.my_map, "field 'myMap'", MyMap.class);
    target.tvAddrName = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'tvAddrName'", TextView.class);
    target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.addr_detail, "field 'tvAddrDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMap = null;
    target.tvAddrName = null;
    target.tvAddrDetail = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
