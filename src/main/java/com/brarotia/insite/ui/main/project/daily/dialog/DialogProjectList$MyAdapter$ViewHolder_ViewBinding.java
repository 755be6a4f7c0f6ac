/*
 * Binds text1 and text2 of a project-list row holder and clears them on unbind. The target
 * reference is dropped on the first unbind, so a second call throws IllegalStateException.
 */
package com.brarotia.insite.ui.main.project.daily.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class DialogProjectList$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogProjectList.MyAdapter.ViewHolder target;

  public DialogProjectList$MyAdapter$ViewHolder_ViewBinding(
      DialogProjectList.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the view is missing or is not a TextView.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogProjectList.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
  }
}
