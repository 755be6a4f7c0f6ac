/*
 * Binds SharePicListActivity's annotated fields to views found under a root view and routes clicks
 * on the share button to clickSharePhoto through ButterKnife's DebouncingOnClickListener. unbind
 * reverses this exactly once: it nulls every bound field and removes the click listener, and a
 * repeated call throws IllegalStateException.
 */
package com.brarotia.insite.ui.main.standard.project.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class SharePicListActivity_ViewBinding implements Unbinder {
    public SharePicListActivity target;

    /**
     * Kept so that unbind can still reach the share button after the target's fields are cleared.
     */
    public View sharePhotoView;

    @UiThread
    public SharePicListActivity_ViewBinding(SharePicListActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePicListActivity_ViewBinding(final SharePicListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSelectPic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'tvSelectPic'", TextView.class);
        target.tvSelectPicCount = Utils.findRequiredViewAsType(source, R.id.select_pic_count, "field 'tvSelectPicCount'", TextView.class);
        // One lookup serves both the ivSharePhoto field and the click handler; if the view is
        // missing, the exception message names both.
        view = Utils.findRequiredView(source, R.id.share_photo, "field 'ivSharePhoto' and method 'clickSharePhoto'");
        target.ivSharePhoto = Utils.castView(view, R.id.share_photo, "field 'ivSharePhoto'", TextView.class);
        sharePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSharePhoto(v);
            }
        });
        target.llPicLayout = Utils.findRequiredViewAsType(source, R.id.select_pic_layout, "field 'llPicLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SharePicListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the null check above makes any second unbind fail.
        this.target = null;

        target.recyclerView = null;
        target.tvSelectPic = null;
        target.tvSelectPicCount = null;
        target.ivSharePhoto = null;
        target.llPicLayout = null;

        // Removing the listener stops clicks from reaching a target whose fields are now null.
        sharePhotoView.setOnClickListener(null);
        sharePhotoView = null;
    }
}
