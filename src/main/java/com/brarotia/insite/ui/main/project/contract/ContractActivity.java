/*
 * Lists the contracts of one project, whose uid and name arrive as the "params_data" and
 * "params_name" extras. initData sends two presenter requests: one for the contract count and
 * total amount, answered in queryNumAndSumMoneyBack, and one for the first page of the list,
 * answered in queryBack. Further pages come only from load-more, which raises the page number on
 * the shared requestList and queries again; pull-to-refresh is off, so rows are only ever appended
 * to mList. Tapping a row opens ContractDetailActivity with the contract uid and the project name.
 */
package com.brarotia.insite.ui.main.project.contract;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.utils.StringUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.mvp.control.main.project.contract.ContractControl;
import com.brarotia.insite.mvp.impl.main.project.contract.ContractPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.contract.adapter.ContractAdapter;
import com.brarotia.insite.widget.recycler.SpacesBottomItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同
 */
public class ContractActivity extends BrarotiaActivity<ContractPresentImpl> implements ContractControl.MyView {
  @BindView(R.id.project_name)
  TextView tvProjectName;
  @BindView(R.id.contract_count)
  TextView tvContractCount;
  @BindView(R.id.contract_money)
  TextView tvContractMoney;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.recycler)
  RecyclerView recyclerView;
  @BindView(R.id.empty_layout)
  View emptyLayout;

  String projectUid, projectName;
  ContractListRequest requestList;
  List<ContractListBean.ListBean> mList;
  ContractAdapter mAdapter;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_contract;
  }

  @Override
  public void initPresent() {
    mPresenter = new ContractPresentImpl();
  }

  @Override
  public void initView() {
    mPresenter.initPresenter(this, null);
    setTitleText(R.string.contract);
    // mList is created here and handed to ContractAdapter as the same object, so queryBack only
    // has to add to it and notify.
    mList = new ArrayList<>();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new SpacesBottomItemDecoration((int)(getResources().getDimension(R.dimen.dp_0_5)), false));
    recyclerView.setAdapter(mAdapter = new ContractAdapter(this, mList));
    mAdapter.setListener(new RecyclerItemClickListener<ContractListBean.ListBean>() {
      @Override
      public void clickItem(int position, ContractListBean.ListBean listBean) {
        Intent intent = new Intent(ContractActivity.this, ContractDetailActivity.class);
        // The contract uid comes from the item the adapter passes; the project name is forwarded
        // so the detail screen can fill its project name field.
        intent.putExtra("params_data", listBean.uid);
        intent.putExtra("params_name", projectName);
        startActivity(intent);
      }
    });
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the page on the request object built in initData before querying, so successive
        // pulls ask for pages 2, 3 and so on.
        requestList.pageNum++;
        mPresenter.query(requestList);
      }
    });
  }

  @Override
  public void initData() {
    projectUid = getIntent().getStringExtra("params_data");
    projectName = getIntent().getStringExtra("params_name");
    ContractRequest request = new ContractRequest();
    request.projectUid = projectUid;
    mPresenter.queryNumAndSumMoney(request);

    requestList = new ContractListRequest();
    // Paging starts at 1; the load-more listener counts up from here.
    requestList.pageNum = 1;
    requestList.projectUid = projectUid;
    mPresenter.query(requestList);
    tvProjectName.setText(projectName);
  }

  @Override
  public void queryNumAndSumMoneyBack(ContractBean bean) {
    tvContractCount.setText(bean.num);
    tvContractMoney.setText(StringUtils.formatMicrometer(bean.sumMoney));
  }

  @Override
  public void queryBack(ContractListBean bean) {
    if (null != bean && null != bean.list && bean.list.size() > 0) {
      mList.addAll(bean.list);
      if (mList.isEmpty()) {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
      } else {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        // A page shorter than 10 rows is taken as the last: e.g. 7 rows ends paging, while 10 rows
        // leaves load-more enabled for the next page.
        if (bean.list.size() < 10) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          refreshLayout.finishLoadMore();
        }
      }
    } else {
      // An empty or missing page shows the empty layout if nothing has been loaded yet, otherwise
      // it keeps the rows and ends paging.
      if (mList.isEmpty()) {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
      } else {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }
}
