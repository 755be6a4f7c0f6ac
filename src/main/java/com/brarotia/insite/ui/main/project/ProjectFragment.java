/*
 * Shows a paged list of projects with pull-to-refresh, load-more, a filter screen and an add
 * button, with the data fetched through a ProjectPresentImpl presenter. The refresh and load-more
 * listeners and fresh() set request.pageNum and call mPresent.query; the presenter answers through
 * queryBack, which clears or extends mList and switches between the empty and data layouts. The
 * request object made in initData holds the page number and filter settings and is read by every
 * query path. Returning with RESULT_OK from the filter, add or detail screen reloads from page 1
 * through onActivityResult, and fresh() sends nothing without permission.
 */
package com.brarotia.insite.ui.main.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.utils.SharedPreferencesUtil;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.dialog.PermissionDialog;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.mvp.control.main.project.ProjectControl;
import com.brarotia.insite.mvp.impl.main.project.ProjectPresentImpl;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.project.adapter.ProjectListAdapter;
import com.brarotia.insite.widget.recycler.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment-工程
 *
 */
public class ProjectFragment extends BrarotiaFragment<ProjectPresentImpl> implements ProjectControl.MyView {

    /**
     * These view fields are filled by ProjectFragment_ViewBinding's constructor and set back to
     * null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.data_layout)
    View dataLayout;
    /**
     * This one list instance is shared with the adapter; queryBack changes it in place and then
     * notifies the adapter, so the field must not be reassigned.
     */
    List<ProjectQueryBean.ListBean> mList = new ArrayList<>();
    ProjectListAdapter mAdapter;
    /**
     * 请求参数，filter返回的数据传递过来
     */
    ProjectQueryRequest request;


    public ProjectFragment() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_project;
    }

    @Override
    public void initPresent() {
        mPresent = new ProjectPresentImpl();
    }

    @Override
    public void initView() {
        super.initView();
        // Registers this fragment as the view that receives queryBack; it has to happen before any
        // listener below can start a query.
        mPresent.initPresenter(this, null);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 and passes true, so queryBack drops the
                // old rows before adding new ones.
                request.pageNum = 1;
                mPresent.query(request, true,true);
                // The spinner stops after 500 ms whether or not the query has answered.
                refreshLayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page and passes false, so queryBack appends; after a
                // first page of 10 rows, pageNum becomes 2 and its rows follow those 10.
                request.pageNum++;
                Logger.d("loadmore");
                mPresent.query(request, false,true);
                refreshLayout.finishLoadMore(500);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_15)));
        recyclerView.setAdapter(mAdapter = new ProjectListAdapter(mContext, mList));
        mAdapter.setListener(new RecyclerItemClickListener<ProjectQueryBean.ListBean>() {
            @Override
            public void clickItem(int pos, ProjectQueryBean.ListBean bean) {
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // The detail screen gets the uid and two day counts, and request code 2001 makes
                // onActivityResult reload the list when it returns with RESULT_OK.
                intent.putExtra("params_data", bean.uid);
                intent.putExtra("params_data1", bean.progressDay);
                intent.putExtra("params_data2", bean.projectDay);
                startActivityForResult(intent,2001);
            }
        });
    }

    @Override
    public void setNoPermission() {
        super.setNoPermission();
        // Hiding the data and turning off both gestures means neither listener can send a query.
        dataLayout.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Each call starts with a new request, so earlier filter settings are discarded.
        request = new ProjectQueryRequest();
        Logger.d("init");
    }

    @Override
    public int getWeakNetViewMarginTop() {
        return (int) getResources().getDimension(R.dimen.dp_171);
    }

    @Override
    public void fresh(boolean showDialog) {
        // Without permission nothing is sent and the current list stays as it is.
        if(!hasPermission){
            return;
        }
        super.fresh(showDialog);
        // Always page 1 with the clear flag, so the list is rebuilt from the top.
        request.pageNum = 1;
        mPresent.query(request, true,showDialog);
    }

    @Override
    public void queryBack(ProjectQueryBean b, boolean needRefresh) {
        // Page-1 answers replace the rows; later pages append to them.
        if (needRefresh) {
            mList.clear();
        }
        if (b != null) {
            mList.addAll(b.list);
            // A page of fewer than 10 rows ends paging: 7 rows shuts off load-more, while a full
            // page of 10 leaves it on, so a total of exactly 20 rows takes one more request that
            // comes back empty.
            if (b.list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mAdapter.notifyDataSetChanged();
        // The check uses the whole list rather than the last page, so a load-more that returns no
        // rows keeps the data layout shown.
        if (mList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.project_add)
    public void clickAdd(View view) {
        // A stored "isExperience" value of 1 shows PermissionDialog instead of opening the
        // creation screen.
        if( SharedPreferencesUtil.getInstance(mContext).getInt("isExperience") ==1){
            new PermissionDialog(mContext).show();
        } else {
            Intent intent = new Intent(mContext, NewProjectStep1Activity.class);
            startActivityForResult(intent, 1002);
        }
    }

    @OnClick(R.id.project_filter)
    public void clickFilter(View view) {
        Intent intent = new Intent(mContext, ProjectFilterActivity.class);
        // The current request goes to the filter screen as a Parcelable, so that screen opens with
        // the settings now in use.
        intent.putExtra("params_data", request);
        startActivityForResult(intent, 1001);
    }

    @Override
    public String getPermissionName() {
        return "P2020010110002";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled screen leaves request and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // The filter screen's request takes the place of the old one; clearing and
                // notifying empties the list on screen before the reload arrives.
                request = data.getParcelableExtra("params_data");
                mList.clear();
                mAdapter.notifyDataSetChanged();
                Logger.d("activity result");
                fresh(true);
            } else if (requestCode == 1002) {
                // After a project is added or a detail screen closes, the list reloads from page 1
                // with the dialog shown.
                fresh(true);
            } else if(requestCode == 2001){
                fresh(true);
            }
        }
    }

    @Override
    public void showNetError() {
        // Swaps the content for the inherited weakNetView; showNetNormal swaps them back.
        weakNetView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetNormal() {
        weakNetView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }



}
