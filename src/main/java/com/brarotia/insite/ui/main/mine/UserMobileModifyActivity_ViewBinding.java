/*
 * Connects UserMobileModifyActivity's annotated fields and click handlers to the views of its
 * layout and detaches them again. The constructor looks up each required view by id and stores it
 * on the activity, and it keeps the two clickable views so that unbind can remove their listeners
 * later.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;

public class UserMobileModifyActivity_ViewBinding implements Unbinder {
  private UserMobileModifyActivity target;

  private View smsSendView;

  private View affirmChangeView;

  public UserMobileModifyActivity_ViewBinding(UserMobileModifyActivity target) {
    // The window's decor view is the root that every view id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public UserMobileModifyActivity_ViewBinding(final UserMobileModifyActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'etSmsCode'", EditText.class);
    // One lookup serves both the tvSmsSend field and the clickSmsSend handler; the cast to
    // CountDownTimeView fails if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.sms_send, "field 'tvSmsSend' and method 'clickSmsSend'");
    target.tvSmsSend = Utils.castView(view, R.id.sms_send, "field 'tvSmsSend'", CountDownTimeView.class);
    smsSendView = view;
    // A debouncing listener drops repeat taps that arrive in quick succession, which helps prevent
    // duplicate SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmsSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_change, "method 'clickAffirmChange'");
    affirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAffirmChange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMobileModifyActivity target = this.target;
    // Unbinding a second time throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.tvSmsSend = null;

    // Clearing the listeners and the view references keeps the views from holding on to the
    // activity once the bindings are released.
    smsSendView.setOnClickListener(null);
    smsSendView = null;
    affirmChangeView.setOnClickListener(null);
    affirmChangeView = null;
  }
}
