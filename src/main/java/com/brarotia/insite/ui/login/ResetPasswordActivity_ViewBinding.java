/*
 * Connects ResetPasswordActivity to its layout. Each required view is looked up from one root,
 * four activity fields are filled, and five views get click listeners that call the matching
 * activity methods. Those five views are kept here so unbind can remove their listeners after it
 * clears the activity's fields.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  public ResetPasswordActivity target;

  public View viewSmsSend;

  public View viewPasswordBack;

  public View viewBackToLogin;

  public View viewEyePassword;

  public View viewResetSubmit;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or the view has the wrong class. The quoted text
    // names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.forget_password_edit_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'etSmsCode'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_new, "field 'etNewPassword'", EditText.class);
    // sms_send is fetched once and then cast, because one view both fills tvSmsSend and receives
    // the clickSmsSend listener.
    view = Utils.findRequiredView(source, R.id.sms_send, "field 'tvSmsSend' and method 'clickSmsSend'");
    target.tvSmsSend = Utils.castView(view, R.id.sms_send, "field 'tvSmsSend'", CountDownTimeView.class);
    viewSmsSend = view;
    // A debounced click is ignored until the main thread runs the post that re-enables all
    // debounced views. Each of the five handlers here also runs its own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmsSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_back, "method 'clickBack'");
    viewPasswordBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    // back_to_login is wired to clickBackToLogin, which opens LoginActivity.
    view = Utils.findRequiredView(source, R.id.back_to_login, "method 'clickBackToLogin'");
    viewBackToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackToLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_password, "method 'clickEyePassword'");
    viewEyePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEyePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_submit, "method 'resetSubmit'");
    viewResetSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is cleared first, so a second call to unbind throws here instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.etNewPassword = null;
    target.tvSmsSend = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // listener classes.
    viewSmsSend.setOnClickListener(null);
    viewSmsSend = null;
    viewPasswordBack.setOnClickListener(null);
    viewPasswordBack = null;
    viewBackToLogin.setOnClickListener(null);
    viewBackToLogin = null;
    viewEyePassword.setOnClickListener(null);
    viewEyePassword = null;
    viewResetSubmit.setOnClickListener(null);
    viewResetSubmit = null;
  }
}
