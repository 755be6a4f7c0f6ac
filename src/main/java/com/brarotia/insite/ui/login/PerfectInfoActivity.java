/*
 * Collects a company name and a user name, validates them, and sends a PerfectInfoRequest to the
 * presenter. initData keeps the uuid from the launching intent's params_data extra, and
 * startExperiene copies it into the request. The presenter is wired to this view and to a
 * UserModel built on this activity.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.StringUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.PerfectInfoRequest;
import com.brarotia.insite.mvp.control.login.PerfectInfoControl;
import com.brarotia.insite.mvp.impl.login.PerfectInfoPresentImpl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;

/**
 * 完善信息
 */
public class PerfectInfoActivity extends BrarotiaActivity<PerfectInfoPresentImpl> implements PerfectInfoControl.MyView {
    //公司名称
    @BindView(R.id.company_name)
    EditText etCompanyName;
    //名称
    @BindView(R.id.name)
    EditText etName;

    /**
     * Set once in initData from the intent. It is null if the extra is absent, and it is sent as
     * is.
     */
    String uuid;

    @Override
    public void initPresent() {
        mPresenter = new PerfectInfoPresentImpl();
    }

    @Override
    public void initView() {
        hideTitle();
        // The model shares this activity as its context for preferences and API calls.
        mPresenter.initPresenter(this, new UserModel(this));
    }

    @Override
    public void initData() {
        uuid = getIntent().getStringExtra("params_data");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_perfect_info;
    }

    @OnClick(R.id.back)
    public void clickBack(View v) {
        finish();
    }

    @OnClick(R.id.start_experiene)
    public void startExperiene() {
        // Checks run in order: empty company name, a one-character company name, then empty name.
        // The first failure shows a short toast and stops without a request.
        if (StringUtils.isEmpty(etCompanyName.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_company_name));
            return;
        }
        // Exactly one character is rejected. "A" fails here, while "AB" or anything longer passes,
        // since no upper bound is checked.
        if (etCompanyName.getText().toString().length() == 1) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_company_name));
            return;
        }
        if (StringUtils.isEmpty(etName.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_name));
            return;
        }
        PerfectInfoRequest perfectInfoRequest = new PerfectInfoRequest();
        perfectInfoRequest.companyName = etCompanyName.getText().toString();
        perfectInfoRequest.userName = etName.getText().toString();
        perfectInfoRequest.uuid = uuid;
        mPresenter.perfectInfo(perfectInfoRequest);
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    /**
     * Left empty, so this screen does nothing when the presenter calls it.
     */
    @Override
    public void perfectInfo(String data) {

    }
}
