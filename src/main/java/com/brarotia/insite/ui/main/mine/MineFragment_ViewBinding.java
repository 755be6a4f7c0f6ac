/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id in source
 * and stores it, cast, into the fragment's fields. Seven clickable views get a
 * DebouncingOnClickListener that forwards to the matching click method, and each is kept in a
 * field here. unbind uses those fields to detach the listeners and clear the fragment's fields, so
 * the fragment holds no views after its layout is gone.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemMine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private MineFragment target;

  /**
   * These seven views are kept only so unbind can remove their click listeners. The fragment
   * itself has no field for the logout and share-app views.
   */
  private View changeCompanyClick;
  private View aboutAppClick;
  private View customerServiceTelClick;
  private View userImgClick;
  private View userPhoneClick;
  private View logoutClick;
  private View shareAppClick;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source. The quoted description names the
    // field or method in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.companyLayout = Utils.findRequiredView(source, R.id.mine_company_layout, "field 'companyLayout'");
    // Reused for each clickable view, so its value must be saved in the matching click field
    // before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_change_company, "field 'mtCompany' and method 'clickChangeCompany'");
    target.mtCompany = Utils.castView(view, R.id.mine_change_company, "field 'mtCompany'", ItemMine.class);
    changeCompanyClick = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // double tap does not start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangeCompany(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_app, "field 'mtVerison' and method 'clickAboutApp'");
    target.mtVerison = Utils.castView(view, R.id.mine_about_app, "field 'mtVerison'", ItemMine.class);
    aboutAppClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAboutApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customer_service_tel, "field 'mCustomerServiceTel' and method 'clickCustomerServiceTel'");
    target.mCustomerServiceTel = Utils.castView(view, R.id.mine_customer_service_tel, "field 'mCustomerServiceTel'", ItemMine.class);
    customerServiceTelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomerServiceTel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_img, "field 'ivUserImg' and method 'clickUserImg'");
    target.ivUserImg = Utils.castView(view, R.id.mine_user_img, "field 'ivUserImg'", CircleImageView.class);
    userImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserImg(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'tvUserName'", TextView.class);
    target.tvMiddleLine = Utils.findRequiredViewAsType(source, R.id.middle_line, "field 'tvMiddleLine'", TextView.class);
    target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.mine_user_job, "field 'tvUserJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_phone, "field 'tvUserPhone' and method 'clickUserPhone'");
    target.tvUserPhone = Utils.castView(view, R.id.mine_user_phone, "field 'tvUserPhone'", TextView.class);
    userPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserPhone(p0);
      }
    });
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    // The logout and share-app views bind only a click method, so the description names no field.
    view = Utils.findRequiredView(source, R.id.logout, "method 'clickLogout'");
    logoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_share_app, "method 'clickShareApp'");
    shareAppClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareApp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.companyLayout = null;
    target.mtCompany = null;
    target.mtVerison = null;
    target.mCustomerServiceTel = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvMiddleLine = null;
    target.tvUserJob = null;
    target.tvUserPhone = null;
    target.contentLayout = null;

    // Each listener is removed before its reference is dropped. This stops a view that outlives
    // the binding from calling back into the fragment.
    changeCompanyClick.setOnClickListener(null);
    changeCompanyClick = null;
    aboutAppClick.setOnClickListener(null);
    aboutAppClick = null;
    customerServiceTelClick.setOnClickListener(null);
    customerServiceTelClick = null;
    userImgClick.setOnClickListener(null);
    userImgClick = null;
    userPhoneClick.setOnClickListener(null);
    userPhoneClick = null;
    logoutClick.setOnClickListener(null);
    logoutClick = null;
    shareAppClick.setOnClickListener(null);
    shareAppClick = null;
  }
}
