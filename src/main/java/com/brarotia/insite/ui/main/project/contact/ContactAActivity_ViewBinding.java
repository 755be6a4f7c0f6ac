/*
 * Binds ContactAActivity's empty view and RecyclerView by id, and clears them on unbind. The
 * one-argument constructor searches the whole window, starting from its decor view. Each lookup
 * throws if the id is missing, and the RecyclerView lookup also throws if the view has another
 * type.
 */
package com.brarotia.insite.ui.main.project.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ContactAActivity_ViewBinding implements Unbinder {
  private ContactAActivity target;

  @UiThread
  public ContactAActivity_ViewBinding(ContactAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAActivity_ViewBinding(ContactAActivity target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recyclerView = null;
  }
}
