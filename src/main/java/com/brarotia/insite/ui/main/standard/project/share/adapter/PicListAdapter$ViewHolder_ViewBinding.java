/*
 * Finds the seven views of one picture-list row by id and stores them in the row holder's fields;
 * unbind nulls those same fields and, because it clears the target first, throws on a second call.
 */
package com.brarotia.insite.ui.main.standard.project.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class PicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PicListAdapter.ViewHolder target;

  @UiThread
  public PicListAdapter$ViewHolder_ViewBinding(PicListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not the expected class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.icVideo = Utils.findRequiredViewAsType(source, R.id.ic_video, "field 'icVideo'", ImageView.class);
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.zoom_btn, "field 'ivZoom'", ImageView.class);
    target.coatFrame = Utils.findRequiredViewAsType(source, R.id.frame_coat_frame, "field 'coatFrame'", TextView.class);
    target.coatWhite = Utils.findRequiredViewAsType(source, R.id.frame_coat_white, "field 'coatWhite'", TextView.class);
    // selectLayout is the only view kept as a plain View, so any view type is accepted for it.
    target.selectLayout = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout'");
    target.selectIndex = Utils.findRequiredViewAsType(source, R.id.select_index, "field 'selectIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.icVideo = null;
    target.ivZoom = null;
    target.coatFrame = null;
    target.coatWhite = null;
    target.selectLayout = null;
    target.selectIndex = null;
  }
}
