/*
 * Shows one tab of the project list: a paged, pull-to-refresh list of projects whose status is the
 * string given to newInstance. Requests go through ProjectListPresenter, created and attached in
 * the constructor, using queryRequest, and results come back through showProjectList, which either
 * replaces or extends listItems. retryLoad, pull-to-refresh and each RESULT_OK activity result
 * start again from page 1, while load-more advances the page. The filter and detail screens are
 * opened for results with codes 1001 and 2001.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.standard.project.adapter.ProjectListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.listener.ItemClickListener;
import contract.project.ProjectQueryContract;
import app.project.presenter.ProjectListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectListFragment extends BrarotiaFragment<ProjectListPresenter> implements ProjectQueryContract.View2 {

    @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.empty_layout) public View emptyLayout;

    /**
     * Shared with ProjectListAdapter, which draws its rows from this list, so each change is
     * followed by notifyDataSetChanged.
     */
    public List<ProjectQueryBean.ListBean> listItems = new ArrayList<>();
    /**
     * Holds status, page number and filter choices; replaced whole by the filter screen's result.
     */
    public ProjectQueryRequest queryRequest;

    public String statusFilter;
    public ProjectListAdapter listAdapter;

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public ProjectListFragment() {
        this(null);
    }

    public ProjectListFragment(Context context) {
        super(context);
        // The presenter exists from construction, so retryLoad can be called before the view is
        // set up.
        presenter = new ProjectListPresenter();
        presenter.attachView(this, null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_project_list;
    }

    @Override
    public void retryLoad(boolean showProgress) {
        super.retryLoad(showProgress);

        // Created here when retryLoad runs before initData; such a request has no status set.
        if (queryRequest == null) {
            queryRequest = new ProjectQueryRequest();
        }
        // Each retry starts over at the first page: after loading pages 1 to 3, pageNum goes back
        // to 1.
        queryRequest.pageNum = 1;
        presenter.filterProjects(queryRequest, true, showProgress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1001) {
            // The filter screen returns a full request built from the one sent in openFilter; with
            // RESULT_OK, data must be present here.
            queryRequest = data.getParcelableExtra("params_data");

            // Old rows are cleared at once so they don't show under the new filter while page 1
            // loads.
            listItems.clear();
            listAdapter.notifyDataSetChanged();
            retryLoad(true);
        } else if (requestCode == 1002) {
            //新建项目
            retryLoad(true);
        } else if (requestCode == 2001) {
            // Back from project detail, opened with 2001 in the item click.
            retryLoad(true);
        }
    }

    @Override
    public void initData() {
        queryRequest = new ProjectQueryRequest();
        queryRequest.pageNum = 1;
        // statusFilter is read from the arguments in initView, so it reaches the request only if
        // initView has run before this.
        queryRequest.status = statusFilter;
    }

    @Override
    public void initView() {
        super.initView();

        // Set by newInstance; the string is passed through unchanged as the request status.
        statusFilter = getArguments().getString("params_data");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                queryRequest.pageNum = 1;
                presenter.filterProjects(queryRequest, true, true);

                // Ends the refresh animation after 500 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request, so page 2 is asked for after page 1 has shown.
                queryRequest.pageNum++;
                presenter.filterProjects(queryRequest, false, true);

                // Same fixed 500 ms as refresh.
                refreshLayout.finishLoadMore(500);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_15)));
        listAdapter = new ProjectListAdapter(context, this, listItems);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setListener(new ItemClickListener<ProjectQueryBean.ListBean>() {
            @Override
            public void clickItem(int i, ProjectQueryBean.ListBean listBeanX) {
                Intent intent = new Intent(context, ProjectDetailActivity.class);
                // The item's uid, progressDay and projectDay go under the keys params_data,
                // params_data1 and params_data2.
                intent.putExtra("params_data", listBeanX.uid);
                intent.putExtra("params_data1", listBeanX.progressDay);
                intent.putExtra("params_data2", listBeanX.projectDay);
                startActivityForResult(intent, 2001);
            }
        });
    }

    @Override
    public void showNoPermission() {
        super.showNoPermission();
        refreshLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
        // Both gestures are disabled so the hidden list cannot start requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showProjectList(ProjectQueryBean data, boolean isRefresh) {
        if (isRefresh) {
            listItems.clear();

            if (data != null) {
                listItems.addAll(data.list);
                // Fewer than 10 rows in a page means no further page: 7 rows sets no-more-data and
                // stops load-more, while 10 rows keeps it on.
                refreshLayout.setNoMoreData(data.list.size() >= 10 ? false : true);
            }
            // A fresh first page is shown from the top.
            recyclerView.scrollToPosition(0);
            listAdapter.notifyDataSetChanged();
        } else {
            if (data != null) {
                listItems.addAll(data.list);
                refreshLayout.setNoMoreData(data.list.size() >= 10 ? false : true);
            }
            listAdapter.notifyDataSetChanged();
        }

        // The empty view follows the total row count, so a null first page shows it.
        if (listItems.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        }
    }

    public void openFilter() {
        Intent intent = new Intent(context, ProjectFilterActivity.class);
        // The current request is sent so the filter screen opens with the present choices; its
        // result comes back as 1001.
        intent.putExtra("params_data", queryRequest);
        startActivityForResult(intent, 1001);
    }

    public static ProjectListFragment newInstance(Context context, String statusFilter) {
        Bundle bundle = new Bundle();
        // initView reads this back as statusFilter.
        bundle.putString("params_data", statusFilter);

        ProjectListFragment fragment = new ProjectListFragment(context);
        fragment.setArguments(bundle);
        return fragment;
    }
}
