/*
 * Looks up the four views of a VoiceUrlListAdapter.ViewHolder by id, failing if one is missing or
 * of the wrong type, and sets them back to null on unbind.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brarotia.insite.R;

public class VoiceUrlListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VoiceUrlListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required, so a row layout without one of these ids
   * fails here.
   */
  @UiThread
  public VoiceUrlListAdapter$ViewHolder_ViewBinding(VoiceUrlListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.lottieAnimationView_play = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView_play, "field 'lottieAnimationView_play'", LottieAnimationView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceUrlListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_play = null;
    target.iv_delete = null;
    target.lottieAnimationView_play = null;
    target.tv_length = null;
  }
}
