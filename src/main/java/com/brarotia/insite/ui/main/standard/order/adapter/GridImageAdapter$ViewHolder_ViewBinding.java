/*
 * Binds the four views of one GridImageAdapter grid cell by id into its ViewHolder. mImg must be a
 * SquareRoundImageView; the delete, loading and refresh views are bound as plain Views. A missing
 * or mistyped view fails at construction. unbind sets all four fields and the target to null, so
 * calling it twice throws IllegalStateException.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.widget.SquareRoundImageView;
import com.brarotia.insite.R;

public class GridImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GridImageAdapter.ViewHolder target;

  @UiThread
  public GridImageAdapter$ViewHolder_ViewBinding(final GridImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The adapter calls setImageResource and ImageLoader on mImg, so it needs the typed lookup.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'mImg'", SquareRoundImageView.class);
    target.ll_del = Utils.findRequiredView(source, R.id.ll_del, "field 'll_del'");
    target.vIcLoading = Utils.findRequiredView(source, R.id.ic_loading, "field 'vIcLoading'");
    target.vIcFresh = Utils.findRequiredView(source, R.id.ic_refresh, "field 'vIcFresh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GridImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.ll_del = null;
    target.vIcLoading = null;
    target.vIcFresh = null;
  }
}
