/*
 * Binds LoginActivity's views and click handlers. The constructor looks up each required view by
 * id in the source view, which defaults to the window's decor view. It stores the views in the
 * activity's fields and routes clicks through DebouncingOnClickListener to the matching method.
 * unbind nulls those fields and removes the listeners. It works once, and a second call throws
 * IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields. It is null after unbind, which is how a repeat call is
   * detected.
   */
  public LoginActivity target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener.
   */
  public View view2131231576;

  public View view2131231232;

  public View view2131231227;

  public View view2131231230;

  public View view2131231681;

  public View view2131231680;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view, so every bound id must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'etSmsCode'", EditText.class);
    // sms_send is both a field and a click target, so it is looked up once and then cast to
    // CountDownTimeView.
    view = Utils.findRequiredView(source, R.id.sms_send, "field 'tvSmsSend' and method 'clickSmsSend'");
    target.tvSmsSend = Utils.castView(view, R.id.sms_send, "field 'tvSmsSend'", CountDownTimeView.class);
    view2131231576 = view;
    // The debouncing listener runs before the handler's own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmsSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "method 'loginSubmit'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_account, "method 'clickAccount'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_go_register, "method 'clickGoRegister'");
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_wechat, "method 'clickWechat'");
    view2131231681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_dingding, "method 'clickDingding'");
    view2131231680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDingding(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three bound fields are nulled here; the listener views are released next.
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvSmsSend = null;

    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131231680.setOnClickListener(null);
    view2131231680 = null;
  }
}
