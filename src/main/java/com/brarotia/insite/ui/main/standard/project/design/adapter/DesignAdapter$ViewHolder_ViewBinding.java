/*
 * Binds the thumbnail and video-badge views of one design-grid row into a
 * DesignAdapter.ViewHolder, then clears them again in unbind. The constructor fills the fields,
 * and unbind may run only once per binding.
 */
package com.brarotia.insite.ui.main.standard.project.design.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.widget.SquareRoundImageView;
import com.brarotia.insite.R;

public class DesignAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DesignAdapter.ViewHolder target;

  @UiThread
  public DesignAdapter$ViewHolder_ViewBinding(DesignAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field if the id is missing from
    // source or the view has another type, so a layout without img or img_video fails when the
    // holder is created.
    target.squareRoundImageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'squareRoundImageView'", SquareRoundImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call lands here and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareRoundImageView = null;
    target.imgVideo = null;
  }
}
