/*
 * Looks up the four section views of ReceiptsActivity by id, under the given root or under the
 * window's decor view when only the activity is passed, and stores them in its fields. unbind
 * nulls those fields and throws if it is called a second time.
 */
package com.brarotia.insite.ui.main.project.receipts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ReceiptsActivity_ViewBinding implements Unbinder {
  private ReceiptsActivity target;

  public ReceiptsActivity_ViewBinding(ReceiptsActivity target) {
    // The decor view is used as the root, so the content layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptsActivity_ViewBinding(ReceiptsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.llEnginLayout = Utils.findRequiredViewAsType(source, R.id.engin_layout, "field 'llEnginLayout'", LinearLayout.class);
    target.ivEnginEmpty = Utils.findRequiredViewAsType(source, R.id.engin_empty, "field 'ivEnginEmpty'", ImageView.class);
    target.llCheckLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'llCheckLayout'", LinearLayout.class);
    target.ivCheckEmpty = Utils.findRequiredViewAsType(source, R.id.check_empty, "field 'ivCheckEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReceiptsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEnginLayout = null;
    target.ivEnginEmpty = null;
    target.llCheckLayout = null;
    target.ivCheckEmpty = null;
  }
}
