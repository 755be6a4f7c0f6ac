/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the matching fragment field. For clickable ids it also installs a
 * DebouncingOnClickListener that forwards to the fragment's click method, and keeps that view in a
 * field here. unbind nulls the fragment's view fields and removes those listeners. Each binding
 * can be unbound once; a second call throws IllegalStateException. The constructor is marked to
 * run on the UI thread and must finish before the fragment reads its view fields.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemMine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field and later checks it to detect a binding that has already been
     * cleared.
     */
    public MineFragment target;
    /**
     * This field and the view fields below it exist only so unbind can remove click listeners.
     * Where the fragment also has a field for the same id, both point to the same view object.
     */
    public View viewChangeCompany;
    public View viewAboutApp;
    public View viewCustomerServiceTel;
    public View viewUserImg;
    public View viewUserPhone;
    public View viewMinimalism;
    public View viewStandard;
    public View viewLogout;
    public View viewShareApp;

    /**
     * Each description string names the field or method that needs the id, so that Utils can
     * report a missing view or a wrong view type by name.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.companyLayout = Utils.findRequiredView(source, R.id.mine_company_layout, "field 'companyLayout'");
        View view;
        // A single lookup serves both the field and the click method: castView checks the type for
        // the field, and the same view then receives the listener.
        view = Utils.findRequiredView(source, R.id.mine_change_company, "field 'mtCompany' and method 'clickChangeCompany'");
        target.mtCompany = Utils.castView(view, R.id.mine_change_company, "field 'mtCompany'", ItemMine.class);
        viewChangeCompany = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, and then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChangeCompany(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_about_app, "field 'mtVerison' and method 'clickAboutApp'");
        target.mtVerison = Utils.castView(view, R.id.mine_about_app, "field 'mtVerison'", ItemMine.class);
        viewAboutApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAboutApp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_customer_service_tel, "field 'mCustomerServiceTel' and method 'clickCustomerServiceTel'");
        target.mCustomerServiceTel = Utils.castView(view, R.id.mine_customer_service_tel, "field 'mCustomerServiceTel'", ItemMine.class);
        viewCustomerServiceTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCustomerServiceTel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_user_img, "field 'ivUserImg' and method 'clickUserImg'");
        target.ivUserImg = Utils.castView(view, R.id.mine_user_img, "field 'ivUserImg'", CircleImageView.class);
        viewUserImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserImg(p0);
            }
        });
        // Ids bound only to a field use findRequiredViewAsType, which looks up and casts in one
        // step and installs no listener.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'tvUserName'", TextView.class);
        target.tvMiddleLine = Utils.findRequiredViewAsType(source, R.id.middle_line, "field 'tvMiddleLine'", TextView.class);
        target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.mine_user_job, "field 'tvUserJob'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_user_phone, "field 'tvUserPhone' and method 'clickUserPhone'");
        target.tvUserPhone = Utils.castView(view, R.id.mine_user_phone, "field 'tvUserPhone'", TextView.class);
        viewUserPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserPhone(p0);
            }
        });
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.iv_mini = Utils.findRequiredViewAsType(source, R.id.iv_mini, "field 'iv_mini'", ImageView.class);
        target.tv_mini = Utils.findRequiredViewAsType(source, R.id.tv_mini, "field 'tv_mini'", TextView.class);
        target.iv_stand = Utils.findRequiredViewAsType(source, R.id.iv_stand, "field 'iv_stand'", ImageView.class);
        target.tv_stand = Utils.findRequiredViewAsType(source, R.id.tv_stand, "field 'tv_stand'", TextView.class);
        // These four ids are bound only to click methods and have no fragment field, so only the
        // listener and the kept view are set up.
        view = Utils.findRequiredView(source, R.id.view_model_minimalism, "method 'clickMinimalism'");
        viewMinimalism = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMinimalism(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_model_standard, "method 'clickStandard'");
        viewStandard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStandard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'clickLogout'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_share_app, "method 'clickShareApp'");
        viewShareApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareApp(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field before any other work makes a second
        // call fail at the check instead of part-way through.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field assigned in the constructor is reset, so the fragment holds no
        // references to views from a destroyed layout.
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
        target.iv_mini = null;
        target.tv_mini = null;
        target.iv_stand = null;
        target.tv_stand = null;

        // Each listener is removed before its view is dropped, so a detached view can no longer
        // call back into the fragment.
        viewChangeCompany.setOnClickListener(null);
        viewChangeCompany = null;
        viewAboutApp.setOnClickListener(null);
        viewAboutApp = null;
        viewCustomerServiceTel.setOnClickListener(null);
        viewCustomerServiceTel = null;
        viewUserImg.setOnClickListener(null);
        viewUserImg = null;
        viewUserPhone.setOnClickListener(null);
        viewUserPhone = null;
        viewMinimalism.setOnClickListener(null);
        viewMinimalism = null;
        viewStandard.setOnClickListener(null);
        viewStandard = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewShareApp.setOnClickListener(null);
        viewShareApp = null;
    }
}
