/*
 * Lists the contracts of one project below a summary of their count and total amount. initData
 * reads the project uid and name from the intent and sends two requests through ContractPresenter.
 * The summary request is answered in contractLoaded, and page 1 of the list in contractListLoaded.
 * Pull-to-refresh is off; each load-more raises pageNum on the shared listRequest and asks for the
 * next page. That page's rows are appended to listData, the same list the adapter shows. Tapping a
 * row opens ContractDetailActivity with the contract uid and the project name, and both answer
 * callbacks rely on listData and the adapter that initView creates.
 */
package com.brarotia.insite.ui.main.standard.project.contract;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.contract.adapter.ContractAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.project.presenter.contract.ContractPresenter;
import app.ui.listener.ItemClickListener;
import app.util.StringUtils;
import contract.project.contract.ContractContracts;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同列表
 */
public class ContractActivity extends BrarotiaActivity<ContractPresenter> implements ContractContracts.View2 {

    @BindView(R.id.project_name)
    public TextView tvProjectName;
    @BindView(R.id.contract_count)
    public TextView tvContractCount;
    @BindView(R.id.contract_money)
    public TextView tvContractMoney;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    /**
     * Rows of every page loaded so far; the adapter holds this same list, so it is appended to and
     * never replaced.
     */
    public List<ContractListBean.ListBean> listData;
    public ContractAdapter adapter;

    /**
     * One request object reused for every page; after initData only pageNum changes.
     */
    public ContractListRequest listRequest;
    public String projectUid;
    public String projectName;

    @Override
    public void initData() {
        projectUid = getIntent().getStringExtra("params_data");
        projectName = getIntent().getStringExtra("params_name");

        ContractRequest request = new ContractRequest();
        request.projectUid = projectUid;
        mPresenter.loadContract(request);

        listRequest = new ContractListRequest();
        // Pages count from 1; onLoadMore raises this before each further request.
        listRequest.pageNum = 1;
        listRequest.projectUid = projectUid;
        mPresenter.loadContractList(listRequest);

        // The project name comes from the intent, not from either answer.
        tvProjectName.setText(projectName);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contract;
    }

    @Override
    public void initPresent() {
        mPresenter = new ContractPresenter();
    }

    @Override
    public void initView() {
        // Attaches this activity as the presenter's view, which implements the callbacks
        // contractLoaded and contractListLoaded.
        mPresenter.attachView(this, null);

        setTitleText(R.string.contract);
        listData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Leaves dp_0_5, converted to pixels, below each row.
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5), false));
        // The adapter gets listData itself, so appending to it and notifying is enough to show new
        // rows.
        recyclerView.setAdapter(adapter = new ContractAdapter(this, listData));

        adapter.setListener(new ItemClickListener<ContractListBean.ListBean>() {
            @Override
            public void clickItem(int pos, ContractListBean.ListBean o) {
                // The uid goes out as params_data, which ContractDetailActivity uses as the uid of
                // its detail request.
                Intent intent = new Intent(ContractActivity.this, ContractDetailActivity.class);
                intent.putExtra("params_data", o.uid);
                intent.putExtra("params_name", projectName);
                startActivity(intent);
            }
        });

        // Only load-more is used, so nothing ever resets pageNum back to 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the first load-more asks for page 2.
                listRequest.pageNum++;
                mPresenter.loadContractList(listRequest);
            }
        });
    }

    @Override
    public void contractLoaded(ContractBean contractBean) {
        tvContractCount.setText(contractBean.num);
        // sumMoney is shown through formatMoney, not as raw text.
        tvContractMoney.setText(StringUtils.formatMoney(contractBean.sumMoney));
    }

    @Override
    public void contractListLoaded(ContractListBean contractListBean) {
        // A non-null, non-empty page: its rows are appended and load-more is finished.
        if (null != contractListBean && null != contractListBean.list && contractListBean.list.size() > 0) {
            listData.addAll(contractListBean.list);
            if (listData.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                // A page shorter than 10 rows counts as the last one; for example, 7 rows stops
                // load-more, while exactly 10 leaves it on.
                refreshLayout.setNoMoreData(contractListBean.list.size() < 10);
            }
        } else {
            // Empty or missing page: if nothing was ever loaded, the empty layout replaces the
            // list; otherwise the rows stay and load-more ends for good.
            if (listData.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
