/*
 * Looks up the fragment's views under a root view, stores them in the fragment's fields and
 * attaches click handlers that call the fragment's click methods; unbind later undoes all of it.
 * The constructor must run after the layout holding every listed id has been inflated. Each lookup
 * is required and throws an exception naming the field or method when an id is missing or a view
 * has the wrong type. Each view that carries a listener is also kept in this object's own View
 * fields, so unbind can detach the listener even where the fragment has no matching field. After
 * unbind the binding cannot be reused: a second call throws.
 */
package com.brarotia.insite.ui.main.minimalism;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.widget.LineBreakLayout;
import com.example.widget.TextViewDrawable;
import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment until unbind clears it; a null target marks the binding as already
 * released.
 */
public class MainMinimalismFragment_ViewBinding implements Unbinder {
  public MainMinimalismFragment target;

  /**
   * Each of these fields keeps the exact view a listener was set on, so unbind can remove it; for
   * userHeadView, changeInsiteView and mainGdView they are the only reference, as the fragment
   * gets no field for those ids.
   */
  public View icMsgView;

  public View createGdView;

  public View managerGdView;

  public View dataLookView;

  public View designView;

  public View offerView;

  public View contractView;

  public View workScheduleView;

  public View workDailyView;

  public View receiptsView;

  public View contactAView;

  public View contactView;

  public View photoInsiteView;

  public View companyNameView;

  public View userHeadView;

  public View changeInsiteView;

  public View mainGdView;

  @UiThread
  public MainMinimalismFragment_ViewBinding(final MainMinimalismFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.ic_msg is absent; the
    // field gets the view cast to ImageView, while the listener goes on the uncast view.
    view = Utils.findRequiredView(source, R.id.ic_msg, "field 'ic_msg' and method 'clickMsg'");
    target.ic_msg = Utils.castView(view, R.id.ic_msg, "field 'ic_msg'", ImageView.class);
    icMsgView = view;
    // DebouncingOnClickListener swallows repeated taps that arrive in quick succession, so one
    // double-tap does not call clickMsg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickMsg takes no argument, unlike most handlers here, which receive the clicked view
        // p0.
        target.clickMsg();
      }
    });
    // Views bound with findRequiredViewAsType get a fragment field but no listener, so no View
    // field here tracks them.
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.line_break_layout, "field 'lineBreakLayout'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.create_gd, "field 'create_gd' and method 'clickCreateGd'");
    target.create_gd = Utils.castView(view, R.id.create_gd, "field 'create_gd'", ImageView.class);
    createGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked create_gd view, passed through to the handler.
        target.clickCreateGd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_gd, "field 'manager_gd' and method 'clickManagerGd'");
    target.manager_gd = Utils.castView(view, R.id.manager_gd, "field 'manager_gd'", ImageView.class);
    managerGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManagerGd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_look, "field 'data_look' and method 'clickDataLook'");
    target.data_look = Utils.castView(view, R.id.data_look, "field 'data_look'", ImageView.class);
    dataLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataLook(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design, "field 'design' and method 'clickDesign'");
    // design, offer, contract, work_schedule, work_daily, receipts, contact_a and contact are
    // stored as plain View with no cast, so any view class at these ids is accepted.
    target.design = view;
    designView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesign(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offer, "field 'offer' and method 'clickOffer'");
    target.offer = view;
    offerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOffer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract, "field 'contract' and method 'clickContrace'");
    target.contract = view;
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContrace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_schedule, "field 'work_schedule' and method 'clickWorkSchedule'");
    target.work_schedule = view;
    workScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWorkSchedule(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_daily, "field 'work_daily' and method 'clickWorkDaily'");
    target.work_daily = view;
    workDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWorkDaily(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipts, "field 'receipts' and method 'clickReceipts'");
    target.receipts = view;
    receiptsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReceipts(p0);
      }
    });
    // The contact_a id dispatches to clickContactA.
    view = Utils.findRequiredView(source, R.id.contact_a, "field 'contact_a' and method 'clickContactA'");
    target.contact_a = view;
    contactAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContactA(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'clickContact'");
    target.contact = view;
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_insite, "field 'photo_insite' and method 'clickToProject'");
    // photo_insite is cast to ImageView, but its handler clickToProject receives no view argument.
    target.photo_insite = Utils.castView(view, R.id.photo_insite, "field 'photo_insite'", ImageView.class);
    photoInsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToProject();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.company_name, "field 'company_name' and method 'clickCompany'");
    // company_name must be a TextViewDrawable; any other view class at this id fails the cast and
    // throws.
    target.company_name = Utils.castView(view, R.id.company_name, "field 'company_name'", TextViewDrawable.class);
    companyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompany();
      }
    });
    target.line_break_layout_two = Utils.findRequiredViewAsType(source, R.id.line_break_layout_two, "field 'line_break_layout_two'", LineBreakLayout.class);
    target.no_gd = Utils.findRequiredViewAsType(source, R.id.no_gd, "field 'no_gd'", TextView.class);
    // noPermissionView is the only field-only binding kept as plain View, so it uses the untyped
    // lookup.
    target.noPermissionView = Utils.findRequiredView(source, R.id.no_permission, "field 'noPermissionView'");
    target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", LinearLayout.class);
    target.my_company_name = Utils.findRequiredViewAsType(source, R.id.my_company_name, "field 'my_company_name'", TextView.class);
    // From here on the ids bind only a click method, so the description names no field and the
    // view is held only by this object.
    view = Utils.findRequiredView(source, R.id.user_head, "method 'clickUserHead'");
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_insite, "method 'clickChangeInsite'");
    changeInsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangeInsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_gd, "method 'clickMainGd'");
    mainGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMainGd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMinimalismFragment target = this.target;
    // Reading target into a local lets the method clear this.target before nulling the fragment's
    // fields; a second unbind then finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree; later access
    // from the fragment sees null.
    target.ic_msg = null;
    target.lineBreakLayout = null;
    target.create_gd = null;
    target.manager_gd = null;
    target.data_look = null;
    target.design = null;
    target.offer = null;
    target.contract = null;
    target.work_schedule = null;
    target.work_daily = null;
    target.receipts = null;
    target.contact_a = null;
    target.contact = null;
    target.photo_insite = null;
    target.refreshLayout = null;
    target.company_name = null;
    target.line_break_layout_two = null;
    target.no_gd = null;
    target.noPermissionView = null;
    target.ll_project = null;
    target.my_company_name = null;

    // Each anonymous listener captures target, so listeners are removed before the references are
    // dropped; otherwise a view would keep the fragment reachable and a late tap could still call
    // into it.
    icMsgView.setOnClickListener(null);
    icMsgView = null;
    createGdView.setOnClickListener(null);
    createGdView = null;
    managerGdView.setOnClickListener(null);
    managerGdView = null;
    dataLookView.setOnClickListener(null);
    dataLookView = null;
    designView.setOnClickListener(null);
    designView = null;
    offerView.setOnClickListener(null);
    offerView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    workScheduleView.setOnClickListener(null);
    workScheduleView = null;
    workDailyView.setOnClickListener(null);
    workDailyView = null;
    receiptsView.setOnClickListener(null);
    receiptsView = null;
    contactAView.setOnClickListener(null);
    contactAView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    photoInsiteView.setOnClickListener(null);
    photoInsiteView = null;
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    // These three views exist only in this object's fields, so this is the only place their
    // listeners are detached.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    changeInsiteView.setOnClickListener(null);
    changeInsiteView = null;
    mainGdView.setOnClickListener(null);
    mainGdView = null;
  }
}
