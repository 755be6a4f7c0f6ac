/*
 * Lists messages of one category in a paged, pull-to-refresh list and opens a detail screen for a
 * tapped message. startMessageListActivity turns the category code into a title and passes both as
 * extras. initData sends the first page query, and the presenter's queryListBack replaces or
 * appends items. Tapping an unread message also sends a read request, and its answer,
 * readMessageBack, marks that message read and redraws its row through mPendingRead. One
 * MessageListRequest serves every page query, so its pageNum carries the paging state.
 */
package com.brarotia.insite.ui.main.home.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.home.MessageBean;
import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.mvp.control.main.home.message.MessageListControl;
import com.brarotia.insite.mvp.impl.main.home.message.MessageListPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.home.message.adapter.MessageListAdapter;
import com.brarotia.insite.ui.main.order.OrderDetailActivity;
import com.brarotia.insite.ui.main.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.project.daily.DailyDetailActivity;
import com.brarotia.insite.widget.recycler.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BrarotiaActivity<MessageListPresentImpl> implements MessageListControl.MyView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    View emptyLayout;


    MessageListAdapter mAdapter;
    List<MessageBean> mList = new ArrayList<>();
    // Messages with a read request in flight, keyed by the position passed to the presenter.
    Map<Integer, MessageBean> mPendingRead = new HashMap<>();

    /**
     * Shared by refresh and load-more: refresh resets pageNum to 1 and each load-more raises it by
     * one.
     */
    MessageListRequest request = new MessageListRequest();


    public static void startMessageListActivity(Context context, String data) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("params_data", data);
        int type;
        // data must not be null, since a switch on a null String throws NullPointerException.
        // Codes map to title slots, so "2" gives type 3 and the evaluate title, and "6" gives type
        // 2 and the be-confirm title.
        switch (data) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "2":
                type = 3;
                break;
            case "3":
                type = 5;
                break;
            case "4":
                type = 4;
                break;
            case "6":
                type = 2;
                break;
            // Any other code, such as "5", falls to -1 and then to the allocation title, the same
            // as "0".
            default:
                type = -1;
                break;
        }
        String title;
        switch (type) {
            case 0:
                title = context.getString(R.string.remind_order_allocation);
                break;
            case 1:
                title = context.getString(R.string.remind_order_repair);
                break;
            case 2:
                title = context.getString(R.string.remind_order_be_confirm);
                break;
            case 3:
                title = context.getString(R.string.remind_order_evaluate);
                break;
            case 4:
                title = context.getString(R.string.site_dynamic_alert);
                break;
            case 5:
                title = context.getString(R.string.remind_project);
                break;
            default:
                title = context.getString(R.string.remind_order_allocation);
                break;
        }
        intent.putExtra("params_title", title);
        context.startActivity(intent);
    }


    @Override
    public void initPresent() {
        mPresenter = new MessageListPresentImpl();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);


        // The title comes from the extra set in startMessageListActivity.
        titleBar.setCenterText(getIntent().getStringExtra("params_title"));


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request.pageNum = 1;
                mPresenter.queryList(request, true);
                // The header closes after 500 ms whether or not the page has arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the query, so the first load-more after page 1 asks for
                // page 2.
                request.pageNum++;
                mPresenter.queryList(request, false);
                refreshLayout.finishLoadMore(500);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_15), true));
        // mList is passed to the adapter, and queryListBack changes that same list in place before
        // notifying.
        mAdapter = new MessageListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setType(getIntent().getStringExtra("params_data"));

        mAdapter.setListener(new RecyclerItemClickListener<MessageBean>() {
            @Override
            public void clickItem(int position, MessageBean messageBean) {
                if (!messageBean.isReaded) {
                    // This new local request shadows the field, so the page query's request is
                    // left untouched.
                    ReadMessageRequest request = new ReadMessageRequest();
                    request.uid = messageBean.uid;//消息uid
                    // The message is stored under its position before the call so readMessageBack
                    // can find it; a second unread tap at the same position replaces the stored
                    // message.
                    mPendingRead.put(position, messageBean);
                    mPresenter.readMessage(request, position);
                }

                // Navigation happens right away for read and unread messages alike, without
                // waiting for the read answer.
                toDetail(messageBean.type, messageBean.otherInfo);
            }
        });
    }

    @Override
    public void initData() {
        // String.valueOf turns a missing extra into the text "null" rather than a null type.
        request.type = String.valueOf(getIntent().getStringExtra("params_data"));
        request.pageNum = 1;
        mPresenter.queryList(request, true);
    }

    @Override
    public void queryListBack(MessageListBean bean, boolean isRefresh) {
        if (isRefresh) {
            // On refresh the old items are dropped first, so a new first page replaces the list
            // instead of extending it.
            mList.clear();
        }
        mList.addAll(bean.list);
        mAdapter.notifyDataSetChanged();

        // A page of fewer than 10 items is taken as the last, so load-more stops; a page of
        // exactly 10 still allows another load.
        if (bean.list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view shows only when the whole list is empty, not when just the latest page
        // was.
        if (mList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void readMessageBack(int position) {
        // position was captured at click time; the message clicked there is looked up in mList as
        // it stands when the response arrives.
        MessageBean bean = mPendingRead.remove(position);
        // With no stored entry, for example a repeated answer for the same position, the list is
        // left unchanged.
        if (bean == null) {
            return;
        }
        bean.isReaded = true;
        int index = mList.indexOf(bean);
        // A negative index means the bean is no longer in mList, for example after a refresh
        // cleared it, so no row is redrawn.
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    private void toDetail(String type, MessageBean.OtherInfoBean otherInfo) {
        if (type == null) {
            return;
        }
        Intent intent = new Intent();
        // Order codes go to OrderDetailActivity with the work order uid and code, project codes go
        // to ProjectDetailActivity, and "12" and "13" go to DailyDetailActivity with the project
        // and daily uids.
        switch (type) {
            case "0":
            case "1":
            case "2":
            case "9":
            case "10":
            case "11":
            case "14":
                intent.setClass(this, OrderDetailActivity.class);
                intent.putExtra("params_id", otherInfo.workOrderUid);
                intent.putExtra("params_data", otherInfo.workOrderCode);

                break;
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":

                intent.setClass(this, ProjectDetailActivity.class);
                intent.putExtra("params_data", otherInfo.projectUid);
                break;
            case "12":
            case "13":

                intent.setClass(this, DailyDetailActivity.class);
                intent.putExtra("params_data", otherInfo.projectUid);
                intent.putExtra("params_data1", otherInfo.dailyUid);
                break;
            default:
                // Unknown codes return without starting anything.
                return;
        }
        startActivity(intent);

    }

}
