/*
 * Fills the image and video-marker fields of DailyDetailImageAdapter.ViewHolder from a grid cell
 * view. Both lookups are required and throw if the id is missing or the view is not an ImageView.
 * unbind nulls both fields and throws on a repeated call.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class DailyDetailImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DailyDetailImageAdapter.ViewHolder target;

    @UiThread
    public DailyDetailImageAdapter$ViewHolder_ViewBinding(DailyDetailImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyDetailImageAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.imgVideo = null;
    }
}
