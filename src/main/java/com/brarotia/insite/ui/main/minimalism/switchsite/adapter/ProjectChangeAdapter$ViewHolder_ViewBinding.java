/*
 * Fills the five view fields of a ProjectChangeAdapter row holder from the row's item view with
 * ButterKnife, and clears them on unbind, which may run only once.
 */
package com.brarotia.insite.ui.main.minimalism.switchsite.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ProjectChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProjectChangeAdapter.ViewHolder target;

  @UiThread
  public ProjectChangeAdapter$ViewHolder_ViewBinding(ProjectChangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id; the typed variants
    // also cast to the given class.
    target.tagBg = Utils.findRequiredView(source, R.id.tag_bg, "field 'tagBg'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectChangeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagBg = null;
    target.name = null;
    target.status = null;
    target.addr = null;
    target.distance = null;
  }
}
