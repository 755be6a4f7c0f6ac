/*
 * Finds the seven overlay and image views of a NewDailyImageAdapter.ViewHolder by id in the
 * inflated row and stores them in the holder's public fields. unbind clears them again.
 * findRequiredView throws if the layout lacks any of these ids.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.widget.SquareRoundImageView;
import com.brarotia.insite.R;

public class NewDailyImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewDailyImageAdapter.ViewHolder target;

  @UiThread
  public NewDailyImageAdapter$ViewHolder_ViewBinding(NewDailyImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only mImg is cast-checked to SquareRoundImageView; the other six are kept as plain View.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'mImg'", SquareRoundImageView.class);
    target.ll_del = Utils.findRequiredView(source, R.id.ll_del, "field 'll_del'");
    target.vIcVideo = Utils.findRequiredView(source, R.id.ic_video, "field 'vIcVideo'");
    target.vIcLoading = Utils.findRequiredView(source, R.id.ic_loading, "field 'vIcLoading'");
    target.vIcFresh = Utils.findRequiredView(source, R.id.ic_refresh, "field 'vIcFresh'");
    target.tv_loading = Utils.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_refresh = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDailyImageAdapter.ViewHolder target = this.target;
    // target is set to null just after this check, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.ll_del = null;
    target.vIcVideo = null;
    target.vIcLoading = null;
    target.vIcFresh = null;
    target.tv_loading = null;
    target.tv_refresh = null;
  }
}
