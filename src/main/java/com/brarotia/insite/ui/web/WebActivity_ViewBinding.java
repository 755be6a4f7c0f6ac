/*
 * Binds WebActivity's web view and progress bar by view id when constructed, and clears them again
 * in unbind, which can run only once per binding.
 */
package com.brarotia.insite.ui.web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.widget.X5WebView;
import com.brarotia.insite.R;

public class WebActivity_ViewBinding implements Unbinder {

    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Looks the views up in the activity's decor view, so the content view must already be
        // set.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, naming
        // the field in its message.
        target.mX5View = Utils.findRequiredViewAsType(source, R.id.common_x5, "field 'mX5View'", X5WebView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.common_progress, "field 'mProgressView'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mX5View = null;
        target.mProgressView = null;
    }
}
