/*
 * Binds UserMobileActivity's number text and change button, and forwards debounced taps on the
 * button to clickChangeMobile. unbind nulls both fields and removes the listener, and it throws if
 * called a second time.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class UserMobileActivity_ViewBinding implements Unbinder {
  private UserMobileActivity target;

  private View view2131230856;

  @UiThread
  public UserMobileActivity_ViewBinding(UserMobileActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMobileActivity_ViewBinding(final UserMobileActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'tvUserMobile'", TextView.class);
    // The change button is both a field and a click target, so it is found once, type-checked with
    // castView, and kept in view2131230856 for unbind.
    view = Utils.findRequiredView(source, R.id.change_mobile, "field 'tvChangeMobile' and method 'clickChangeMobile'");
    target.tvChangeMobile = Utils.castView(view, R.id.change_mobile, "field 'tvChangeMobile'", ImageView.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangeMobile(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMobile = null;
    target.tvChangeMobile = null;

    view2131230856.setOnClickListener(null);
    view2131230856 = null;
  }
}
