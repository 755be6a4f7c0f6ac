/*
 * Shows a paged list of orders for one status, loaded through OrderListPresentImpl and drawn by
 * OrderListAdapter over the shared mList. One QueryOrderListRequest carries the status and page
 * number. Pull-to-refresh and fresh reset pageNum to 1, and queryBack then clears the list.
 * Load-more increments pageNum, and queryBack appends. The request is kept in the arguments bundle
 * under "params_data", so a fragment built with the no-arg constructor gets it back when
 * setArguments receives that bundle. The filter screen returns a replacement request, and
 * returning from the detail screen always reloads page 1.
 */
package com.brarotia.insite.ui.main.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.mvp.control.main.order.OrderListControl;
import com.brarotia.insite.mvp.impl.main.order.OrderListPresentImpl;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.order.adapter.OrderListAdapter;
import com.brarotia.insite.widget.recycler.SpacesBottomItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BrarotiaFragment<OrderListPresentImpl> implements OrderListControl.MyView {

    /**
     * Shared by refresh, load-more, fresh and the filter screen; its pageNum is the paging cursor.
     */
    QueryOrderListRequest request;
    /**
     * The same list instance is handed to OrderListAdapter, so queryBack changes it in place and
     * then notifies the adapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    List<QuerOrderListBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    OrderListAdapter mAdapter;

    /**
     * Used for row styling in the adapter and sent to the detail screen.
     */
    String orderStatus;


    /**
     * The status is kept both for the adapter and inside the request. The no-arg constructor
     * leaves both null until setArguments reads back the stored request.
     */
    public OrderListFragment(String orderStatus) {
        super();
        this.orderStatus = orderStatus;
        request = new QueryOrderListRequest();
        request.status = orderStatus;
        // Passing null makes setArguments create a bundle and store the new request in it at once.
        setArguments(null);
    }

    public OrderListFragment() {
        super();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void setArguments(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        // The bundle is read only when no request is held, so a request set by the constructor
        // wins over any value in the bundle.
        if (request == null) {
            request = args.getParcelable("params_data");
            orderStatus = request != null ? request.status : null;
        }

        // Written back on every call, so the arguments always carry the current request, which may
        // be null.
        args.putParcelable("params_data", request);
        super.setArguments(args);
    }

    @Override
    public void initPresent() {
        mPresent = new OrderListPresentImpl();
    }

    @Override
    public void initView() {
        super.initView();

        // The listeners below call mPresent, so the presenter must be initialised before a gesture
        // can fire.
        mPresent.initPresenter(this, null);


        // A true isRefresh flag makes queryBack clear the list before adding page 1.
        // finishRefresh(500) ends the indicator after 500 ms whether or not the response has
        // arrived.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            request.pageNum = 1;
            mPresent.query(request, true, true);
            refreshlayout.finishRefresh(500);
        });

        // For example, after page 1 pageNum becomes 2. A false isRefresh makes queryBack append
        // the results.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            request.pageNum++;
            mPresent.query(request, false, true);
            refreshlayout.finishLoadMore(500);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        int pading = (int) getResources().getDimension(R.dimen.dp_10);
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration(-pading, true));
        // The adapter reads mList directly, so nothing is copied.
        recyclerView.setAdapter(mAdapter = new OrderListAdapter(mContext, orderStatus, mList));

        mAdapter.setListener(new RecyclerItemClickListener<QuerOrderListBean.ListBean>() {
            @Override
            public void clickItem(int position, QuerOrderListBean.ListBean data) {
                // Request code 2001 makes onActivityResult reload whatever the result code.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);

                intent.putExtra("params_id", data.uid);
                // Here "params_data" carries the status string, not the request.
                intent.putExtra("params_data", orderStatus);

                startActivityForResult(intent, 2001);
            }
        });

    }

    @Override
    public int getWeakNetViewMarginTop() {
        return (int) getResources().getDimension(R.dimen.dp_71);
    }

    @Override
    public String getPermissionName() {
        return "P2020010110005";
    }

    @Override
    public void setNoPermission() {
        super.setNoPermission();

        // VdsAgent is told of each visibility change alongside the real one. Turning off both
        // gestures keeps refresh and load-more from sending queries without permission.
        refreshLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // A fragment whose request was never restored gets an empty one, so later queries find a
        // non-null request; that request has no status.
        if (request == null) {
            request = new QueryOrderListRequest();
        }
        request.pageNum = 1;
    }

    @Override
    public void fresh(boolean showWeakNet) {
        super.fresh(showWeakNet);
        // hasPermission belongs to the base class. Without it, no query is sent.
        if (!hasPermission) {
            return;
        }
        request.pageNum = 1;
        mPresent.query(request, true, showWeakNet);
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void toFilter() {
        Intent intent = new Intent(mContext, OrderFilterActivity.class);
        // The whole request goes to the filter screen, which sends it back under the same key.
        intent.putExtra("params_data", request);
        startActivityForResult(intent, 1001);
    }


    public QueryOrderListRequest getRequest() {
        return request;
    }

    @Override
    public void queryBack(QuerOrderListBean data, boolean isRefresh) {
        // Refresh and fresh pass true, so the new page replaces the current contents.
        if (isRefresh) {
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data.list);
            // A page of fewer than 10 items is taken as the last one. For example, 7 items stop
            // further load-more, while a full 10 leaves load-more on.
            if (data.list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // frest calls notifyDataSetChanged for the whole list.
        mAdapter.frest();

        // The empty view also shows when a refresh returns null data, because the list was cleared
        // first.
        if (mList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the filter screen (1001) replaces the request with the returned one and
        // reloads.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            request = data.getParcelableExtra("params_data");
            fresh(true);
        }

        // Returning from the detail screen reloads page 1 whatever the result code.
        if (requestCode == 2001) {
            //刷新数据
            fresh(true);
        }
    }
}
