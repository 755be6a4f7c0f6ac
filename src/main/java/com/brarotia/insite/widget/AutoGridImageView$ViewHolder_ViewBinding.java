/*
 * Binds the three views of an AutoGridImageView.ViewHolder. The constructor looks up img,
 * img_video and text in the item view and stores them in the holder, and fails if an id is missing
 * or has the wrong type. unbind clears those fields once.
 */
package com.brarotia.insite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class AutoGridImageView$ViewHolder_ViewBinding implements Unbinder {
  public AutoGridImageView.ViewHolder target;

  @UiThread
  public AutoGridImageView$ViewHolder_ViewBinding(AutoGridImageView.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'videoView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoGridImageView.ViewHolder target = this.target;
    // The first call nulls target, so a second unbind throws here; each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.videoView = null;
    target.textView = null;
  }
}
