/*
 * Connects ChangeCompanyActivity's current-company label, company container and confirm button to
 * its layout. The button's debounced listener calls clickCompanyOk, and unbind nulls the two
 * fields and detaches that listener.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ChangeCompanyActivity_ViewBinding implements Unbinder {
  private ChangeCompanyActivity target;

  private View view7f0800a5;

  public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCompanyActivity_ViewBinding(final ChangeCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrentCompany = Utils.findRequiredViewAsType(source, R.id.current_company, "field 'tvCurrentCompany'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.company_area, "field 'layout'", LinearLayout.class);
    // company_ok has no activity field; view7f0800a5 keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.company_ok, "method 'clickCompanyOk'");
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyOk();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCompanyActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentCompany = null;
    target.layout = null;

    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
  }
}
