/*
 * Wires the six views of a contact row into ContactAAdapter.ViewHolder through ButterKnife's
 * Unbinder contract: the constructor looks up each id in the row view and casts it, and unbind
 * releases the views again.
 */
package com.brarotia.insite.ui.main.project.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;

public class ContactAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, when the id is missing from source or the view has
   * another type, so item_contact_a must hold all six ids.
   */
  public ContactAAdapter$ViewHolder_ViewBinding(ContactAAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.img_wechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'img_wechat'", ImageView.class);
    target.img_phone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'img_phone'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactAAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of passing silently.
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
