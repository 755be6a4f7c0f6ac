/*
 * Connects a user row holder to the avatar, name, position and department views found in its
 * inflated row, and releases those references on unbind. The constructor fails if any of the four
 * ids is missing from the row layout.
 */
package com.brarotia.insite.ui.communicate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;

public class CommunicateAdapter$UserViewHolder_ViewBinding implements Unbinder {
  public CommunicateAdapter.UserViewHolder target;

  @UiThread
  public CommunicateAdapter$UserViewHolder_ViewBinding(CommunicateAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the found view against the given class, so a layout that uses another
    // view type under this id fails here rather than at first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.position = null;
    target.dept = null;
  }
}
