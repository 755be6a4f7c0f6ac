/*
 * Shows one work order. initData reads the order id from the intent and asks OrderDetailPresenter
 * for its detail, and the presenter answers through showOrderDetail, which applies status and
 * permission visibility and fills each section. Completing, allocating and transferring go through
 * lazily built dialogs whose callbacks stamp workOrderId onto the request before handing it to the
 * presenter. Picker results return through onActivityResult under request codes 1001, 1002 and
 * 1003, and each is routed to its dialog. When an action succeeds, its dialog is dismissed and
 * dropped, and the detail is fetched again.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.widget.CollapsibleTextView;
import com.example.widget.RatingBar;
import com.example.widget.recycler.SpacesItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.domain.main.order.OrderDetailRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.order.adapter.OrderLogAdapter;
import com.brarotia.insite.ui.main.standard.order.adapter.ProblemFeedbackAdapter;
import com.brarotia.insite.ui.main.standard.order.adapter.ProblemRejectAdapter;
import com.brarotia.insite.widget.AutoGridImageView;

import contract.order.OrderDetailContract;
import app.upload.model.FileUploader;
import app.presenter.order.OrderDetailPresenter;
import app.order.dialog.OrderDisposeDialog;
import app.order.dialog.OrderUploadDialog;
import app.order.visibility.OrderVisibilityRuleFactory;
import app.order.visibility.VisibilityApplier;
import app.util2.UserInfoUtils;
import app.util2.ViewTagUtils;
import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BrarotiaActivity<OrderDetailPresenter> implements OrderDetailContract.View2 {

    /**
     * 问题图片列表
     */
    @BindView(R.id.problem_img)
    public AutoGridImageView autoGrid;

    @BindView(R.id.order_status)
    public TextView tvOrderStatus;

    @BindView(R.id.project_status)
    public TextView tvProjectStatus;
    @BindView(R.id.project_name)
    public TextView tvProjectName;
    @BindView(R.id.project_addr)
    public TextView tvProjectAddr;
    @BindView(R.id.conductor)
    public TextView tvConductor;
    @BindView(R.id.submitter)
    public TextView tvSubmitter;

    @BindView(R.id.contact_number)
    public TextView tvContactNumber;
    @BindView(R.id.complete_date)
    public TextView tvCompleteDate;
    @BindView(R.id.problem_time)
    public TextView tvProblemTime;
    @BindView(R.id.problem_descript)
    public CollapsibleTextView tvProblemDescript;

    /**
     * 问题图片中查看更多
     */
    @BindView(R.id.problem_img_more)
    public View pickUpView;

    @BindView(R.id.reject_layout)
    public View vRejectLayout;
    @BindView(R.id.project_reject)
    public RecyclerView rvRecyclerReject;
    @BindView(R.id.problem_reject_more)
    public TextView tvRejectMore;

    @BindView(R.id.feedback_layout)
    public View vFeedbackLayout;
    @BindView(R.id.problem_feedback_dispose)
    public RecyclerView rvRecycler1;
    @BindView(R.id.problem_feedback_more)
    public TextView tvFeedbackMore;

    @BindView(R.id.evaluate_layout)
    public View evaluateLayout;
    @BindView(R.id.evaluate_bar)
    public RatingBar rbEvaluate;
    @BindView(R.id.evaluate_content)
    public TextView tvEvaluate;

    @BindView(R.id.order_log)
    public RecyclerView rvRecycler2;
    @BindView(R.id.order_log_more)
    public TextView tvLogMore;

    @BindView(R.id.order_submit)
    public TextView tvSubmit;
    @BindView(R.id.order_allocation)
    public TextView tvAllocation;
    public ProblemRejectAdapter rejectAdapter;
    public ProblemFeedbackAdapter feedbackAdapter;
    public OrderLogAdapter orderLogAdapter;
    /**
     * Lazily built in clickOrderSubmit and reset to null after a completed order. Upload callbacks
     * and the 1003 result check it for null before use.
     */
    public OrderUploadDialog submitDialog;
    public OrderDisposeDialog allocationDialog;
    /**
     * Built from the title bar's right icon, which is only offered while the status is WOS002.
     */
    public OrderDisposeDialog transferDialog;
    /**
     * Order id from the "params_id" extra. Every reload and every action request is stamped with
     * it.
     */
    public String workOrderId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresent() {
        mPresenter = new OrderDetailPresenter();
    }

    @Override
    public void initView() {
        // Attaches this activity as the presenter's view, together with a FileUploader built on
        // it.
        mPresenter.attachView(this, new FileUploader(this));

        rvRecyclerReject.setLayoutManager(new LinearLayoutManager(this));
        // getDimension returns pixels for the device density, and the int cast truncates. So 0.5dp
        // gives 1 at density 2.0, but 0 at density 1.5 (0.75 truncated).
        int height = (int) getResources().getDimension(R.dimen.dp_0_5);
        rvRecyclerReject.addItemDecoration(new SpacesItemDecoration(height));
        rvRecyclerReject.setAdapter(rejectAdapter = new ProblemRejectAdapter(this));
        // Each adapter is given its own "more" TextView to toggle.
        rejectAdapter.setToggleView(tvRejectMore);

        rvRecycler1.setLayoutManager(new LinearLayoutManager(this));
        rvRecycler1.addItemDecoration(new SpacesItemDecoration(height));
        rvRecycler1.setAdapter(feedbackAdapter = new ProblemFeedbackAdapter(this));
        feedbackAdapter.setToggleView(tvFeedbackMore);

        rvRecycler2.setLayoutManager(new LinearLayoutManager(this));
        // The log list gets no divider decoration, unlike the two lists above.
        rvRecycler2.setAdapter(orderLogAdapter = new OrderLogAdapter(this));
        orderLogAdapter.setToggleView(tvLogMore);
    }

    @Override
    public void initData() {
        OrderDetailRequest request = new OrderDetailRequest();
        // A missing extra leaves workOrderId null, and the request then carries a null uid.
        workOrderId = getIntent().getStringExtra("params_id");
        request.workOrderUid = workOrderId;
        mPresenter.requestOrderDetail(request);
    }

    @Override
    public void showOrderDetail(OrderDetailBean detailBean) {
        // The rule chosen by workOrderStatus is applied over the whole decor view, so it can reach
        // any view in the layout, not only the fields bound here.
        new VisibilityApplier().applyVisibility(getWindow().getDecorView(),
                new OrderVisibilityRuleFactory().createRule(detailBean.workOrderStatus));

        // Runs after the status rule, so what hideUnlisted does to the submit and allocation
        // buttons from the user's permissions is not overwritten by that rule.
        ViewTagUtils.hideUnlisted(UserInfoUtils.getUserInfo(this).permissions, tvSubmit, tvAllocation);

        bindTitleBar(detailBean);
        bindBaseInfo(detailBean);
        bindProblemPics(detailBean);
        bindRejects(detailBean);
        bindFeedbacks(detailBean);
        bindEvaluate(detailBean);
        bindLogs(detailBean);
    }

    /**
     * titlebar右边的图标处理
     *
     * @param detailBean
     */
    private void bindTitleBar(OrderDetailBean detailBean) {
        /*
          人像图标只有在 WOS002 状态时才可用
         */
        if (StringUtils.isEqual("WOS002", detailBean.workOrderStatus)) {
            titleBar.setRight1Image(R.mipmap.people);
            // The transfer dialog is built once and reused. Its request code 1002 lets
            // onActivityResult route the picked user back to it.
            titleBar.setOnRight1ClickListenr(new MultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (transferDialog == null) {
                        transferDialog = new OrderDisposeDialog(OrderDetailActivity.this,
                                request -> {

                                    // A fresh one-element list holding only this order's id
                                    // replaces whatever list the request carried.
                                    request.workOrderUids = new ArrayList<>();
                                    request.workOrderUids.add(workOrderId);
                                    mPresenter.transferOrder(request);

                                }, 1002);
                    }

                    transferDialog.show(R.string.transfer_order);
                }
            });
        } else {
            // Any other status clears both the icon and the listener, so a reload that changes the
            // status removes the transfer entry.
            titleBar.setRight1Image(0);
            titleBar.setOnRight1ClickListenr(null);
        }
    }

    /**
     * 基本信息绑定
     *
     * @param detailBean
     */
    private void bindBaseInfo(OrderDetailBean detailBean) {
        // The title bar shows the order code in place of a fixed title.
        setTitleText(detailBean.workOrderCode);
        tvProjectStatus.setText(detailBean.workOrderStatusExt);
        tvProjectName.setText(detailBean.projectName);
        // Area name and address are joined with no separator. String.format prints a null part as
        // "null".
        tvProjectAddr.setText(String.format("%s%s", detailBean.projectAreaName, detailBean.projectAddr));
        tvConductor.setText(detailBean.processorName);
        tvSubmitter.setText(detailBean.creatorName);

        tvContactNumber.setText(detailBean.creatorMobile);
        tvCompleteDate.setText(detailBean.completeTime);

        /**
         * WOT001: 反馈
         * WOT002: 维修
         * 其它类型不展示
         */
        if (StringUtils.isEqual(detailBean.workOrderType, "WOT001")) {
            tvOrderStatus.setText(getString(R.string.feedback));
        } else if (StringUtils.isEqual(detailBean.workOrderType, "WOT002")) {
            tvOrderStatus.setText(getString(R.string.repairs));
        } else {
            tvOrderStatus.setVisibility(View.GONE);
            // Each visibility change in this class is mirrored to VdsAgent right after
            // setVisibility.
            VdsAgent.onSetViewVisibility(tvOrderStatus, View.GONE);
        }
    }

    /**
     * 故障图片信息绑定
     *
     * @param detailBean
     */
    private void bindProblemPics(OrderDetailBean detailBean) {
        tvProblemTime.setText(detailBean.createTime);
        tvProblemDescript.setFullString(detailBean.faultDescription);

        // Without a file list the grid is left as it was, while time and description above are
        // still set.
        if (detailBean.faultPicFiles == null)
            return;

        // Three parallel arrays: index i holds the three paths of file i. For example, two files
        // give arrays of length 2, and urls[1], thumbnails[1] and hdIcons[1] all come from file 1.
        String[] urls = new String[detailBean.faultPicFiles.size()];
        String[] thumbnails = new String[detailBean.faultPicFiles.size()];
        String[] hdIcons = new String[detailBean.faultPicFiles.size()];

        for (int i = 0; i < detailBean.faultPicFiles.size(); i++) {
            urls[i] = detailBean.faultPicFiles.get(i).pathOnePixel;
            thumbnails[i] = detailBean.faultPicFiles.get(i).pathFiftyPixel;
            hdIcons[i] = detailBean.faultPicFiles.get(i).filePath;
        }

        // The pick-up view is attached before setData hands over the arrays.
        autoGrid.setPickUpView(pickUpView);
        autoGrid.setData(urls, thumbnails, hdIcons);
    }

    /**
     * 驳回信息绑定
     *
     * @param detailBean
     */
    private void bindRejects(OrderDetailBean detailBean) {
        // The section shows only for a non-null, non-empty list. Otherwise it is hidden and the
        // adapter keeps its previous list.
        if (detailBean.faultRejectDesc != null && !detailBean.faultRejectDesc.isEmpty()) {
            vRejectLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vRejectLayout, View.VISIBLE);
        } else {
            vRejectLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vRejectLayout, View.GONE);
            return;
        }

        rejectAdapter.setList(detailBean.faultRejectDesc);
        rejectAdapter.notifyDataSetChanged();
    }

    /**
     * 反馈信息绑定
     *
     * @param detailBean
     */
    private void bindFeedbacks(OrderDetailBean detailBean) {
        // Same show-or-hide rule as the reject section, applied to the feedback list.
        if (detailBean.faultFeedbacks != null && !detailBean.faultFeedbacks.isEmpty()) {
            vFeedbackLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vFeedbackLayout, View.VISIBLE);
        } else {
            vFeedbackLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vFeedbackLayout, View.GONE);
            return;
        }

        feedbackAdapter.setList(detailBean.faultFeedbacks);
        feedbackAdapter.notifyDataSetChanged();
    }

    /**
     * 评价信息绑定
     *
     * @param detailBean
     */
    private void bindEvaluate(OrderDetailBean detailBean) {
        // Star level and text are written only when isEvaluated is true. Otherwise the section is
        // hidden and its views keep their old values.
        if (detailBean.isEvaluated) {
            rbEvaluate.setStar(detailBean.evaluateLevel);
            tvEvaluate.setText(detailBean.evaluateContent);
            evaluateLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(evaluateLayout, View.VISIBLE);
        } else {
            evaluateLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(evaluateLayout, View.GONE);
        }
    }

    /**
     * 日志信息绑定
     *
     * @param detailBean
     */
    private void bindLogs(OrderDetailBean detailBean) {
        //日期格式处理
        for (int i = 0; i < detailBean.workOrderLogs.size(); i++) {
            // Rewrites createTime in place on the bean's own log entries, so the adapter below
            // receives the shorter month-day-time form.
            detailBean.workOrderLogs.get(i).createTime = TimeUtils.convertFormat(
                    detailBean.workOrderLogs.get(i).createTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "MM-dd HH:mm"
            );
        }

        orderLogAdapter.setList(detailBean.workOrderLogs);
        orderLogAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    private void loadDetail() {
        // Same request as in initData, but built from the stored workOrderId instead of reading
        // the intent again.
        OrderDetailRequest request = new OrderDetailRequest();
        request.workOrderUid = workOrderId;
        mPresenter.requestOrderDetail(request);
    }

    @Override
    public void onOrderCompleted() {
        // Dropping the reference makes the next click build a fresh dialog. It also stops upload
        // callbacks and the 1003 result from reaching this one.
        if (submitDialog != null)
            submitDialog.dismiss();
        submitDialog = null;

        // Fetches the detail again so that status, visible buttons and logs reflect the completed
        // order.
        loadDetail();
    }

    @Override
    public void onOrderAllocated() {
        // Same dismiss, drop and reload as onOrderCompleted, here for the allocation dialog.
        if (allocationDialog != null)
            allocationDialog.dismiss();
        allocationDialog = null;

        loadDetail();
    }

    @Override
    public void onOrderTransferred() {
        // Same dismiss, drop and reload as onOrderCompleted, here for the transfer dialog.
        if (transferDialog != null)
            transferDialog.dismiss();
        transferDialog = null;

        loadDetail();
    }

    @OnClick(R.id.order_submit)
    public void clickOrderSubmit(View v) {
        // Taps that FastClickUtils counts as too quick return before any dialog work.
        if (FastClickUtils.isFastClick()) {
            return;
        }

        // Built only once; the listeners attached here live as long as this dialog instance.
        if (submitDialog == null) {
            submitDialog = new OrderUploadDialog(this);
            submitDialog.setCompleteListener((nReq, nFileList) -> {
                // The dialog's request gets this order's id before it and the chosen file list go
                // to completeOrder.
                nReq.workOrderUid = workOrderId;
                mPresenter.completeOrder(nReq, nFileList);
            });
            submitDialog.setMaxCountListener(
                    (OrderUploadDialog.MaxCountListener) maxCount -> mPresenter.openGallery(maxCount, 1003));
            // Removing one file and retrying one failed upload are both passed to the presenter as
            // that file's UploadFileAttr.
            submitDialog.setDeleteListener(
                    (OrderUploadDialog.FileActionListener) attr -> mPresenter.removeUploadFile(attr));
            submitDialog.setReuploadListener(attr -> mPresenter.retryUpload(attr));

        }

        submitDialog.show(R.string.complete_order);
    }

    @OnClick(R.id.order_allocation)
    public void clickOrderAllocation(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        if (allocationDialog == null) {
            // Request code 1001 must match the case in onActivityResult. Allocation goes through
            // allocateOrder, while transfer uses transferOrder.
            allocationDialog = new OrderDisposeDialog(
                    this,
                    request -> {

                        // Same single-id list as the transfer dialog builds.
                        request.workOrderUids = new ArrayList<>();
                        request.workOrderUids.add(workOrderId);
                        mPresenter.allocateOrder(request);

                    }, 1001);
        }

        allocationDialog.show(R.string.callocation_order);
    }

    @OnClick(R.id.phone_layout)
    public void clickPhone(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Dials whatever the contact field currently shows, which is creatorMobile from the last
        // bind.
        PhoneUtils.dial(this, tvContactNumber.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode != RESULT_OK) return;

        // Request codes not listed below match no case and have no effect.
        switch (requestCode) {
            case 1001:
                // A result arriving after the dialog was dropped, for example by onOrderAllocated,
                // is discarded.
                if (allocationDialog == null)
                    return;

                // The picked user comes back as a parcelable UsersBean under "params_data". Its
                // uid and realName become the dialog's conductor.
                UsersBean userBean = data.getParcelableExtra("params_data");
                allocationDialog.setConductor(userBean.uid, userBean.realName);
                break;
            case 1002:
                if (transferDialog == null)
                    return;

                // userBean is declared in case 1001. All cases of one switch share a scope, so
                // here it is only reassigned.
                userBean = data.getParcelableExtra("params_data");
                transferDialog.setConductor(userBean.uid, userBean.realName);
                break;

            case 1003:
                if (submitDialog == null)
                    return;

                // PictureSelector extracts the chosen media from the result intent, and the
                // presenter takes the list from there.
                mPresenter.chooseMedia(PictureSelector.obtainMultipleResult(data));

                break;
        }
    }

    @Override
    public void startUpload(List<UploadFileAttr> normalInfos) {
        // Upload callbacks are forwarded only while the submit dialog exists. Once
        // onUploadStart (complete succeeded) nulls it, late callbacks are dropped.
        if (submitDialog != null)
            submitDialog.addFiles(normalInfos);
    }

    @Override
    public void uploadComplety(UploadFileAttr lastFile, UploadBean uploadBean, UploadBean... beans) {
        // Passes on the file that just finished together with the upload responses for it.
        if (submitDialog != null)
            submitDialog.onUploadSuccess(lastFile, uploadBean, beans);
    }

    @Override
    public void uploadCompletyAll() {
        // Relays the end of all pending uploads to the dialog.
        if (submitDialog != null)
            submitDialog.markAllUploaded();
    }

    @Override
    public void uploadFail(UploadFileAttr attr) {
        // Relays which file failed so the dialog can mark it, and re-uploading goes through the
        // reupload listener.
        if (submitDialog != null)
            submitDialog.onUploadFailed(attr);
    }
}
