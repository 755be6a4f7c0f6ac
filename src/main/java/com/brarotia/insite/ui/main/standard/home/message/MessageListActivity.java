/*
 * Lists the messages of one type in pages, marks them read and opens their detail screens. start
 * puts the type and title into the intent, and initData copies the type into one shared request
 * and asks the presenter for page 1. Refresh, load-more and push broadcasts reuse that request by
 * resetting or advancing pageNum. The presenter answers through showMessageList, showMessageRead,
 * showAllRead and showMessageType. messages is the list the adapter shows, so each change to it is
 * followed by an adapter notify.
 */
package com.brarotia.insite.ui.main.standard.home.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.home.MessageBean;
import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.home.ReadAllMessageRequest;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.home.message.adapter.MessageListAdapter;
import com.brarotia.insite.ui.main.standard.order.OrderDetailActivity;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.DailyDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.click.MultiClickListener;
import app.util.BadgeUtils;
import app.util.StringUtils;
import app.main.standard.message.MessageListPresenter;
import app.ui.listener.ItemClickListener;
import contract.home.message.MessageContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MessageListActivity extends BrarotiaActivity<MessageListPresenter> implements MessageContract.View2 {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    public MessageListAdapter adapter;
    /**
     * It is registered in initView and unregistered in onDestroy, so it only reloads the list
     * while the activity is alive.
     */
    public MessageReceiver2 receiver;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_list;
    }

    /**
     * The adapter is given this same list instance, so the list is edited in place and never
     * replaced.
     */
    public List<MessageBean> messages = new ArrayList<>();

    /**
     * uid of the message clicked at each position, so a read reply marks that message even if the
     * list was reloaded in between.
     */
    private final Map<Integer, Object> pendingReads = new HashMap<>();

    @Override
    public void showAllRead() {
        // Flags every message loaded so far as read; pages that have not been fetched are not
        // touched here.
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).isReaded = true;
            adapter.notifyItemRangeChanged(0, messages.size());
        }
    }

    /**
     * initData, refresh, load-more and the receiver all share this one request, so pageNum carries
     * over between them; type is set once in initData.
     */
    public MessageListRequest request = new MessageListRequest();

    @Override
    public void initData() {
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        request.type = String.valueOf(getIntent().getStringExtra("params_data"));
        request.pageNum = 1;
        // true means refresh, so showMessageList clears the list before adding page 1.
        mPresenter.requestMessageList(request, true);
    }

    @Override
    public void initPresent() {
        // Only creates the presenter; initView attaches this activity to it, and both initData and
        // initView need mPresenter to exist.
        mPresenter = new MessageListPresenter();
    }

    @Override
    public void initView() {
        mPresenter.getView(this, null);
        initTitleBar();
        receiver = new MessageReceiver2();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brarotia.insite.um.push");
        registerReceiver(receiver, filter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request.pageNum = 1;
                mPresenter.requestMessageList(request, true);
                // The spinner closes after 500 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; false makes showMessageList append instead of clearing.
                request.pageNum++;
                mPresenter.requestMessageList(request, false);
                refreshLayout.finishLoadMore(500);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_15), true));
        recyclerView.setAdapter(adapter = new MessageListAdapter(this, messages));
        adapter.setListener(new ItemClickListener<MessageBean>() {
            @Override
            public void clickItem(int position, MessageBean item) {
                // Only unread items send a read request, but the detail screen opens either way.
                // position comes back through showMessageRead to mark that row as read.
                if (!item.isReaded) {
                    ReadMessageRequest request = new ReadMessageRequest();
                    request.uid = item.uid;
                    // The map is keyed by position, so a second click on the same row before the
                    // reply replaces the stored uid.
                    pendingReads.put(position, item.uid);
                    mPresenter.readMessage(request, position);
                }
                navigateToDetail(item.type, item.otherInfo);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initView, so the receiver does not
        // outlive the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Types "3", "4" and the group "3,4" get the project reminder title and every other type gets
     * the order one. initTitleBar reads the title back from the extra.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("params_data", type);
        if (StringUtils.equalsAny(type, new String[]{"3", "4", "3,4"}))
            intent.putExtra("params_title", context.getString(R.string.remind_project));
        else
            intent.putExtra("params_title", context.getString(R.string.remind_order));
        context.startActivity(intent);
    }

    private void initTitleBar() {
        setTitleBackground(R.color.white);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setCenterText(getIntent().getStringExtra("params_title"));
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        titleBar.setRightTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setRight2Image(R.mipmap.ic_read);
        titleBar.setRightText(getString(R.string.tag_all_read));
        // The right image and the right text both send the same read-all request for the type
        // taken from the intent.
        titleBar.setOnRight2ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ReadAllMessageRequest request = new ReadAllMessageRequest();
                request.type = String.valueOf(getIntent().getStringExtra("params_data"));
                mPresenter.readAllMessages(request);
            }
        });
        titleBar.setOnRighttextClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ReadAllMessageRequest request = new ReadAllMessageRequest();
                request.type = String.valueOf(getIntent().getStringExtra("params_data"));
                mPresenter.readAllMessages(request);
            }
        });

    }

    @Override
    public void showMessageList(MessageListBean responseBody, boolean isRefresh) {
        // A refresh replaces the list, while a load-more reply is appended to it.
        if (isRefresh) messages.clear();
        messages.addAll(responseBody.list);
        adapter.notifyDataSetChanged();

        // A page shorter than 10 is treated as the last one; for example, 7 items turn load-more
        // off until a later reply brings 10 or more.
        refreshLayout.setNoMoreData(responseBody.list.size() < 10);
        // Visibility depends on the whole list, not on the last page, and each change is also
        // reported to the GrowingIO VdsAgent.
        if (messages.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
        }
    }

    @Override
    public void showMessageRead(int position) {
        // Replies for a position with no pending read, such as a repeated reply, are ignored.
        if (!pendingReads.containsKey(position)) return;
        Object uid = pendingReads.remove(position);
        // Matching on the stored uid instead of the position marks the right row even if a reload
        // moved it, and every row with that uid is updated.
        for (int i = 0; i < messages.size(); i++) {
            if (Objects.equals(messages.get(i).uid, uid)) {
                messages.get(i).isReaded = true;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showMessageType(MessageTypeBean data) {
        BadgeUtils.setBadgeForBrand(this, data.unreadCount, R.drawable.svg_about_logo);
    }

    /**
     * A null or unlisted type opens nothing. Order types read workOrderUid and workOrderCode.
     * Project and daily types read projectUid, and daily types also read dailyUid.
     */
    private void navigateToDetail(String type, MessageBean.OtherInfoBean otherInfo) {
        // Switching on a null String throws a NullPointerException, so a null type returns first.
        if (type == null) return;
        // The intent has no target until a case sets one, and default returns before
        // startActivity.
        Intent intent = new Intent();
        // message type codes: order, project and daily report notifications
        switch (type) {
            case "0":
            case "1":
            case "2":
            case "9":
            case "10":
            case "11":
            case "14":
                intent.setClass(this, OrderDetailActivity.class);
                // Every listed case dereferences otherInfo, so messages of those types need it to
                // be non-null.
                intent.putExtra("params_id", otherInfo.workOrderUid);
                intent.putExtra("params_data", otherInfo.workOrderCode);
                break;
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                intent.setClass(this, ProjectDetailActivity.class);
                intent.putExtra("params_data", otherInfo.projectUid);
                break;
            case "8":
            case "12":
            case "13":
                intent.setClass(this, DailyDetailActivity.class);
                intent.putExtra("params_data", otherInfo.projectUid);
                intent.putExtra("params_data1", otherInfo.dailyUid);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * As an inner class it reads the activity's request and presenter; a matching push reloads
     * page 1 as a refresh.
     */
    public class MessageReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the GrowingIO agent before it is handled.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (StringUtils.isEqual(intent.getAction(), "com.brarotia.insite.um.push")) {
                request.pageNum = 1;
                mPresenter.requestMessageList(request, true);
            }
        }
    }
}
