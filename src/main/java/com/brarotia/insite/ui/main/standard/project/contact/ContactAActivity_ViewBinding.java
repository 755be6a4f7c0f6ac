/*
 * Binds ContactAActivity's empty layout and RecyclerView by id and nulls both on unbind. The
 * one-argument constructor searches the activity's whole window decor view.
 */
package com.brarotia.insite.ui.main.standard.project.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ContactAActivity_ViewBinding implements Unbinder {
  public ContactAActivity target;

  @UiThread
  public ContactAActivity_ViewBinding(ContactAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAActivity_ViewBinding(ContactAActivity target, View source) {
    this.target = target;

    // emptyLayout is found as a plain View, so unlike recyclerView it gets no type check.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAActivity target = this.target;
    // Unbinding works only once, because the target is dropped after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recyclerView = null;
  }
}
