/*
 * Collects a company name and a user name, validating them the same way as PerfectInfoActivity,
 * and sends a PerfectPhoneInfoRequest to its presenter. It stores nothing in initData. Instead it
 * reads the launching intent on each click: params_data gives uuid, params_data1 gives mobile and
 * params_data2 gives msgCode, each null if absent.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.StringUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.PerfectPhoneInfoRequest;
import com.brarotia.insite.mvp.control.login.PerfectThirdControl;
import com.brarotia.insite.mvp.impl.login.PerfectThirdPresentImpl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;

/**
 * 完善信息
 */
public class PerfectThirdActivity extends BrarotiaActivity<PerfectThirdPresentImpl> implements PerfectThirdControl.MyView {
    //公司名称
    @BindView(R.id.company_name)
    EditText etCompanyName;
    //名称
    @BindView(R.id.name)
    EditText etName;

    @Override
    public void initPresent() {
        mPresenter = new PerfectThirdPresentImpl();
    }

    @Override
    public void initView() {
        hideTitle();
        // The presenter gets this view and a UserModel using this activity as its context.
        mPresenter.initPresenter(this, new UserModel(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutRes() {
        // Uses the same layout as PerfectInfoActivity, so both screens rely on the same view ids.
        return R.layout.activity_perfect_info;
    }

    @OnClick(R.id.back)
    public void clickBack(View v) {
        finish();
    }

    @OnClick(R.id.start_experiene)
    public void startExperiene() {
        // In order, an empty company name, a one-character one such as "A", and an empty name each
        // show a short toast and stop.
        if (StringUtils.isEmpty(etCompanyName.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_company_name));
            return;
        }
        if (etCompanyName.getText().toString().length() == 1) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_company_name));
            return;
        }
        if (StringUtils.isEmpty(etName.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_name));
            return;
        }
        PerfectPhoneInfoRequest perfectPhoneInfoRequest = new PerfectPhoneInfoRequest();
        perfectPhoneInfoRequest.companyName = etCompanyName.getText().toString();
        perfectPhoneInfoRequest.userName = etName.getText().toString();
        // The three extras are read fresh on each click and copied unchanged into the request.
        perfectPhoneInfoRequest.uuid = getIntent().getStringExtra("params_data");
        perfectPhoneInfoRequest.mobile = getIntent().getStringExtra("params_data1");
        perfectPhoneInfoRequest.msgCode = getIntent().getStringExtra("params_data2");
        mPresenter.perfectInfo(perfectPhoneInfoRequest);
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }
}
