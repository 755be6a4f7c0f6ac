/*
 * Looks up the pick icon and the pager in SharePicSelectActivity by id, assigns them to its
 * fields, and sets them back to null on unbind.
 */
package com.brarotia.insite.ui.main.standard.project.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

/**
 * Implementation of {@link Unbinder} for {@link SharePicSelectActivity}.
 */
public class SharePicSelectActivity_ViewBinding implements Unbinder {
    public SharePicSelectActivity activity;

    @UiThread
    public SharePicSelectActivity_ViewBinding(SharePicSelectActivity activity) {
        // Uses the window's decor view as the root for the id lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SharePicSelectActivity_ViewBinding(SharePicSelectActivity activity, View source) {
        this.activity = activity;

        // Fails at once with an exception if the id is missing or the view has a different type.
        activity.rightimage = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightimage'", ImageView.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding is allowed once. A second call finds the activity cleared and throws.
        SharePicSelectActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.rightimage = null;
        activity.viewPager = null;
    }
}
