/*
 * Shows a project's paged list of daily posts and lets the user refresh, page, filter, add a post,
 * comment and share. A single DailyPageRequest held in `request` drives every load.
 * Pull-to-refresh and returning from the add, filter or detail screens reset pageNum to 1 and
 * reload with isRefresh true; load-more increments pageNum and appends. The presenter answers
 * through pageListBack, commentPushBack, getShareUrlBack and updateDailyItemData. These change
 * mList, the same list instance the adapter was built with, and then notify the adapter.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.widget.recycler.SpacesItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.DailyListAdapter;
import com.brarotia.insite.ui.main.standard.project.daily.dialog.DialogComment;
import com.brarotia.insite.ui.main.standard.project.share.SharePicListActivity;
import com.brarotia.insite.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.MultiClickListener;
import app.data.TypedData;
import com.brarotia.insite.dialog.PermissionDialog;
import app.ui.listener.ItemClickListener;
import contract.project.daily.DailyPageContracts;
import app.daily.newdaily.presenter.DailyListPresenter;
import app.toast.CustomerToast;
import app.util2.UserInfoUtils;
import app.config.ui.share.ShareTypeDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表
 *
 */
public class DailyListActivity extends BrarotiaActivity<DailyListPresenter> implements DailyPageContracts.View2 {


    @BindView(R.id.title_bar)
    public BaseTitleBar titleBar;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    @BindView(R.id.empty_text)
    public TextView tvEmptyText;
    /**
     * Project uid read from the "params_data" extra; it becomes projectUid in page and share
     * requests and is passed on as "params_data" to child screens.
     */
    public String uid;
    public String projectName;
    public String areaCode;

    /**
     * The adapter holds this exact list, so it is only cleared and refilled, never reassigned;
     * reassigning it would leave the adapter showing a stale list.
     */
    public List<DailyDetailBean> mList = new ArrayList<>();
    public DailyListAdapter mAdapter;
    /**
     * Current query state, filter conditions plus pageNum, shared by refresh, load-more and result
     * handling; a filter result replaces the whole object.
     */
    public DailyPageRequest request;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_daily_list;
    }

    @Override
    public void initPresent() {
        mPresenter = new DailyListPresenter();
    }

    @Override
    public void initView() {
        // The view must be attached before any presenter call made below or in initData.
        mPresenter.attachView(this, null);
        setTitleText(R.string.insite_dynamic);

        tvEmptyText.setText(getString(R.string.no_dynamic));

        titleBar.setRight1Image(R.mipmap.add);
        titleBar.setRight2Image(R.mipmap.filter);

        titleBar.setOnRight1ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Accounts with isExperience == 1 get the permission dialog instead of the
                // new-post screen.
                if (UserInfoUtils.getUserInfo(DailyListActivity.this).isExperience == 1) {
                    Dialog dialog = new PermissionDialog(DailyListActivity.this);
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                } else {
                    Intent intent1 = new Intent(DailyListActivity.this, NewDailyActivity.class);
                    intent1.putExtra("params_data", uid);
                    intent1.putExtra("params_area1", areaCode);
                    // Request code 1001 makes onActivityResult reload from page 1 when the result
                    // is RESULT_OK.
                    startActivityForResult(intent1, 1001);
                }
            }
        });

        titleBar.setOnRight2ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent1 = new Intent(DailyListActivity.this, DailyFilterActivity.class);
                // Hands the current request to the filter screen; the request it returns under the
                // same key replaces this one (request code 1002).
                intent1.putExtra("params_data", request);
                startActivityForResult(intent1, 1002);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 together with isRefresh true makes pageListBack clear mList
                // before adding, so old rows are not duplicated.
                request.pageNum = 1;
                mPresenter.loadDailyPage(request, true);
                // The indicator closes after 500 ms whether or not the response has arrived yet.
                refreshLayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the call, e.g. 1 becomes 2 after a refresh; isRefresh
                // false makes pageListBack append instead of clear.
                request.pageNum++;
                mPresenter.loadDailyPage(request, false);

                refreshLayout.finishLoadMore(500);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        // The adapter gets mList itself, which is why later code mutates that list and then calls
        // notify.
        recyclerView.setAdapter(mAdapter = new DailyListAdapter(this, mList));

        mAdapter.setItemClickListener(new ItemClickListener<DailyDetailBean>() {
            @Override
            public void clickItem(int position, DailyDetailBean bean) {
                Intent intent = new Intent(DailyListActivity.this, DailyDetailActivity.class);
                intent.putExtra("params_data", uid);
                intent.putExtra("params_data1", bean.dailyUid);
                // Request code 2001 reloads from page 1 on return, whatever the result code.
                startActivityForResult(intent, 2001);
            }
        });

        mAdapter.setCommentClickListener(new DailyListAdapter.CommentItemClickListener() {
            @Override
            public void clickItem(CommentRequest thisRequest, int position, String shareType) {
                showComment(thisRequest, position, shareType);
            }
        });

        mAdapter.setShareClickListener(new ItemClickListener<DailyDetailBean>() {
            @Override
            public void clickItem(int position, DailyDetailBean bean) {
                new ShareTypeDialog(DailyListActivity.this, new ShareTypeDialog.TypeCallback() {
                    @Override
                    public void callback(String shareType) {
                        //求分享地址
                        if (null == bean || null == bean.itemList || bean.itemList.size() <= 0) {
                            return;
                        }

                        SharePictureRequest totalDailyRequest = new SharePictureRequest();
                        totalDailyRequest.projectUid = uid;
                        // Only the first item of the post is used to ask for the share pictures.
                        totalDailyRequest.itemUid = bean.itemList.get(0).itemUid;
                        totalDailyRequest.shareType = shareType;

                        // shareType is passed along so getShareUrlBack can forward it to the share
                        // screen.
                        mPresenter.loadShareUrl(totalDailyRequest, shareType);
                    }
                }).show();
            }
        });
    }


    @Override
    public void initData() {
        uid = getIntent().getStringExtra("params_data");
        projectName = getIntent().getStringExtra("params_name");
        areaCode = getIntent().getStringExtra("params_area1");


        request = new DailyPageRequest();
        request.pageNum = 1;
        request.projectUid = uid;
        // The first load uses isRefresh true, so the empty layout is decided from this response.
        mPresenter.loadDailyPage(request, true);
    }

    /**
     * position is captured by the callback, so pushCommentAt and the later commentPushBack target
     * the row that was tapped.
     */
    private void showComment(CommentRequest thisRequest, final int position, String shareType) {
        DialogComment commentDialog = new DialogComment(this, new DialogComment.CallBack() {

            @Override
            public void callback(CommentRequest thisRequest) {
                mPresenter.pushCommentAt(thisRequest, position);
            }
        });

        commentDialog.show(thisRequest,shareType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 发布界面过来会层刷新
            if (requestCode == 1001) {
                request.pageNum = 1;
                mPresenter.loadDailyPage(request, true);
            } else if (requestCode == 1002) {
                // 筛选
                request = data.getParcelableExtra("params_data");
                request.pageNum = 1;
                mPresenter.loadDailyPage(request, true);
            }
        }

        // Unlike 1001 and 1002, this check sits outside the RESULT_OK test, so the detail screen
        // always triggers a reload.
        if (requestCode == 2001) {
            request.pageNum = 1;
            mPresenter.loadDailyPage(request, true);
        }
    }

    /**
     * With ThreadMode.ASYNC the handler runs off the main thread; only type 1 events are handled,
     * and their data is passed on as a raw List.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getItemShareNum(TypedData typedData) {
        if (typedData.type == 1) {
            mPresenter.updateShareCount(mList, (List) typedData.data);
        }
    }

    @Override
    public void pageListBack(DailyPageBean data, boolean isRefresh) {

        if (isRefresh) {
            // Runs before the null check, so a refresh with no data still empties the list and
            // shows the empty layout.
            mList.clear();
        }

        if (null != data && null != data.list) {
            mList.addAll(data.list);
            mAdapter.notifyDataSetChanged();

            // A page size of 10 is assumed: 7 rows turns load-more off, while exactly 10 leaves it
            // on even if that was the last page.
            refreshLayout.setNoMoreData(data.list.size() < 10);
        } else {
            // A null page or null list also stops further load-more.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Checked after the merge, so an append that adds nothing keeps the existing rows visible.
        if (mList.size() == 0) {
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
    public void updateDailyItemData(final int position) {
        // notifyItemChanged must run on the main thread, so callers on other threads can use this
        // method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void getShareUrlBack(SharePictureBean bean, String shareType) {
        if (bean != null && null != bean.pictures && !bean.pictures.isEmpty()) {
            Intent intent = new Intent(this, SharePicListActivity.class);
            intent.putExtra("params_type", shareType);
            intent.putExtra("params_data1", this.uid);
            // An empty list is sent under "params_list"; the pictures travel through the sticky
            // event instead.
            intent.putExtra("params_list", new ArrayList<>());
            // Posted as sticky before starting the screen, so the event is still there when
            // SharePicListActivity subscribes after it starts.
            EventBus.getDefault().postSticky(bean);
            startActivity(intent);
        } else {
            // No pictures in the response means there is nothing to share, so the user is only
            // told so.
            CustomerToast.showShortToast(this, getString(R.string.photo_insite_daily_first));
        }
    }

    @Override
    public void commentPushBack(CommentBean bean, int position) {
        // position must be a valid index in mList, i.e. the list must not have been reloaded
        // shorter since the comment dialog opened.
        DailyDetailBean dailyDetailBean = mList.get(position);
        if (null == dailyDetailBean.commentList) {
            dailyDetailBean.commentList = new CommentListBean();
        }

        // 没数据 补充一条
        if (null == dailyDetailBean.commentList.list) {
            dailyDetailBean.commentList.list = new ArrayList<>();
        }

        // The new comment goes in at index 0, so it shows first without a reload.
        dailyDetailBean.commentList.list.add(0, bean);
        // The counter is kept in step with the inserted comment so the row shows the new total.
        dailyDetailBean.commentNum++;
        mAdapter.notifyItemChanged(position);
    }
}
