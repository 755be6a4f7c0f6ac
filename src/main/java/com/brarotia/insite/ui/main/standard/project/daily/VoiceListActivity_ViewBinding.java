/*
 * Connects VoiceListActivity's annotated fields to their views in a given root and wires the close
 * icon and the empty area to finishActivity. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work, clearing the fields and both click
 * listeners, and can run only once.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class VoiceListActivity_ViewBinding implements Unbinder {
    public VoiceListActivity target;

    public View imgCloseView;
    public View emptyView;

    @UiThread
    public VoiceListActivity_ViewBinding(VoiceListActivity target) {
        // Binding against the decor view means the views can be found only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceListActivity_ViewBinding(final VoiceListActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has the wrong type, so a
        // layout without these views fails here.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'finishActivity'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        // Kept so unbind can detach its click listener.
        imgCloseView = view;
        // Both clickable views call the same finishActivity, so the activity's own fast-click
        // check applies to taps on either view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        target.recyclerViewVoicePlayList = Utils.findRequiredViewAsType(source, R.id.voice_play_list, "field 'recyclerViewVoicePlayList'", RecyclerView.class);
        target.ll_no_sounds = Utils.findRequiredViewAsType(source, R.id.ll_no_sounds, "field 'll_no_sounds'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.empty, "method 'finishActivity'");
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceListActivity target = this.target;
        // A second call finds target cleared and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.tvName = null;
        target.imgClose = null;
        target.recyclerViewVoicePlayList = null;
        target.ll_no_sounds = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
