/*
 * Binds the six views of one contact row into a ContactAAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by id under the row's root view and casts it to the
 * field's type. A row layout that lacks one of these ids therefore fails at bind time, with the
 * quoted field name in the error. unbind clears the same fields and may run only once.
 */
package com.brarotia.insite.ui.main.standard.project.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;

public class ContactAAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  public ContactAAdapter.ViewHolder target;

  @UiThread
  public ContactAAdapter$ViewHolder_ViewBinding(ContactAAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.img_wechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'img_wechat'", ImageView.class);
    target.img_phone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'img_phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.letter = null;
    target.name = null;
    target.mobile = null;
    target.img_wechat = null;
    target.img_phone = null;
  }
}
