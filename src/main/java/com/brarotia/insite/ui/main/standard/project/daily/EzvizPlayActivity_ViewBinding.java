/*
 * Looks up fifteen views of an EzvizPlayActivity by resource id, stores each in a matching public
 * field of that activity, and clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches any root view it
 * is given. Each lookup throws if the id is absent or the view has another type, so the layout
 * must contain every id listed. unbind may be called once, and a second call throws.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class EzvizPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public EzvizPlayActivity target;

  @UiThread
  public EzvizPlayActivity_ViewBinding(EzvizPlayActivity target) {
    // Passes the decor view so the lookups cover the whole window; the layout must already be
    // inflated, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EzvizPlayActivity_ViewBinding(EzvizPlayActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the exception message when this id is missing or the
    // view is not a RelativeLayout.
    target.layout_gesture = Utils.findRequiredViewAsType(source, R.id.layout_gesture, "field 'layout_gesture'", RelativeLayout.class);
    // The field name and the id differ here: mRealPlaySv is bound to remoteplayback_sv.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_sv, "field 'mRealPlaySv'", SurfaceView.class);
    target.ptzTopBtn = Utils.findRequiredViewAsType(source, R.id.ptz_top_btn, "field 'ptzTopBtn'", ImageButton.class);
    target.ptzBottomBtn = Utils.findRequiredViewAsType(source, R.id.ptz_bottom_btn, "field 'ptzBottomBtn'", ImageButton.class);
    target.ptzLeftBtn = Utils.findRequiredViewAsType(source, R.id.ptz_left_btn, "field 'ptzLeftBtn'", ImageButton.class);
    target.ptzRightBtn = Utils.findRequiredViewAsType(source, R.id.ptz_right_btn, "field 'ptzRightBtn'", ImageButton.class);
    target.ptz_flip = Utils.findRequiredViewAsType(source, R.id.ptz_flip, "field 'ptz_flip'", TextView.class);
    target.mFullscreenButton = Utils.findRequiredViewAsType(source, R.id.fullscreen_button, "field 'mFullscreenButton'", TextView.class);
    target.ptz_control_ly = Utils.findRequiredViewAsType(source, R.id.ptz_control_ly, "field 'ptz_control_ly'", FrameLayout.class);
    target.id_button_and_filp = Utils.findRequiredViewAsType(source, R.id.id_button_and_filp, "field 'id_button_and_filp'", RelativeLayout.class);
    target.ll_ptz_flip = Utils.findRequiredViewAsType(source, R.id.ll_ptz_flip, "field 'll_ptz_flip'", LinearLayout.class);
    target.ll_fullscreen_button = Utils.findRequiredViewAsType(source, R.id.ll_fullscreen_button, "field 'll_fullscreen_button'", LinearLayout.class);
    target.tv_exit_full_screen = Utils.findRequiredViewAsType(source, R.id.tv_exit_full_screen, "field 'tv_exit_full_screen'", TextView.class);
    target.rl_circle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rl_circle'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any field is touched, so a later unbind reaches the null check
    // and throws IllegalStateException.
    EzvizPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.layout_gesture = null;
    target.mRealPlaySv = null;
    target.ptzTopBtn = null;
    target.ptzBottomBtn = null;
    target.ptzLeftBtn = null;
    target.ptzRightBtn = null;
    target.ptz_flip = null;
    target.mFullscreenButton = null;
    target.ptz_control_ly = null;
    target.id_button_and_filp = null;
    target.ll_ptz_flip = null;
    target.ll_fullscreen_button = null;
    target.tv_exit_full_screen = null;
    target.rl_circle = null;
    target.pb = null;
  }
}
