/*
 * Shows one contract, fetched by the uid in the "params_data" extra, under the project name from
 * "params_name". initData sends the request, and getCallBack fills the text fields and then builds
 * two dynamic lists: attachment rows in fileLayout, and contract-party rows split into a "mine"
 * section and a party-A section. Rows are added with addView and never removed, so each callback
 * appends to what is already there. Sections with no data get a placeholder row instead of staying
 * blank.
 */
package com.brarotia.insite.ui.main.project.contract;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;
import com.brarotia.insite.domain.main.project.file.FilesBean;
import com.brarotia.insite.mvp.control.main.project.contract.ContractDetailControl;
import com.brarotia.insite.mvp.impl.main.project.contract.ContractDetailPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.util.WebUtils;

/**
 * 合同详情
 */
public class ContractDetailActivity extends BrarotiaActivity<ContractDetailPresentImpl> implements ContractDetailControl.MyView {
  @BindView(R.id.project_name)
  TextView tvProjectName;
  @BindView(R.id.contract_money)
  TextView tvContractMoney;
  @BindView(R.id.contract_signing_time)
  TextView tvSigningTime;
  @BindView(R.id.contract_related_quotation)
  TextView tvRelatedQuotation;
  @BindView(R.id.contract_remark)
  TextView tvContractRemark;
  @BindView(R.id.file_layout)
  LinearLayout fileLayout;
  @BindView(R.id.creator)
  TextView tvCreator;
  @BindView(R.id.create_time)
  TextView tvCreateTime;
  @BindView(R.id.parties_info_layout)
  View vPartiesLayout;
  @BindView(R.id.part_mine_title)
  View vMineLayout;
  @BindView(R.id.part_a_title)
  View vALayout;
  @BindView(R.id.mine_layout)
  LinearLayout llMineLayout;
  @BindView(R.id.a_layout)
  LinearLayout llALayout;

  int dp10 ,dp43_5;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_contract_detail;
  }

  @Override
  public void initPresent() {
    mPresenter = new ContractDetailPresentImpl();
  }

  @Override
  public void initView() {
    mPresenter.initPresenter(this, null);
    setTitleText(R.string.contract_detail);
  }

  @Override
  public void initData() {
    // dp10 is read before the request goes out, so it is ready when getCallBack uses it as the gap
    // between rows.
    dp10 = (int)getResources().getDimension(R.dimen.dp_10);
    ContractDetailRequest request = new ContractDetailRequest();
    request.uid = getIntent().getStringExtra("params_data");
    mPresenter.get(request);
    tvProjectName.setText(getIntent().getStringExtra("params_name"));
  }

  @Override
  public void getCallBack(ContractDetailBean bean) {
    tvContractMoney.setText(StringUtils.formatMicrometer(bean.contractMoney));
    tvSigningTime.setText(TimeUtil.formatStr(bean.contractTime, "yyyy-MM-dd", "yyyy.MM.dd"));
    tvRelatedQuotation.setText(bean.relationQuoteName);
    tvContractRemark.setText(bean.remark);
    tvCreator.setText(bean.creatorRealName);
    tvCreateTime.setText(bean.createTime);
    //附件列表
    if (null == bean.files || 0 == bean.files.size()) {
      // With no attachments, a single gray no-data line takes the list's place.
      addTextView(fileLayout);
    } else {
      // Margins: the first file gets none, middle files get 10dp above, and the last gets 10dp
      // above and below; e.g. three files give (0,0), (10,0), (10,10). With one file the first-row
      // branch wins, so it gets (0,0).
      for (int i = 0; i < bean.files.size(); i++) {
        if (0 == i) {
          addFileView(fileLayout, bean.files.get(i), 0, 0);
        } else if (i == bean.files.size() - 1) {
          addFileView(fileLayout, bean.files.get(i), dp10, dp10);
        } else {
          addFileView(fileLayout, bean.files.get(i), dp10, 0);
        }
      }
    }
    //合同方信息
    if (null == bean.partys || bean.partys.isEmpty()) {
      addContractPart(llMineLayout, null, 0);
      addContractPart(llALayout, null, 0);
    } else {
      // The parties block is made visible only here, when at least one party exists.
      vPartiesLayout.setVisibility(View.VISIBLE);
      boolean mineEmpty = true, aEmpty = true;
      // Two passes keep each section in the list's own order: type 0 rows go to the mine section,
      // type 1 rows go to party A, and other types are skipped. The first row in a section has no
      // top margin and later ones get dp10.
      for (int i = 0; i < bean.partys.size(); i++) {
        ContractDetailBean.PartysBean b = bean.partys.get(i);
        if (0 == b.partyType) {//我的合同方
          addContractPart(llMineLayout, b, mineEmpty ? 0 : dp10);
          mineEmpty = false;
        }
      }
      for (int i = 0; i < bean.partys.size(); i++) {
        ContractDetailBean.PartysBean b = bean.partys.get(i);
        if (1 == b.partyType) {//甲方
          addContractPart(llALayout, b, aEmpty ? 0 : dp10);
          aEmpty = false;
        }
      }
      // each empty section gets a placeholder row
      if (mineEmpty) {
        // For example, if every party has type 1, only the mine section gets this placeholder.
        addContractPart(llMineLayout, null, 0);
      }
      if (aEmpty) {
        addContractPart(llALayout, null, 0);
      }
    }
  }

  /**
   * 没有附件 添加默认布局
   *
   * @param layout
   */
  public void addTextView(LinearLayout layout) {
    TextView tv = new TextView(this);
    tv.setText(R.string.no_data);
    tv.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
    tv.setTextSize(12f);
    tv.setGravity(Gravity.CENTER_VERTICAL);
    tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int)(getResources().getDimension(R.dimen.dp_43_5))));
    layout.addView(tv);
  }

  /**
   * 附件布局
   *
   * @param layout
   */
  public void addFileView(LinearLayout layout, FilesBean bean, int top, int bottom) {
    // Inflating with a null parent leaves the row without layout params, so they are built and set
    // below before the row is added.
    View view = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
    ((TextView)view.findViewById(R.id.file_name)).setText(bean.fileName);
    // The lambda captures this file's bean, so a tap opens its openPath through WebUtils.
    view.setOnClickListener(view1 -> WebUtils.openNetFile(ContractDetailActivity.this, bean.openPath));
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.topMargin = top;
    lp.bottomMargin = bottom;
    view.setLayoutParams(lp);
    layout.addView(view);
  }

  /**
   * 合同方布局
   *
   * @param layout
   * @param bean
   */
  public void addContractPart(LinearLayout layout, ContractDetailBean.PartysBean bean, int top) {
    View view = LayoutInflater.from(this).inflate(R.layout.item_info_contract_part, null);
    // A null bean gives a placeholder row with R.string.s_ in all three fields; otherwise the
    // party's name, bank and account are shown.
    if (null == bean) {
      ((TextView)view.findViewById(R.id.name)).setText(getString(R.string.s_));
      ((TextView)view.findViewById(R.id.bank_name)).setText(getString(R.string.s_));
      ((TextView)view.findViewById(R.id.bank_account)).setText(getString(R.string.s_));
    } else {
      ((TextView)view.findViewById(R.id.name)).setText(bean.partyName);
      ((TextView)view.findViewById(R.id.bank_name)).setText(bean.bankName);
      ((TextView)view.findViewById(R.id.bank_account)).setText(bean.bankAccount);
    }
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Only the top margin is set, so the spacing between party rows comes from what callers pass:
    // 0 for the first row, dp10 after it.
    lp.topMargin = top;
    view.setLayoutParams(lp);
    layout.addView(view);
  }
}
