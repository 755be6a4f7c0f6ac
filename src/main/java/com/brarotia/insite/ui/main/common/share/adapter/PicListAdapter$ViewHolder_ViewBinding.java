/*
 * Connects a PicListAdapter.ViewHolder to its row views. The constructor looks up the image, coat
 * and index views in the row by id and assigns them, and fails if a view is missing or has the
 * wrong type. unbind clears them again.
 */
package com.brarotia.insite.ui.main.common.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class PicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicListAdapter.ViewHolder target;

  @UiThread
  public PicListAdapter$ViewHolder_ViewBinding(PicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.coat = Utils.findRequiredViewAsType(source, R.id.frame_coat, "field 'coat'", TextView.class);
    target.selectIndex = Utils.findRequiredViewAsType(source, R.id.select_index, "field 'selectIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    PicListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.coat = null;
    target.selectIndex = null;
  }
}
