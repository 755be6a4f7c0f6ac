/*
 * Binds the two TextViews of a DialogProjectList list row into its ViewHolder and clears them
 * again. The constructor looks up text1 and text2 in the row view and stores them in the holder's
 * fields. unbind nulls those fields and the stored target.
 */
package com.brarotia.insite.ui.main.standard.project.daily.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class DialogProjectList$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DialogProjectList.MyAdapter.ViewHolder target;

  @UiThread
  public DialogProjectList$MyAdapter$ViewHolder_ViewBinding(
      DialogProjectList.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProjectList.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
  }
}
