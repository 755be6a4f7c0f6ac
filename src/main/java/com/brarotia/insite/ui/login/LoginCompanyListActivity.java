/*
 * Company picker started by LoginActivity. initData reads the list under "params_data", adds one
 * inflated TextView per company to the layout, and clicks the first row so one entry starts
 * selected. A row click selects that row, unselects the previous one and stores its company. OK
 * returns the company with RESULT_OK under "params_data", while back finishes without a result.
 */
package com.brarotia.insite.ui.login;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.click.FastClickUtils;

import java.util.List;

public class LoginCompanyListActivity extends BrarotiaActivity {

    @BindView(R.id.company_area)
    public LinearLayout layout;

    /**
     * selectedView and selectedCompany change together only in the row click handler, so a null
     * selectedView means no choice.
     */
    public List<QueryCompanyBean> companies;
    public TextView selectedView;
    public QueryCompanyBean selectedCompany;

    public void addCompanyView(QueryCompanyBean bean) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dp_45));
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_15);
        TextView companyView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_company, null);
        companyView.setText(bean.companyName);
        companyView.setLayoutParams(layoutParams);
        layout.addView(companyView);
        companyView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Clicking the already selected row again changes nothing.
            if (selectedView == v) {
                return;
            }
            selectedCompany = bean;
            if (null != selectedView) {
                selectedView.setSelected(false);
            }
            selectedView = companyView;
            selectedView.setSelected(true);
        });
    }

    @OnClick(R.id.company_back)
    public void clickCompanyBack(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.company_ok)
    public void clickCompanyOk(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // With no selection no result is set, so LoginActivity sees RESULT_CANCELED and clears the
        // user info.
        if (null != selectedView) {
            Intent intent = new Intent();
            intent.putExtra("params_data", selectedCompany);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_company_list;
    }

    @Override
    public void initView() {
        hideTitle();
    }

    @Override
    public void initData() {
        companies = getIntent().getParcelableArrayListExtra("params_data");
        for (int i = 0; i < companies.size(); i++) {
            addCompanyView(companies.get(i));
        }
        // An empty list leaves no child at index 0, so the list must hold at least one company
        // here.
        layout.getChildAt(0).performClick();
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }
}
