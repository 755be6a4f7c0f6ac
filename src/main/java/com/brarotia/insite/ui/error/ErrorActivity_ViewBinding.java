/*
 * Connects ErrorActivity's view fields and click handlers to the views of a layout, and can undo
 * that. The constructors look up each required view by id and store it in the activity's public
 * fields. They also route clicks on back and back_to_login to clickBack and clickBackToLogin.
 * unbind reverses all of this and may be called only once.
 */
package com.brarotia.insite.ui.error;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ErrorActivity_ViewBinding implements Unbinder {
    public ErrorActivity target;

    public View backView;
    public View backToLoginView;

    @UiThread
    public ErrorActivity_ViewBinding(ErrorActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // is of another type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'tvText2'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'tvText3'", TextView.class);
        // A single lookup serves both the field and the click handler, and castView then checks
        // the type.
        view = Utils.findRequiredView(source, R.id.back, "field 'tvBack' and method 'clickBack'");
        target.tvBack = Utils.castView(view, R.id.back, "field 'tvBack'", TextView.class);
        backView = view;
        // All debouncing listeners share one flag, so a second click in the same main-loop pass as
        // the first is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_to_login, "field 'tvBackToLogin' and method 'clickBackToLogin'");
        target.tvBackToLogin = Utils.castView(view, R.id.back_to_login, "field 'tvBackToLogin'", TextView.class);
        backToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBackToLogin(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorActivity target = this.target;
        // Clearing target first makes a second unbind fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvText1 = null;
        target.tvText2 = null;
        target.tvText3 = null;
        target.tvBack = null;
        target.tvBackToLogin = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        backToLoginView.setOnClickListener(null);
        backToLoginView = null;
    }
}
