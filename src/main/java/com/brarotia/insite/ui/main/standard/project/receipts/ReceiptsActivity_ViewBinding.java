/*
 * Stores ReceiptsActivity's two section layouts and two empty-state images in its fields, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, so it
 * works only once the activity's content view is in place. unbind may run only once, because
 * target is emptied on the first call.
 */
package com.brarotia.insite.ui.main.standard.project.receipts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ReceiptsActivity_ViewBinding implements Unbinder {
  public ReceiptsActivity target;

  @UiThread
  public ReceiptsActivity_ViewBinding(ReceiptsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptsActivity_ViewBinding(ReceiptsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing from the view tree
    // or the view has another class.
    target.llEnginLayout = Utils.findRequiredViewAsType(source, R.id.engin_layout, "field 'llEnginLayout'", LinearLayout.class);
    target.ivEnginEmpty = Utils.findRequiredViewAsType(source, R.id.engin_empty, "field 'ivEnginEmpty'", ImageView.class);
    target.llCheckLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'llCheckLayout'", LinearLayout.class);
    target.ivCheckEmpty = Utils.findRequiredViewAsType(source, R.id.check_empty, "field 'ivCheckEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views.
    target.llEnginLayout = null;
    target.ivEnginEmpty = null;
    target.llCheckLayout = null;
    target.ivCheckEmpty = null;
  }
}
