/*
 * Binds LoginCompanyListActivity. It looks up the company_area layout and wires company_back and
 * company_ok to their click methods through DebouncingOnClickListener. unbind clears the layout
 * field and both listeners once, and a second call throws IllegalStateException.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class LoginCompanyListActivity_ViewBinding implements Unbinder {
  public LoginCompanyListActivity target;

  public View view2131230900;

  public View view2131230903;

  @UiThread
  public LoginCompanyListActivity_ViewBinding(LoginCompanyListActivity target) {
    // Defaults to the activity's decor view as the source of all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCompanyListActivity_ViewBinding(final LoginCompanyListActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if company_area is missing or is not a LinearLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.company_area, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.company_back, "method 'clickCompanyBack'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_ok, "method 'clickCompanyOk'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyOk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat unbind throws.
    this.target = null;

    target.layout = null;

    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
  }
}
