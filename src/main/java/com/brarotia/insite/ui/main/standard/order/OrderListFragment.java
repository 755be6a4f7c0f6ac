/*
 * Shows the orders for one status as a paged list and reloads it when the filter or detail screen
 * returns. The status comes in the fragment arguments and is kept in status, which is then passed
 * to the adapter and to each detail screen. One QueryOrderListRequest is reused across loads:
 * retryLoad and pull-to-refresh set its page back to 1, load-more moves it forward, and the filter
 * screen can replace it entirely. The presenter replies through showOrderList, which clears or
 * extends orderList. The adapter reads that same list, so showOrderList then redraws it and shows
 * or hides the empty view.
 */
package com.brarotia.insite.ui.main.standard.order;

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
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.standard.order.adapter.OrderListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.listener.ItemClickListener;
import contract.order.OrderListContract;
import app.presenter.order.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BrarotiaFragment<OrderListPresenter> implements OrderListContract.View2 {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    public View emptyLayout;

    public OrderListAdapter adapter;
    public String status;  //保存当前页面标识
    /**
     * The adapter holds this same list object, so showOrderList changes it in place and must never
     * reassign it.
     */
    public List<QuerOrderListBean.ListBean> orderList = new ArrayList<>();
    /**
     * Reused for every query. This class changes only pageNum here, and status in initData;
     * otherwise the filter result replaces the whole object.
     */
    public QueryOrderListRequest queryRequest;

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public OrderListFragment() {
        this(null);
    }

    /**
     * The presenter is created and attached here, not in initPresent, which is empty, so it exists
     * before any lifecycle callback uses it.
     */
    public OrderListFragment(Context context) {
        super(context);
        presenter = new OrderListPresenter();
        presenter.attachView(this, null);
    }

    public void openFilter() {
        // Passes the current request to the filter screen under params_data; the chosen request
        // comes back with code 1001 in onActivityResult.
        Intent intent = new Intent(context, OrderFilterActivity.class);
        intent.putExtra("params_data", queryRequest);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void retryLoad(boolean isNeedRefreshLayout) {
        super.retryLoad(isNeedRefreshLayout);
        if (queryRequest == null) {
            queryRequest = new QueryOrderListRequest();
        }
        queryRequest.pageNum = 1;
        presenter.queryOrderList(queryRequest, true, isNeedRefreshLayout);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the filter screen (1001) replaces the whole request with the one returned
        // under params_data, so the filters chosen on the filter screen take effect.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            queryRequest = data.getParcelableExtra("params_data");
            retryLoad(true);
        }
        // Any return from the detail screen reloads page 1, whatever its result code.
        if (requestCode == 2001) {
            //返回刷新
            retryLoad(true);

        }
    }

    @Override
    public void initData() {
        if (queryRequest == null) {
            queryRequest = new QueryOrderListRequest();
        }
        queryRequest.pageNum = 1;
        queryRequest.status = status;

    }

    @Override
    public void initPresent() {

    }

    @Override
    public void initView() {
        super.initView();
        // Needs arguments holding params_data, as newInstance sets them; getArguments() returns
        // null when no arguments were set.
        status = getArguments().getString("params_data");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down goes back to page 1 and replaces the list. The spinner closes after
                // 500 ms without waiting for the response.
                queryRequest.pageNum = 1;
                presenter.queryOrderList(queryRequest, true, true);
                refreshLayout.finishRefresh(500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page and passes isRefresh false, so showOrderList appends the
                // new rows to the ones already shown.
                queryRequest.pageNum++;
                presenter.queryOrderList(queryRequest, false, true);
                refreshLayout.finishLoadMore(500);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration(-(int) getResources().getDimension(R.dimen.dp_10), true));
        adapter = new OrderListAdapter(context, status, orderList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ItemClickListener<QuerOrderListBean.ListBean>() {
            @Override
            public void clickItem(int position, QuerOrderListBean.ListBean bean) {
                // Opens the detail screen with the order uid and this list's status. Request code
                // 2001 makes onActivityResult reload the list on return.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("params_id", bean.uid);
                intent.putExtra("params_data", status);
                startActivityForResult(intent, 2001);
            }

        });
    }

    @Override
    public int getWeakNetTopMargin() {
        // Converts the dp_71 dimension to pixels and drops any fraction.
        return (int) getResources().getDimension(R.dimen.dp_71);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void showNoPermission() {
        // Hides the list and turns off both gestures, so no pull can start another query.
        super.showNoPermission();
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    public String getStatus() {
        return status;
    }

    public QueryOrderListRequest getQueryRequest() {
        return queryRequest;
    }


    public static OrderListFragment newInstance(Context context, String status) {
        // The status travels in the arguments Bundle so initView can read it back under the same
        // params_data key.
        Bundle bundle = new Bundle();
        bundle.putString("params_data", status);
        OrderListFragment fragment = new OrderListFragment(context);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showOrderList(QuerOrderListBean o, boolean isRefresh) {
        if (isRefresh) {//如果是下拉刷新，remove之前加载的数据
            orderList.clear();
        }
        // A null response adds nothing, so after a refresh the list stays empty. A page with fewer
        // than 10 entries, say 7, turns load-more off; exactly 10 leaves it on.
        if (o != null) {
            orderList.addAll(o.list);
            refreshLayout.setNoMoreData(o.list.size() < 10);
        }
        // The adapter reads orderList directly, so one full redraw shows the change.
        adapter.refreshData();
        if (orderList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
