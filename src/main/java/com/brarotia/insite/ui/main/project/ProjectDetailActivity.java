/*
 * Shows one project's detail screen (header fields, up to two manager avatars and a short preview
 * of recent daily reports) and routes taps to the project's other screens. initData reads the
 * project uid from the launching intent and asks the presenter for the detail and for the first
 * page of dailies. The presenter answers through the *Back callbacks, which fill the views and the
 * shared mList that the adapter draws from. Most navigation handlers do nothing until the detail
 * bean has arrived, and several also stop at a permission dialog when the stored isExperience flag
 * equals 1. Results from the edit screen (1001) and the new-daily screen (1002) reload the detail
 * or the daily preview.
 */
package com.brarotia.insite.ui.main.project;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.common.picasso.ScrollPicasso;
import com.common.utils.SharedPreferencesUtil;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.common.utils.WindowUtil;
import com.common.widget.CircleImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.dialog.PermissionDialog;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.mvp.control.main.project.ProjectDetailControl;
import com.brarotia.insite.mvp.impl.main.project.ProjectDetailPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.adapter.ProjectDailyAdapter;
import com.brarotia.insite.ui.main.project.contact.ContactAActivity;
import com.brarotia.insite.ui.main.project.contact.ContactInsideActivity;
import com.brarotia.insite.ui.main.project.contract.ContractActivity;
import com.brarotia.insite.ui.main.project.daily.DailyDetailActivity;
import com.brarotia.insite.ui.main.project.daily.DailyListActivity;
import com.brarotia.insite.ui.main.project.daily.NewDailyActivity;
import com.brarotia.insite.ui.main.project.daily.dialog.DialogComment;
import com.brarotia.insite.ui.main.project.daily.share.DailyShareActivity;
import com.brarotia.insite.ui.main.project.design.DesignActivity;
import com.brarotia.insite.ui.main.project.dialog.DialogProjectStatus;
import com.brarotia.insite.ui.main.project.offer.OfferActivity;
import com.brarotia.insite.ui.main.project.receipts.ReceiptsActivity;
import com.brarotia.insite.ui.main.project.schedule.ScheduleActivity;
import com.brarotia.insite.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends BrarotiaActivity<ProjectDetailPresentImpl>
        implements ProjectDetailControl.MyView {
    /**
     * Project uid taken from the "params_data" extra in initData; it is sent with every request
     * and handed to each child screen under the same key.
     */
    String uid;
    @BindView(R.id.project_name)
    TextView tvProjectName;
    @BindView(R.id.project_addr)
    TextView tvProjectAddr;
    @BindView(R.id.project_status)
    TextView tvProjectStatus;
    @BindView(R.id.project_period)
    TextView tvProjectPeriod;
    @BindView(R.id.project_area)
    TextView tvProjectArea;
    @BindView(R.id.project_change_status)
    ImageView ivChangeStatus;
    /**
     * Last detail delivered by queryProjectDetailBack; it stays null until then, and the click
     * handlers that need it return early while it is null.
     */
    ProjectDetailBean bean;
    @BindView(R.id.user_img_layout)
    LinearLayout llUserImgLayout;
    @BindView(R.id.user_names)
    TextView userNames;
    @BindView(R.id.empty_img)
    ImageView ivEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter. pageListBack replaces its contents in place and
     * commentPushBack edits its items, so the adapter must keep this same instance.
     */
    List<DailyPageBean.ListBean> mList = new ArrayList<>();
    ProjectDailyAdapter mAdapter;

    /**
     * Current status code, first taken from the detail and later overwritten by editStatusBack; it
     * is passed to the status dialog's show each time it opens.
     */
    String statusCode;
    /**
     * Created lazily on the first status tap and reused after that, so its callback is bound only
     * once.
     */
    DialogProjectStatus dialogProjectStatus;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_detail;
    }
    @BindView(R.id.load_more)
    View loadMore;
    @Override
    public void initPresent() {
        mPresenter = new ProjectDetailPresentImpl();
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.project_detail);
        titleBar.setRight2Image(R.mipmap.edit_pen);
        titleBar.setOnRight2ClickListenr(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Experience accounts (flag value 1) get the permission dialog and never reach the
                // edit screen; the same check guards offer, design, contract and site-photo.
                if (SharedPreferencesUtil.getInstance(ProjectDetailActivity.this).getInt("isExperience")==1) {
                    PermissionDialog permissionDialog = new PermissionDialog(ProjectDetailActivity.this);
                    permissionDialog.show();
                    // Reports the shown dialog to VdsAgent; the same pairing follows each
                    // visibility change in this class.
                    VdsAgent.showDialog((Dialog) permissionDialog);
                    return;
                }

                Intent intent = new Intent(ProjectDetailActivity.this, ProjectModifyActivity.class);
                intent.putExtra("params_data", uid);
                // Request code 1001 makes onActivityResult refetch the detail when the edit screen
                // returns RESULT_OK.
                startActivityForResult(intent, 1001);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView.setAdapter(mAdapter = new ProjectDailyAdapter(this, mList));
        mAdapter.setItemClickListener(new RecyclerItemClickListener<DailyPageBean.ListBean>() {
            @Override
            public void clickItem(int pos, DailyPageBean.ListBean dataBean) {
                Intent intent = new Intent(ProjectDetailActivity.this, DailyDetailActivity.class);
                intent.putExtra("params_data", uid);
                // The detail screen needs both ids: the project uid under "params_data" and the
                // tapped daily's uid under "params_data1".
                intent.putExtra("params_data1", dataBean.dailyUid);
                startActivity(intent);

            }
        });


        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView view, int scrollState) {
                        super.onScrollStateChanged(view, scrollState);
                        // 0 is RecyclerView.SCROLL_STATE_IDLE. Loading is paused only while the
                        // list scrolls.
                        if (scrollState == 0) {
                            ScrollPicasso.getInstance().setPause(false);

                        } else {
                            ScrollPicasso.getInstance().setPause(true);
                        }
                    }
                }
        );
        // The row position travels with the comment request through the presenter, so
        // commentPushBack can update exactly that row.
        mAdapter.setCommentClickListener(new ProjectDailyAdapter.CommentItemClickListener() {
            @Override
            public void clickItem(CommentRequest request, int pos, String time) {
                showComment(request, pos, time);
            }
        });
        mAdapter.setShareClickListener(new RecyclerItemClickListener<DailyPageBean.ListBean>() {
            @Override
            public void clickItem(int pos, DailyPageBean.ListBean dataBean) {
                DailyShareRequest request = new DailyShareRequest();
                request.dailyUid = dataBean.dailyUid;
                // The share request takes the uid of the daily's first item, so itemList must hold
                // at least one entry when share is tapped.
                request.itemUid = dataBean.itemList.get(0).itemUid;
                mPresenter.getShareUrl(request);
            }
        });

    }

    @Override
    public void initData() {
        uid = getIntent().getStringExtra("params_data");
        ProjectDetailRequest request = new ProjectDetailRequest();
        request.uid = uid;
        // Both requests are sent here: the detail callback fills the header and bean, and the page
        // callback fills the daily preview.
        mPresenter.queryProjectDetail(request);

        DailyPageRequest pageRequest = new DailyPageRequest();
        pageRequest.pageNum = 1;
        // This must stay one larger than the preview size that pageListBack trims to (three); the
        // same request values are repeated in onActivityResult for code 1002.
        pageRequest.pageSize = 4;
        pageRequest.projectUid = uid;
        mPresenter.pageList(pageRequest);
    }

    @Override
    public void queryProjectDetailBack(ProjectDetailBean bean) {
        // Cached so the navigation handlers can read the project name, area code and day counts.
        this.bean = bean;
        tvProjectName.setText(bean.projectName);
        tvProjectStatus.setText(bean.statusName);
        if (StringUtils.isEmpty(bean.buildArea)) {
            tvProjectArea.setText(getString(R.string.no_data));
        } else {
            tvProjectArea.setText(getString(R.string.s_square_meter, bean.buildArea));
        }
        // Falls back to no_data when the two-argument isEmpty check holds for the start and end
        // times. Otherwise both dates are converted from yyyy-MM-dd to yyyy.MM.dd and shown with
        // projectDay.
        if (StringUtils.isEmpty(bean.startTime, bean.endTime)) {
            tvProjectPeriod.setText(getString(R.string.no_data));
        } else {
            tvProjectPeriod.setText(getString(R.string.s_s_d_day,
                    TimeUtil.formatStr(bean.startTime, "yyyy-MM-dd", "yyyy.MM.dd"),
                    TimeUtil.formatStr(bean.endTime, "yyyy-MM-dd", "yyyy.MM.dd"), bean.projectDay));
        }
        // The address is the area name plus a space, then the street address. With only the area
        // present the text keeps a trailing space; with neither present it becomes the no_data
        // string.
        String addr = "";
        if (!StringUtils.isEmpty(bean.areaName)) {
            addr = bean.areaName + " ";
        }
        if (!StringUtils.isEmpty(bean.addr)) {
            addr += bean.addr;
        }
        if (StringUtils.isEmpty(addr)) addr = getString(R.string.no_data);
        tvProjectAddr.setText(addr);
        statusCode = bean.status;
        // wp30 holds the dp_5 dimension and serves as the negative left margin that makes the
        // avatars overlap; bordw and borddc give each avatar a white one-dp border.
        int wp30 = (int) getResources().getDimension(R.dimen.dp_5);
        int bordw = (int) getResources().getDimension(R.dimen.dp_1);
        int borddc = getResources().getColor(R.color.white);

        // Cleared on every detail callback, including the refetch after editing, so avatars do not
        // pile up across reloads.
        llUserImgLayout.removeAllViews();
        if (bean.projectManger != null) {
            // Each name is followed by two tabs, including the last one. When projectManger is
            // null, the avatar row stays empty and userNames keeps its previous text.
            StringBuffer names = new StringBuffer();

            // show at most two manager avatars, overlapping slightly
            for (int j = 0; j < bean.projectManger.size() && j <= 1; j++) {
                CircleImageView imageView = new CircleImageView(this);
                imageView.setBorderWidth(bordw);
                imageView.setBorderColor(borddc);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().
                        getDimension(R.dimen.dp_30), (int) getResources().
                        getDimension(R.dimen.dp_30));
                // The first avatar keeps its normal margin; the second is pulled left by wp30 so
                // it overlaps the first.
                if (j != 0) layoutParams.leftMargin = -wp30;
                imageView.setLayoutParams(layoutParams);
                // Each avatar loads the manager's handImg and shows avatar_default as the
                // placeholder.
                PicassoUtil.loadBitmap(this, bean.projectManger.get(j).handImg,
                        imageView, R.mipmap.avatar_default);
                llUserImgLayout.addView(imageView);
                names.append(bean.projectManger.get(j).realName);
                names.append("\t\t");
            }
            userNames.setText(names.toString());
        }
    }

    @Override
    public void pageListBack(DailyPageBean bean) {
        // A null page, a null list or an empty list shows the empty image and hides both the list
        // and load-more. mList is not cleared in this branch, so the adapter keeps any earlier
        // rows while hidden.
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) recyclerView, View.GONE);
            loadMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadMore, View.GONE);
        } else {
            // four are requested; a fourth one only signals that more exist
            if(bean.list.size()>3) {
                // For example, if four dailies come back, index 3 is dropped, three rows show and
                // load-more appears. With three or fewer, nothing is dropped and load-more is
                // hidden.
                bean.list.remove(3);
                loadMore.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(loadMore, View.VISIBLE);
            }else{
                loadMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(loadMore, View.GONE);
            }
            ivEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) recyclerView, View.VISIBLE);

            // Cleared and refilled in place, so the adapter's reference to mList stays valid
            // before the full redraw.
            mList.clear();
            mList.addAll(bean.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void editStatusBack(String statusCode, String statusName) {
        // Updating statusCode lets the dialog open on the new status next time. RESULT_OK tells
        // the screen that launched this one that the project changed.
        tvProjectStatus.setText(statusName);
        setResult(RESULT_OK);
        this.statusCode = statusCode;
    }

    @Override
    public void commentPushBack(CommentBean comment, int pos) {
        // pos is the row index captured when the comment dialog opened, so it relies on mList not
        // being replaced before the reply arrives.
        DailyPageBean.ListBean dailyBean = mList.get(pos);
        if (dailyBean.commentList == null) {
            // A daily with no comments yet may lack both the wrapper and its list, so each is
            // created before the insert.
            dailyBean.commentList = new CommentListBean();
        }
        if (dailyBean.commentList.list == null) {
            dailyBean.commentList.list = new ArrayList<>();
        }
        // The new comment goes to the front, the count goes up by one, and only that row is
        // redrawn.
        dailyBean.commentList.list.add(0, comment);
        dailyBean.commentNum++;
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void getShareUrlBack(DailyShareBean bean) {
        Intent intent = new Intent(this, DailyShareActivity.class);
        // The share bean goes whole as an extra, which the Intent API accepts only for
        // Serializable or Parcelable values.
        intent.putExtra("params_data", bean);
        startActivity(intent);
    }

    @OnClick({R.id.back_img})

    public void clickBack(View view) {
        finish();
    }


    @OnClick({R.id.project_status})
    public void clickProjectStatus(View view) {
        if (dialogProjectStatus == null) {
            // The dialog reports (name, code), while editStatus takes the uid first, then the code
            // and then the name.
            dialogProjectStatus = new DialogProjectStatus(this, (name, code) -> {
                mPresenter.editStatus(uid, code, name);
            });
        }
        // The keyboard is hidden before the dialog shows so it does not cover the choices.
        WindowUtil.hideKeyboard(view);
        dialogProjectStatus.show(statusCode);
    }


    @OnClick({R.id.client_contract})
    public void clickContactA(View view) {
        Intent intent = new Intent(this, ContactAActivity.class);
        intent.putExtra("params_data", uid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. For 1001 the detail is refetched and RESULT_OK
        // is passed on to this screen's caller. For 1002 the first page of dailies is requested
        // again with the same four-item size.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                ProjectDetailRequest request = new ProjectDetailRequest();
                request.uid = uid;
                mPresenter.queryProjectDetail(request);
                setResult(RESULT_OK);
            } else if (requestCode == 1002) {
                DailyPageRequest pageRequest = new DailyPageRequest();
                pageRequest.pageNum = 1;
                pageRequest.pageSize = 4;
                pageRequest.projectUid = uid;
                mPresenter.pageList(pageRequest);
            }
        }
    }


    @OnClick(R.id.project_offer_report)
    public void clickOffer(View view) {
        if (SharedPreferencesUtil.getInstance(this).getInt("isExperience")==1) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.show();
            VdsAgent.showDialog((Dialog) permissionDialog);
            return;
        }
        // Offer, design, receipts, contract, schedule, contacts and the daily list all need the
        // project name or other fields from bean. Until the detail arrives, their taps are dropped
        // silently.
        if (bean==null)return;
        Intent intent = new Intent(this, OfferActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_name", bean.projectName);
        startActivity(intent);
    }

    @OnClick(R.id.project_design_report)
    public void clickDesign(View view) {
        if (SharedPreferencesUtil.getInstance(this).getInt("isExperience")==1) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.show();
            VdsAgent.showDialog((Dialog) permissionDialog);
            return;
        }
        if (bean==null)return;
        Intent intent = new Intent(this, DesignActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_name", bean.projectName);
        startActivity(intent);
    }

    @OnClick(R.id.project_receipts_report)
    public void clickReceipts(View view) {
        // Receipts, schedule, contacts and the daily list have no experience-account check; they
        // are gated only on bean.
        if (bean==null)return;
        Intent intent = new Intent(this, ReceiptsActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_name", bean.projectName);
        startActivity(intent);
    }

    @OnClick(R.id.project_contract)
    public void clickContrace(View view) {
        if (SharedPreferencesUtil.getInstance(this).getInt("isExperience")==1) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.show();
            VdsAgent.showDialog((Dialog) permissionDialog);
            return;
        }
        if (bean==null)return;
        Intent intent = new Intent(this, ContractActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_name", bean.projectName);
        startActivity(intent);
    }
    @OnClick(R.id.work_schedule)
    public void clickWorkSchedule(View view) {
        if (bean==null)return;
        Intent intent = new Intent(this, ScheduleActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_name", bean.projectName);
        intent.putExtra("params_data1", bean.progressDay);
        intent.putExtra("params_data2", bean.projectDay);
        // The displayed label texts are sent, not the raw fields, so the schedule screen sees the
        // no_data string when status or period is missing.
        intent.putExtra("params_data3", tvProjectStatus.getText().toString());
        intent.putExtra("params_data4", tvProjectPeriod.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.project_contacts)
    public void clickContact(View view) {
        if (bean==null)return;
        Intent intent = new Intent(this, ContactInsideActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_name", bean.projectName);
        startActivity(intent);
    }

    /**
     * Both the work-daily entry and the preview's more link open the full daily list with the
     * project's area code.
     */
    @OnClick({R.id.work_daily, R.id.daily_list_more})
    public void clickWorkDaily(View view) {
        if (bean==null)return;
        Intent intent = new Intent(this, DailyListActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_name", bean.projectName);
        intent.putExtra("params_area1", bean.areaCode);
        startActivity(intent);

    }

    @OnClick(R.id.project_site_photo)
    public void clickPhotoSite(View view) {
        if (SharedPreferencesUtil.getInstance(this).getInt("isExperience")==1) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.show();
            VdsAgent.showDialog((Dialog) permissionDialog);
            return;
        }
        if (bean==null)return;
        Intent intent = new Intent(this, NewDailyActivity.class);
        intent.putExtra("params_data", uid);
        intent.putExtra("params_area1", bean.areaCode);
        // Request code 1002 makes onActivityResult reload the daily preview once a new daily is
        // saved.
        startActivityForResult(intent, 1002);
    }

    /**
     * Opens the comment dialog with the prepared request and time. The row position is captured in
     * the callback and sent with the request, so commentPushBack updates the right daily.
     */
    private void showComment(CommentRequest request, int position, String time) {
        new DialogComment(this, new DialogComment.CallBack() {
            @Override
            public void callback(CommentRequest request) {
                mPresenter.commentPush(request, position);
            }
        }).show(request, time);


    }
}
