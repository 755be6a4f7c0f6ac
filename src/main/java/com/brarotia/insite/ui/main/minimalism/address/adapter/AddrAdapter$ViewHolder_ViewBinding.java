/*
 * Connects a row holder of the address list to its three text views, and later detaches them. The
 * constructor looks up name, addr and distance by id inside the row view, and unbind clears the
 * same fields.
 */
package com.brarotia.insite.ui.main.minimalism.address.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class AddrAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddrAdapter.ViewHolder target;

  @UiThread
  public AddrAdapter$ViewHolder_ViewBinding(AddrAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view has no view with that id of type TextView, so the layout
    // must contain all three.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.addr = null;
    target.distance = null;
  }
}
