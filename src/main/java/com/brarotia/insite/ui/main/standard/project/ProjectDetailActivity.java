/*
 * Shows one project's details and a paged feed of its daily logs, and links to the project's
 * sub-screens. Loading goes through ProjectDetailPresenter: initData asks for the detail and the
 * first log page, and the presenter answers through showProjectDetail, pageListBack,
 * commentPushBack, showProjectStatus, updateDailyItemData and showSharePicture. The project info
 * block is an inflated view set as the adapter's header, so adapter positions are one ahead of
 * dailyList indexes. projectDetail stays null until the first detail arrives, and most click
 * handlers do nothing until then. The answers use headerView, dailyAdapter and refreshLayout,
 * which initView creates, so those must exist before any answer arrives.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CircleImageView;
import com.example.widget.LineBreakLayout;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.share.SharePicBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.adapter.ProjectDailyAdapter;
import com.brarotia.insite.ui.main.standard.project.contact.ContactAActivity;
import com.brarotia.insite.ui.main.standard.project.contact.ContactInsideActivity;
import com.brarotia.insite.ui.main.standard.project.contract.ContractActivity;
import com.brarotia.insite.ui.main.standard.project.daily.DailyDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.EzvizAudioListActivity;
import com.brarotia.insite.ui.main.standard.project.daily.NewDailyActivity;
import com.brarotia.insite.ui.main.standard.project.daily.dialog.DialogComment;
import com.brarotia.insite.ui.main.standard.project.design.DesignActivity;
import com.brarotia.insite.ui.main.standard.project.offer.OfferActivity;
import com.brarotia.insite.ui.main.standard.project.receipts.ReceiptsActivity;
import com.brarotia.insite.ui.main.standard.project.schedule.ScheduleActivity;
import com.brarotia.insite.ui.main.standard.project.share.SharePicListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.media.image.loader.ImageLoader;
import com.brarotia.insite.dialog.PermissionDialog;
import app.ui.listener.ItemClickListener;
import contract.project.ProjectDetailContract;
import app.project.presenter.ProjectDetailPresenter;
import app.toast.CustomerToast;
import app.config.ui.share.ShareTypeDialog;
import app.config.ui.project.ProjectStatusDialog;
import app.util2.UserInfoUtils;
import app.util2.ViewTagUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends BrarotiaActivity<ProjectDetailPresenter> implements ProjectDetailContract.View2 {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.photo_site)
    public View photoSite;
    @BindView(R.id.right_icon)
    public View rightIcon;
    @BindView(R.id.right_icon2)
    public View rightIcon2;
    @BindView(R.id.share)
    public View share;
    @BindView(R.id.bottom_layout)
    public View bottomLayout;

    /**
     * Header that holds the project info block and the empty-state view. It is inflated once in
     * initView and searched again on every showProjectDetail and pageListBack call.
     */
    public View headerView;

    public ProjectDailyAdapter dailyAdapter;
    /**
     * The adapter gets this same list instance, so pageListBack and commentPushBack change it in
     * place and then notify the adapter instead of passing a new list.
     */
    public List<DailyDetailBean> dailyList = new ArrayList<>();
    /**
     * Kept as fields because showProjectStatus and clickWorkSchedule read them after showProjectDetail
     * has bound them. Both stay null until the first detail arrives.
     */
    public TextView statusView, periodView;
    /**
     * projectUid comes from the launching intent and keys every request. projectStatus is the
     * status code from the latest detail or status change, and it is passed to the status dialog
     * when that opens.
     */
    public String projectUid, projectStatus;
    public ProjectStatusDialog statusDialog;
    /**
     * Null until the presenter delivers a non-null detail. Handlers that need its fields return
     * early while it is null.
     */
    public ProjectDetailBean projectDetail;//项目详情

    /**
     * Paging state shared by the refresh and load-more listeners. Refresh resets pageNum to 1,
     * load-more increments it, and a 1002 result replaces the whole object.
     */
    public DailyPageRequest pageRequest;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void initData() {
        // The project uid is read from "params_data". It is used for every request and forwarded
        // to each child screen under the same key.
        projectUid = getIntent().getStringExtra("params_data");
        ProjectDetailRequest detailRequest = new ProjectDetailRequest();
        detailRequest.uid = projectUid;
        mPresenter.requestProjectDetail(detailRequest);

        // The page size of 10 must match the threshold in pageListBack, which treats any shorter
        // page as the last one. isRefresh is false because the list starts empty, so appending is
        // enough.
        pageRequest = new DailyPageRequest();
        pageRequest.pageNum = 1;
        pageRequest.pageSize = 10;
        pageRequest.projectUid = projectUid;
        mPresenter.requestDailyPage(pageRequest, false);
    }

    @Override
    public void initPresent() {
        mPresenter = new ProjectDetailPresenter();
    }

    @Override
    public void initView() {
        // Binds this screen as the presenter's view. The overridden callbacks below are how the
        // presenter hands results back.
        mPresenter.attachView(this, null);
        setTitleText(R.string.project_detail);
        setupTitleBar();

        // ViewTagUtils sets the visibility of these four buttons from the user's permission list.
        // The bottom bar is shown only when photoSite or share stays visible; rightIcon and
        // rightIcon2 do not affect it.
        ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(this).permissions, rightIcon, photoSite, rightIcon2, share);
        if (photoSite.getVisibility() == View.VISIBLE || share.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dailyAdapter = new ProjectDailyAdapter(this, dailyList);
        recyclerView.setAdapter(dailyAdapter);
        // Tapping a log opens its detail screen. The project uid goes in "params_data" and the
        // log's dailyUid in "params_data1".
        dailyAdapter.setItemClickListener(new ItemClickListener<DailyDetailBean>() {
            @Override
            public void clickItem(int position, DailyDetailBean data) {
                Intent intent = new Intent(ProjectDetailActivity.this, DailyDetailActivity.class);
                intent.putExtra("params_data", projectUid);
                intent.putExtra("params_data1", data.dailyUid);
                startActivity(intent);
            }
        });
        dailyAdapter.setCommentClickListener(new ProjectDailyAdapter.CommentClickListener() {
            @Override
            public void clickItem(CommentRequest request, int position, String commentName) {
                showComment(request, position, commentName);
            }
        });
        // Sharing a single log uses the same share-type dialog as the page-level share. Here the
        // request carries the log's first item uid and mode 1, and showSharePicture uses that mode
        // to pick the log-specific toast when nothing comes back.
        dailyAdapter.setShareClickListener(new ItemClickListener<DailyDetailBean>() {
            @Override
            public void clickItem(int position, DailyDetailBean dailyDetail) {
                ShareTypeDialog typeDialog = new ShareTypeDialog(ProjectDetailActivity.this, new ShareTypeDialog.TypeCallback() {
                    @Override
                    public void callback(String shareType) {
                        // Nothing is sent before the detail has loaded or when the log has no
                        // items, because the request needs both projectDetail.uid and
                        // itemList.get(0).
                        if (projectDetail == null || dailyDetail == null || dailyDetail.itemList == null || dailyDetail.itemList.size() <= 0) {
                            return;
                        }
                        SharePictureRequest request = new SharePictureRequest();
                        request.projectUid = projectDetail.uid;
                        request.itemUid = dailyDetail.itemList.get(0).itemUid;//从日志列表到分享
                        request.shareType = shareType;
                        mPresenter.requestSharePicture(request, shareType, 1);
                    }
                });
                typeDialog.show();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 with isRefresh true, so pageListBack clears the list
                // before adding. finishRefresh(500) ends the spinner after 500 ms whether or not
                // the answer has arrived.
                pageRequest.pageNum = 1;
                mPresenter.requestDailyPage(pageRequest, true);
                refreshlayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page with isRefresh false, so pageListBack appends.
                // For example, after pages 1 and 2, pageNum becomes 3. finishLoadMore(500) also
                // does not wait for the answer.
                pageRequest.pageNum++;
                mPresenter.requestDailyPage(pageRequest, false);
                refreshLayout.finishLoadMore(500);
            }
        });


        // The info layout is inflated with no parent and becomes the adapter header.
        // showProjectDetail fills it in later, and it is the reason every item notification adds
        // one to the list index.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_project_info, null);
        dailyAdapter.setHeaderView(headerView);
    }

    /**
     * Right image 1 opens the edit screen. Right image 2 shares the whole project by calling
     * clickShare.
     */
    private void setupTitleBar() {
        titleBar.setRight1Image(R.mipmap.edit_pen);
        titleBar.setOnRight1ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //体验帐号显示弹框
                if (UserInfoUtils.getUserInfo(ProjectDetailActivity.this).isExperience == 1) {
                    PermissionDialog dialog = new PermissionDialog(ProjectDetailActivity.this);
                    dialog.show();
                    return;
                }
                // Request code 1001 makes onActivityResult reload the detail when the edit screen
                // returns RESULT_OK.
                Intent intent = new Intent(ProjectDetailActivity.this, ProjectModifyActivity.class);
                intent.putExtra("params_data", projectUid);
                startActivityForResult(intent, 1001);
            }
        });
        titleBar.getRightimage1().setTag("BTN210430000003");
        titleBar.getRightimage2().setTag("BTN210521000002");

        titleBar.setRight2Image(R.mipmap.share_circle);
        titleBar.setOnRight2ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ProjectDetailActivity.this.clickShare(v);
            }
        });
    }

    /**
     * 展示评论对话框
     */
    private void showComment(CommentRequest request, int position, String commentName) {
        // The dialog builds the final request. The list position is captured here so that
        // commentPushBack can find the right log when the presenter answers.
        DialogComment dialogComment = new DialogComment(this, new DialogComment.CallBack() {
            @Override
            public void callback(CommentRequest commentRequest) {
                mPresenter.sendComment(commentRequest, position);
            }
        });
        dialogComment.show(request, commentName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. Code 1001 (the edit screen) reloads the detail. Code 1002 (a
        // new log) restarts paging at page 1 with isRefresh true, so the feed is rebuilt and
        // includes the new entry.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                ProjectDetailRequest detailRequest = new ProjectDetailRequest();
                detailRequest.uid = projectUid;
                mPresenter.requestProjectDetail(detailRequest);
            } else if (requestCode == 1002) {
                // A fresh request object is built with the same values as in initData, rather than
                // only resetting pageNum.
                pageRequest = new DailyPageRequest();
                pageRequest.pageNum = 1;
                pageRequest.pageSize = 10;
                pageRequest.projectUid = projectUid;
                mPresenter.requestDailyPage(pageRequest, true);
            }
        }
    }

    @OnClick(R.id.lefticon)
    public void clickBack(View view) {
        // Each click handler checks FastClickUtils first, so a rapid repeat tap is dropped before
        // any other check runs.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.photo_site)
    public void clickPhotoSite(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        // The area code from the loaded detail goes to the new-log screen in "params_area1".
        // Request code 1002 triggers a feed reload when that screen succeeds.
        Intent intent = new Intent(this, NewDailyActivity.class);
        intent.putExtra("params_data", projectUid);
        intent.putExtra("params_area1", projectDetail.areaCode);
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.share)
    public void clickShare(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // This shares the whole project. No itemUid is set and the mode is 0, which picks the
        // project-wide toast in showSharePicture when no pictures come back.
        ShareTypeDialog typeDialog = new ShareTypeDialog(this, new ShareTypeDialog.TypeCallback() {
            @Override
            public void callback(String shareType) {
                if (projectDetail == null) {//接口未返回数据回来
                    return;
                }
                SharePictureRequest request = new SharePictureRequest();
                request.projectUid = projectDetail.uid;
                request.shareType = shareType;
                mPresenter.requestSharePicture(request, shareType, 0);
            }
        });
        typeDialog.show();
    }

    /**
     * With ThreadMode.ASYNC this runs on a background thread, not the main thread. Type 1 hands
     * the share counts to the presenter to merge into dailyList, type 9001 closes the screen, and
     * any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getItemShareNum(TypedData data) {
        //获取分享信息
        if (data.type == 1) {
            //更新分享数量
            mPresenter.updateShareCount(dailyList, (List) data.data);
        } else if (data.type == 9001) {
            finish();
        }
    }

    @Override
    public void updateDailyItemData(int position) {
        // Posting to the UI thread lets callers on any thread use this method. The position is a
        // dailyList index, so the adapter item at position + 1 is redrawn; for example, index 0
        // redraws adapter item 1, the one right after the header.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dailyAdapter.notifyItemChanged(position + 1);
            }
        });
    }

    @Override
    public void pageListBack(DailyPageBean dailyPageBean, boolean isRefresh) {
        // On refresh the old items are dropped before the new page is added, so a refresh never
        // duplicates entries.
        if (isRefresh) {
            dailyList.clear();
        }
        if (dailyPageBean != null && dailyPageBean.list != null) {
            dailyList.addAll(dailyPageBean.list);
            dailyAdapter.notifyDataSetChanged();
            // A page shorter than the page size of 10 marks the end. For example, 7 items turn
            // load-more off, while exactly 10 leave it on, and the next request may come back
            // empty.
            refreshLayout.setNoMoreData(dailyPageBean.list.size() < 10);
        } else {
            // A null page or null list still notifies the adapter, since the list may just have
            // been cleared, and it turns off further load-more.
            dailyAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        Logger.d("mList.size():" + dailyList.size());
        // The empty view sits inside the header and is toggled on the total list size, not on this
        // page. So an empty page 2 still leaves the view hidden when page 1 had items.
        if (dailyList.size() == 0) {
            headerView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.empty_view).setVisibility(View.GONE);
        }
    }


    @Override
    public void commentPushBack(CommentBean bean, int position) {
        // position is the dailyList index captured in showComment, so it must still point to the
        // same log when the answer arrives. The comment containers are created on demand for a log
        // that had none.
        DailyDetailBean detailBean = dailyList.get(position);
        if (detailBean.commentList == null) {
            detailBean.commentList = new CommentListBean();
        }
        if (detailBean.commentList.list == null) {
            detailBean.commentList.list = new ArrayList<>();
        }
        // The new comment goes to the front of the list and the count rises by one, for example
        // from 3 to 4. The redrawn adapter item is position + 1 because of the header.
        detailBean.commentList.list.add(0, bean);
        detailBean.commentNum = detailBean.commentNum + 1;
        dailyAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void showProjectDetail(ProjectDetailBean projectDetail) {
        // A null detail leaves the header, projectDetail and the activity result unchanged.
        if (projectDetail == null) {
            return;
        }
        this.projectDetail = projectDetail;
        TextView nameView = headerView.findViewById(R.id.project_name);
        // statusView and periodView are stored in fields for later calls. The other views are only
        // needed during this call.
        statusView = headerView.findViewById(R.id.project_status);
        TextView areaView = headerView.findViewById(R.id.project_area);
        periodView = headerView.findViewById(R.id.project_period);
        TextView addrView = headerView.findViewById(R.id.project_addr);
        TextView userNumView = headerView.findViewById(R.id.user_names);
        LineBreakLayout lineBreakLayout = headerView.findViewById(R.id.line_break_layout);
        // The avatar row is cleared so that a second call, such as the reload after editing, does
        // not stack another set of avatars.
        lineBreakLayout.clear();

        View design = headerView.findViewById(R.id.design);
        View offer = headerView.findViewById(R.id.offer);
        View contract = headerView.findViewById(R.id.contract);
        View schedule = headerView.findViewById(R.id.work_schedule);
        View daily = headerView.findViewById(R.id.work_daily);
        View receipts = headerView.findViewById(R.id.receipts);
        View status = headerView.findViewById(R.id.project_change_status);
        View contractA = headerView.findViewById(R.id.contact_a);
        View contact = headerView.findViewById(R.id.contact);

        // The nine entry buttons get their visibility from the user's permissions, the same way
        // the bottom buttons do in initView.
        ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(this).permissions, design, offer, contract, schedule, daily, receipts, status, contractA, contact);

        // One listener serves all nine buttons and dispatches on the view id. Each target method
        // applies its own fast-click and other checks.
        MultiClickListener clickListener = new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                switch (v.getId()) {
                    case R.id.design://设计
                        clickDesign(v);
                        break;
                    case R.id.offer://报价
                        clickOffer(v);
                        break;
                    case R.id.contract://合同
                        clickContrace(v);
                        break;
                    case R.id.work_schedule://进度
                        clickWorkSchedule(v);
                        break;
                    case R.id.work_daily://日志
                        clickWorkDaily(v);
                        break;
                    case R.id.receipts://收款
                        clickReceipts(v);
                        break;
                    case R.id.project_change_status:
                        clickProjectStatus(v);
                        break;
                    case R.id.contact:
                        clickContact(v);
                        break;
                    case R.id.contact_a:
                        clickContactA(v);
                        break;
                }
            }
        };
        design.setOnClickListener(clickListener);
        offer.setOnClickListener(clickListener);
        contract.setOnClickListener(clickListener);
        schedule.setOnClickListener(clickListener);
        daily.setOnClickListener(clickListener);
        receipts.setOnClickListener(clickListener);
        status.setOnClickListener(clickListener);
        contractA.setOnClickListener(clickListener);
        contact.setOnClickListener(clickListener);

        nameView.setText(projectDetail.projectName);
        statusView.setText(projectDetail.statusName);
        // An empty build area shows the no-data text. Otherwise the value is inserted into the
        // square-meter string resource.
        if (StringUtils.isEmpty(projectDetail.buildArea)) {
            areaView.setText(getString(R.string.no_data));
        } else {
            areaView.setText(getString(R.string.s_square_meter, projectDetail.buildArea));
        }
        // Both dates are required; if either is empty, the period shows no-data. Otherwise each
        // date is rewritten from dash-separated to dot-separated form, and projectDay fills in the
        // day count.
        if (StringUtils.isAnyEmpty(new String[]{projectDetail.startTime, projectDetail.endTime})) {
            periodView.setText(getString(R.string.no_data));
        } else {
            periodView.setText(getString(R.string.s_s_d_day,
                    TimeUtils.formatTime(projectDetail.startTime, "yyyy-MM-dd", "yyyy.MM.dd"),
                    TimeUtils.formatTime(projectDetail.endTime, "yyyy-MM-dd", "yyyy.MM.dd"),
                    projectDetail.projectDay));
        }
        // The address is the area name plus a space, followed by the street. If only the area is
        // set, the text keeps a trailing space. If both are empty, it shows no-data.
        String address = "";
        String street = "";
        boolean noArea = StringUtils.isEmpty(projectDetail.areaName);
        boolean noAddr = StringUtils.isEmpty(projectDetail.addr);
        if (!noArea) {
            address = projectDetail.areaName + " ";
        }
        if (!noAddr) {
            street = projectDetail.addr;
        }
        address = address + street;
        address = StringUtils.isEmpty(address) ? getString(R.string.no_data) : address;
        addrView.setText(address);
        projectStatus = projectDetail.status;
        // dp_5 becomes the avatar overlap and dp_1 the white border width. Both are read from
        // dimension resources in pixels and truncated to int.
        int paddingSize = (int) getResources().getDimension(R.dimen.dp_5);
        int strokeWidth = (int) getResources().getDimension(R.dimen.dp_1);
        int strokeColor = getResources().getColor(R.color.white);
        // The names text starts as no-data and stays that way when projectManger is null or empty.
        userNumView.setText(R.string.no_data);
        if (projectDetail.projectManger != null) {
            StringBuffer sb = new StringBuffer();
            // Only the first two managers are shown, because the loop breaks at i = 2; a list of
            // five gives two avatars and two names. The second avatar gets a negative left margin,
            // so it overlaps the first by dp_5.
            for (int i = 0; i < projectDetail.projectManger.size(); i++) {
                if (i > 1) {
                    break;
                }
                CircleImageView civ = new CircleImageView(this);
                civ.setBorderWidth(strokeWidth);
                civ.setBorderColor(strokeColor);
                int size = (int) getResources().getDimension(R.dimen.dp_30);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                if (i != 0) {
                    params.leftMargin = -paddingSize;
                }
                civ.setLayoutParams(params);
                String url = projectDetail.projectManger.get(i).handImg;
                ImageLoader.loadImage(this, url, civ, R.mipmap.avatar_default);
                lineBreakLayout.addView(civ);
                sb.append(projectDetail.projectManger.get(i).realName);
                // Each name is followed by two tab characters, so the final text ends with
                // trailing tabs.
                sb.append("\t\t");
            }

            if (projectDetail.projectManger.size() == 0) {
                userNumView.setText(R.string.no_data);
            } else {
                userNumView.setText(sb.toString());
            }
        }

        Intent intent = new Intent();
        intent.putExtra("params_data", projectDetail);
        // The result carries the latest detail, so the caller gets it whenever this screen closes.
        // It is set again in showProjectStatus after a status change.
        setResult(RESULT_OK, intent);
    }


    @Override
    public void showProjectStatus(String status, String statusName) {
        if (statusView != null) {
            statusView.setText(statusName);
        }
        // The code is stored for the next opening of the status dialog. The cached detail is also
        // updated, so the result intent below carries the new status and name.
        projectStatus = status;
        projectDetail.statusName = statusName;
        projectDetail.status = status;

        Intent intent = new Intent();
        intent.putExtra("params_data", projectDetail);
        setResult(RESULT_OK, intent);
    }

    /**
     * Opens EzvizAudioListActivity for this project once the detail has loaded. No
     * experience-account check applies here.
     */
    public void clickWorkDaily(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        Intent intent = new Intent(this, EzvizAudioListActivity.class);
        intent.putExtra("params_data", projectUid);
        startActivity(intent);
    }

    /**
     * Passes day counts from the detail along with the texts currently shown in the header. If the
     * header shows no-data, that text is what the schedule screen receives as the status or
     * period.
     */
    public void clickWorkSchedule(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        Intent intent = new Intent(this, ScheduleActivity.class);
        intent.putExtra("params_data", projectUid);
        intent.putExtra("params_name", projectDetail.projectName);

        //需要传递进度，项目天数，进度状态，进度天数到进度表里面
        intent.putExtra("params_data1", projectDetail.progressDay);//进度天数number
        intent.putExtra("params_data2", projectDetail.projectDay);//项目天数number
        if (statusView != null) {
            intent.putExtra("params_data3", statusView.getText().toString());//进度状态
        }
        if (periodView != null) {
            intent.putExtra("params_data4", periodView.getText().toString());//项目天数string
        }
        startActivity(intent);
    }

    /**
     * Offer, design and contract are blocked for experience accounts (isExperience == 1) with a
     * permission dialog. That check comes before the loaded-detail check, so the dialog appears
     * even before the detail arrives.
     */
    public void clickOffer(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        //体验帐号显示弹框
        if (UserInfoUtils.getUserInfo(this).isExperience == 1) {
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.show();
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        Intent intent = new Intent(this, OfferActivity.class);
        intent.putExtra("params_data", projectUid);
        intent.putExtra("params_name", projectDetail.projectName);
        startActivity(intent);
    }

    public void clickDesign(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        //体验帐号显示弹框
        if (UserInfoUtils.getUserInfo(this).isExperience == 1) {
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.show();
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        Intent intent = new Intent(this, DesignActivity.class);
        intent.putExtra("params_data", projectUid);
        intent.putExtra("params_name", projectDetail.projectName);
        startActivity(intent);
    }

    public void clickContrace(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        //体验帐号显示弹框
        if (UserInfoUtils.getUserInfo(this).isExperience == 1) {
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.show();
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        Intent intent = new Intent(this, ContractActivity.class);
        intent.putExtra("params_data", projectUid);
        intent.putExtra("params_name", projectDetail.projectName);
        startActivity(intent);
    }

    /**
     * Receipts and the inside-contact screen need only the loaded detail; there is no
     * experience-account check.
     */
    public void clickReceipts(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        Intent intent = new Intent(this, ReceiptsActivity.class);
        intent.putExtra("params_data", projectUid);
        intent.putExtra("params_name", projectDetail.projectName);
        startActivity(intent);
    }

    public void clickProjectStatus(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The dialog is built once and reused. Its callback sends the chosen code and name to the
        // presenter, which answers through showProjectStatus.
        if (statusDialog == null) {
            statusDialog = new ProjectStatusDialog(ProjectDetailActivity.this, new ProjectStatusDialog.StatusCallback() {
                @Override
                public void onStatusSelected(String statusName, String statusCode) {
                    mPresenter.changeProjectStatus(projectUid, statusCode, statusName);
                }
            });
        }
        // The keyboard is hidden before the dialog opens. The dialog receives the current status
        // code, which is null until the first detail has loaded.
        KeyboardUtils.hideKeyboard(view);
        statusDialog.show(projectStatus);
    }

    public void clickContact(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (projectDetail == null) {//接口未返回数据回来
            return;
        }
        Intent intent = new Intent(this, ContactInsideActivity.class);
        intent.putExtra("params_data", projectUid);
        intent.putExtra("params_name", projectDetail.projectName);
        startActivity(intent);
    }

    /**
     * This needs only projectUid, so unlike the other entries it opens even before the detail has
     * loaded.
     */
    public void clickContactA(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, ContactAActivity.class);
        intent.putExtra("params_data", projectUid);
        startActivity(intent);
    }

    /**
     * type is the share type chosen in the dialog. shareType is the mode: 0 for the whole project,
     * 1 for a single log.
     */
    @Override
    public void showSharePicture(SharePictureBean sharePictureBean, String type, int shareType) {
        // The share screen opens only for a non-null bean with at least one picture. Otherwise the
        // toast is photo_insite_first for mode 0 and photo_insite_daily_first for any other mode.
        if (sharePictureBean != null && sharePictureBean.pictures != null && !sharePictureBean.pictures.isEmpty()) {
            Intent intent = new Intent(this, SharePicListActivity.class);
            intent.putExtra("params_type", type);
            intent.putExtra("params_data1", projectDetail.uid);
            ArrayList<SharePicBean> list = new ArrayList<>();
            intent.putExtra("params_list", list);
            // The bean travels as a sticky EventBus event instead of an intent extra. A sticky
            // event stays available, so a subscriber that registers after the new activity starts
            // still receives it.
            EventBus.getDefault().postSticky(sharePictureBean);
            startActivity(intent);
        } else {
            if (shareType == 0) {
                CustomerToast.showShortToast(this, getString(R.string.photo_insite_first));
            } else {
                CustomerToast.showShortToast(this, getString(R.string.photo_insite_daily_first));
            }
        }
    }
}
