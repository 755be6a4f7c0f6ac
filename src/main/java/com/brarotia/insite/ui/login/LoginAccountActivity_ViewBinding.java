/*
 * Fills LoginAccountActivity's two text fields from a layout. It routes three clickable views,
 * login_submit, login_phone and forget_password, to loginSubmit, clickAccount and
 * clickForgetPassword. The clickable views get no field on the activity, so this class keeps them
 * in order to detach them later. unbind clears everything and throws if run twice.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class LoginAccountActivity_ViewBinding implements Unbinder {
    public LoginAccountActivity target;

    public View loginSubmitView;
    public View loginPhoneView;
    public View forgetPasswordView;

    @UiThread
    public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
        // Uses the decor view as the root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups: a missing id, or a view that is not an EditText, raises an error
        // naming the field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.login_edit_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_submit, "method 'loginSubmit'");
        loginSubmitView = view;
        // All debouncing listeners share one flag, so a second tap in the same main-loop pass is
        // ignored. This matters here because loginSubmit has no fast-click guard of its own.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginSubmit(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone, "method 'clickAccount'");
        loginPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAccount(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "method 'clickForgetPassword'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickForgetPassword(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAccountActivity target = this.target;
        // Clearing target first makes a repeated unbind fail before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;

        // Detaching the listeners stops the views from referencing the activity through them.
        loginSubmitView.setOnClickListener(null);
        loginSubmitView = null;
        loginPhoneView.setOnClickListener(null);
        loginPhoneView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
