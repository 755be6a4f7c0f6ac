/*
 * Fills the four comment row fields of CommentAdapter.ViewHolder from the row view: avatar, name,
 * time and content. Each lookup is required, so a row layout missing one of these ids or holding
 * the wrong view type fails when the holder is built. unbind clears the fields and throws if
 * called again.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CommentAdapter.ViewHolder target;

    @UiThread
    public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView, matching the field type the holder declares.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.ViewHolder target = this.target;
        // Clearing target first makes any later call take this branch.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.name = null;
        target.time = null;
        target.content = null;
    }
}
