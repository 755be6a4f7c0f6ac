/*
 * Lets the user pick another company from the list carried in the CenterBean extra "params_data"
 * and submit the switch. initView reads the bean and adds one inflated TextView row per
 * changeCompanyList entry. tvSelect and mCompany track the chosen row, which starts on the entry
 * matching the current companyName. clickCompanyOk sends the chosen sellerUid to the presenter,
 * and changeCompanyBack copies the choice into the bean and returns it as the activity result.
 */
package com.brarotia.insite.ui.main.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.utils.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.mvp.control.main.mine.ChangeCompanyControl;
import com.brarotia.insite.mvp.impl.main.mine.ChangeCompanyPresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;

//更换当前公司
public class ChangeCompanyActivity extends BrarotiaActivity<ChangeCompanyPresentImpl> implements ChangeCompanyControl.MyView {
    @BindView(R.id.current_company)
    TextView tvCurrentCompany;

    @BindView(R.id.company_area)
    LinearLayout layout;

    /**
     * This is the row shown as selected, paired with mCompany; it is null until a row is tapped or
     * preselected.
     */
    TextView tvSelect;
    //封装的公司model
    CenterBean.ChangeCompanyListBean mCompany;
    CenterBean mCenterBean;

    @Override
    public void initPresent() {
        mPresenter = new ChangeCompanyPresentImpl();
    }

    @Override
    public void initView() {
        // No model is passed; the presenter is given only this view.
        mPresenter.initPresenter(this, null);
        hideTitle();
        mCenterBean = (CenterBean) getIntent().getParcelableExtra("params_data");
        //配置相关公司
        if (null != mCenterBean.changeCompanyList) {
            // A null list leaves the area empty, and rows are added in list order.
            for (int i = 0; i < mCenterBean.changeCompanyList.size(); i++) {
                addCompanyItem(mCenterBean.changeCompanyList.get(i));
            }
        }
    }

    @Override
    public void initData() {
        tvCurrentCompany.setText(mCenterBean.companyName);
    }

    public void addCompanyItem(CenterBean.ChangeCompanyListBean company) {
        // Each row is dp_45 tall with a dp_15 top margin. Because it is inflated without a parent,
        // these params are its only layout params.
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_45));
        rp.topMargin = (int) getResources().getDimension(R.dimen.dp_15);

        final TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_company, null);
        tv.setText(company.companyName);
        tv.setLayoutParams(rp);
        layout.addView(tv);
        tv.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Tapping the selected row again does nothing, so the user cannot clear the selection.
            if (tvSelect == v) {
                return;
            }
            // The previous row is deselected before the tapped row becomes the selection.
            if (tvSelect != null) {
                tvSelect.setSelected(false);
            }
            tvSelect = tv;
            mCompany = company;
            tvSelect.setSelected(true);
        });

        // Preselecting the row named like the current company means confirming without a tap
        // resubmits the current company.
        if (StringUtils.equals(mCenterBean.companyName, company.companyName)) {
            tvSelect = tv;
            mCompany = company;
            tvSelect.setSelected(true);
        }
    }

    @OnClick(R.id.company_ok)
    public void clickCompanyOk() {
        // With no selection, for example when no name matched and nothing was tapped, a toast is
        // shown and no request is sent.
        if (null != mCompany) {
            ChangeCompanyRequest request = new ChangeCompanyRequest();
            request.sellerUid = mCompany.sellerUid;
            mPresenter.changeCompany(request);//更换账号
        } else {
            MyToast.showCustomerToastShot(this,getResources().getString(R.string.error_todo));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_change_company;
    }

    @Override
    protected boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void changeCompanyBack() {
        // Copies the chosen company into the bean and returns it under the same "params_data" key
        // it arrived in, with RESULT_OK.
        mCenterBean.companyName = mCompany.companyName;
        mCenterBean.sellerUid = mCompany.sellerUid;
        Intent intent = new Intent();
        intent.putExtra("params_data",mCenterBean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
