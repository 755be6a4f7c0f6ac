/*
 * Connects RegisterActivity to its layout. Each required view is looked up from one root and
 * stored in the activity's fields, and click listeners are attached that call the matching
 * activity methods. Every view with a listener is also kept in this object so unbind can detach
 * it. unbind then nulls the activity's view fields.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View viewSmsSend;

  public View viewRegisterSubmit;

  public View viewWechat;

  public View viewDingding;

  public View viewGoLogin;

  public View viewAgreeProtocol;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_edit_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'etSmsCode'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.register_count, "field 'tvCount'", TextView.class);
    // sms_send is fetched once and then cast, because the same view both fills tvSmsSend and
    // receives the clickSmsSend listener.
    view = Utils.findRequiredView(source, R.id.sms_send, "field 'tvSmsSend' and method 'clickSmsSend'");
    target.tvSmsSend = Utils.castView(view, R.id.sms_send, "field 'tvSmsSend'", CountDownTimeView.class);
    viewSmsSend = view;
    // DebouncingOnClickListener ignores a click on any debounced view until the main thread runs
    // the post that re-enables them. clickSmsSend adds its own FastClickUtils check on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmsSend(p0);
      }
    });
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'tvPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_agree_protocol, "field 'ivIsAgreeProtocol' and method 'clickPrivacyPolicy'");
    target.ivIsAgreeProtocol = Utils.castView(view, R.id.is_agree_protocol, "field 'ivIsAgreeProtocol'", ImageView.class);
    viewAgreeProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivacyPolicy(p0);
      }
    });
    // register_go_login has no field, only a listener. It is still required, so the layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.register_go_login, "method 'clickGoLogin'");
    viewGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_submit, "method 'registerSubmit'");
    viewRegisterSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_wechat, "method 'clickWechat'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_dingding, "method 'clickDingding'");
    viewDingding = view;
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
    RegisterActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind hits this check and
    // throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.tvCount = null;
    target.tvSmsSend = null;
    target.tvPolicy = null;
    target.ivIsAgreeProtocol = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through the listener classes.
    viewSmsSend.setOnClickListener(null);
    viewSmsSend = null;
    viewRegisterSubmit.setOnClickListener(null);
    viewRegisterSubmit = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewDingding.setOnClickListener(null);
    viewDingding = null;
    viewGoLogin.setOnClickListener(null);
    viewGoLogin = null;
    viewAgreeProtocol.setOnClickListener(null);
    viewAgreeProtocol = null;
  }
}
