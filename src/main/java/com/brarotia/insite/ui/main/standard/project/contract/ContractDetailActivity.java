/*
 * Shows one contract's details: amount, signing date, related quotation, remark, creator, creation
 * time, attached files and the parties on each side. initData reads the contract uid and project
 * name from the intent and asks ContractDetailPresenter for the detail. contractDetailLoaded then
 * fills the text views and builds file and party rows by inflating item layouts into fileLayout,
 * llMineLayout and llALayout. Having no files gives a single "no data" line, and a side with no
 * parties gets one placeholder row. Rows are only ever added here, so each answer adds to the rows
 * already present.
 */
package com.brarotia.insite.ui.main.standard.project.contract;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;
import com.brarotia.insite.domain.main.project.file.FilesBean;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.project.presenter.contract.ContractDetailPresenter;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util2.LinkUtils;
import contract.project.contract.ContractDetailContracts;

import java.util.List;

/**
 * 合同详情
 */
public class ContractDetailActivity extends BrarotiaActivity<ContractDetailPresenter> implements ContractDetailContracts.View2 {

    @BindView(R.id.project_name)
    public TextView tvProjectName;
    @BindView(R.id.contract_money)
    public TextView tvContractMoney;
    @BindView(R.id.contract_signing_time)
    public TextView tvSigningTime;
    @BindView(R.id.contract_related_quotation)
    public TextView tvRelatedQuotation;
    @BindView(R.id.contract_remark)
    public TextView tvContractRemark;
    @BindView(R.id.file_layout)
    public LinearLayout fileLayout;
    @BindView(R.id.creator)
    public TextView tvCreator;
    @BindView(R.id.create_time)
    public TextView tvCreateTime;

    @BindView(R.id.parties_info_layout)
    public View vPartiesLayout;
    @BindView(R.id.part_mine_title)
    public View vMineLayout;
    @BindView(R.id.part_a_title)
    public View vALayout;

    @BindView(R.id.mine_layout)
    public LinearLayout llMineLayout;
    @BindView(R.id.a_layout)
    public LinearLayout llALayout;

    /**
     * Pixel spacing between stacked file and party rows; initData sets it from dp_10 before
     * sending the request whose answer uses it.
     */
    public int itemMargin;
    public int extraMargin;

    @Override
    public void initData() {
        itemMargin = (int) getResources().getDimension(R.dimen.dp_10);

        ContractDetailRequest request = new ContractDetailRequest();
        // The uid is the params_data extra, which ContractActivity fills with the tapped
        // contract's uid.
        request.uid = getIntent().getStringExtra("params_data");
        mPresenter.loadContractDetail(request);

        tvProjectName.setText(getIntent().getStringExtra("params_name"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contract_detail;
    }

    @Override
    public void initPresent() {
        mPresenter = new ContractDetailPresenter();
    }

    @Override
    public void initView() {
        // Attaches this activity as the presenter's view, which implements contractDetailLoaded.
        mPresenter.attachView(this, null);
        setTitleText(R.string.contract_detail);
    }

    @Override
    public void contractDetailLoaded(ContractDetailBean contractDetailBean) {
        tvContractMoney.setText(StringUtils.formatMoney(contractDetailBean.contractMoney));
        // The signing date is rewritten from the yyyy-MM-dd form to yyyy.MM.dd, so its dashes
        // become dots.
        tvSigningTime.setText(TimeUtils.convertFormat(contractDetailBean.contractTime, "yyyy-MM-dd","yyyy.MM.dd"));
        tvRelatedQuotation.setText(contractDetailBean.relationQuoteName);
        tvContractRemark.setText(contractDetailBean.remark);
        tvCreator.setText(contractDetailBean.creatorRealName);
        tvCreateTime.setText(contractDetailBean.createTime);

        if (null != contractDetailBean.files && contractDetailBean.files.size() != 0) {
            for (int i = 0; i < contractDetailBean.files.size(); i++) {
                // Margins by position: the first file gets none, middle files get only a top
                // margin, and the last gets top and bottom. Three files give (0,0),
                // (itemMargin,0), (itemMargin,itemMargin); a single file takes this first branch
                // and gets (0,0).
                if (i == 0) {
                    addFileItem(fileLayout, contractDetailBean.files.get(i), 0, 0);
                } else if (i == contractDetailBean.files.size() - 1) {
                    addFileItem(fileLayout, contractDetailBean.files.get(i), itemMargin, itemMargin);
                } else {
                    addFileItem(fileLayout, contractDetailBean.files.get(i), itemMargin, 0);
                }
            }
        } else {
            addEmptyView(fileLayout);
        }

        // Parties are split by partyType, with 0 going into llMineLayout and 1 into llALayout; any
        // other type is not shown.
        if (null != contractDetailBean.partys && !contractDetailBean.partys.isEmpty()) {
            vPartiesLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vPartiesLayout, View.VISIBLE);

            // The first party of each side gets no top margin
            boolean zeroMine = true;
            // One pass per side keeps each side's parties in list order.
            for (int i = 0; i < contractDetailBean.partys.size(); i++) {
                ContractDetailBean.PartysBean bean = contractDetailBean.partys.get(i);
                if (bean.partyType == 0) {
                    addPartyInfo(llMineLayout, bean, zeroMine ? 0 : itemMargin);
                    // Once cleared, zeroMine also records that this side had at least one party,
                    // which the check below uses.
                    zeroMine = false;
                }
            }

            boolean zeroA = true;
            for (int i = 0; i < contractDetailBean.partys.size(); i++) {
                ContractDetailBean.PartysBean bean = contractDetailBean.partys.get(i);
                if (bean.partyType == 1) {
                    addPartyInfo(llALayout, bean, zeroA ? 0 : itemMargin);
                    zeroA = false;
                }
            }

            // A side with no parties of its type still gets one placeholder row.
            if (zeroMine) {
                addPartyInfo(llMineLayout, null, 0);
            }
            if (zeroA) {
                addPartyInfo(llALayout, null, 0);
            }
        } else {
            // With no party list at all, both sides get placeholders, and vPartiesLayout keeps
            // whatever visibility the layout gave it.
            addPartyInfo(llMineLayout, null, 0);
            addPartyInfo(llALayout, null, 0);
        }
    }

    /**
     * Adds one gray, vertically centered "no data" line of height dp_43_5.
     */
    public void addEmptyView(LinearLayout layout) {
        TextView textView = new TextView(this);
        textView.setText(R.string.no_data);
        textView.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
        // setTextSize with a plain number uses sp units.
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.dp_43_5)));
        layout.addView(textView);
    }

    public void addFileItem(LinearLayout layout, FilesBean o, int topMargin, int bottomMargin) {
        // Inflated without a parent, so the XML root's layout params are dropped; fresh ones are
        // set below.
        View view = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
        TextView fileName = view.findViewById(R.id.file_name);
        fileName.setText(o.fileName);

        view.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Tapping the row hands the file's openPath to LinkUtils.
            LinkUtils.openLink(this, o.openPath);
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);

        layout.addView(view);
    }

    /**
     * Adds one party row showing name, bank name and bank account; with o null, all three show the
     * s_ string instead.
     */
    public void addPartyInfo(LinearLayout layout, ContractDetailBean.PartysBean o, int topMargin) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_info_contract_part, null);

        if (null == o) {
            TextView tvName = view.findViewById(R.id.name);
            tvName.setText(getString(R.string.s_));

            TextView tvBankName = view.findViewById(R.id.bank_name);
            tvBankName.setText(getString(R.string.s_));

            TextView tvBankAccount = view.findViewById(R.id.bank_account);
            tvBankAccount.setText(getString(R.string.s_));

        } else {
            TextView tvName = view.findViewById(R.id.name);
            tvName.setText(o.partyName);

            TextView tvBankName = view.findViewById(R.id.bank_name);
            tvBankName.setText(o.bankName);

            TextView tvBankAccount = view.findViewById(R.id.bank_account);
            tvBankAccount.setText(o.bankAccount);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set; the bottom margin stays 0.
        params.topMargin = topMargin;
        view.setLayoutParams(params);

        layout.addView(view);
    }
}
