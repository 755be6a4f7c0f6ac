/*
 * Looks up the list, side bar and search box in an activity's layout and stores them in its
 * fields, then clears those fields on unbind. Each lookup is required and type-checked, so a
 * layout missing an id or using another view class fails at binding time.
 */
package com.brarotia.insite.ui.communicate;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.communicate.SideBar;

public class CommunicateBookActivity_ViewBinding implements Unbinder {
  public CommunicateBookActivity target;

  @UiThread
  public CommunicateBookActivity_ViewBinding(CommunicateBookActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateBookActivity_ViewBinding(CommunicateBookActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateBookActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSideBar = null;
    target.mEdit = null;
  }
}
