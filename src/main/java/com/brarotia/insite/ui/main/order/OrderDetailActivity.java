/*
 * Shows one work order's details and lets the user allocate, transfer or complete it. initData
 * reads the order id from the launching intent and asks the presenter for details. queryDetailBack
 * then fills the header, problem description, reject list, feedback list, evaluation and log
 * sections, and applies a status-dependent display rule to the window's views. Each action opens a
 * dialog that is created on first use; its callback puts workOrderUid into the request and hands
 * it to the presenter. The matching allocateBack, transferBack or completeBack dismisses and drops
 * that dialog and re-queries the details, while picker results come back through onActivityResult
 * keyed by the request code each dialog was built with.
 */
package com.brarotia.insite.ui.main.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.utils.PhoneUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.domain.main.order.OrderDetailRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.brarotia.insite.mvp.control.main.order.OrderDetailControl;
import com.brarotia.insite.mvp.impl.main.order.OrderDetailPresentImpl;
import com.brarotia.insite.mvp.model.main.order.ReUploadModel;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.order.adapter.OrderLogAdapter;
import com.brarotia.insite.ui.main.order.adapter.ProblemFeedbackAdapter;
import com.brarotia.insite.ui.main.order.adapter.ProblemRejectAdapter;
import com.brarotia.insite.ui.main.order.dialog.DialogOrderComplete;
import com.brarotia.insite.ui.main.order.dialog.DialogOrderDispose;
import com.brarotia.insite.ui.main.order.filter.DisplayExpression;
import com.brarotia.insite.ui.main.order.filter.OrderFactory;
import com.brarotia.insite.widget.AutoGridImageView;
import com.brarotia.insite.widget.CollapsibleTextView;
import com.brarotia.insite.widget.RatingBar;
import com.brarotia.insite.widget.recycler.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view interface, so the presenter reports query, action and upload
 * results back through the Back and upload methods below.
 */
public class OrderDetailActivity extends BrarotiaActivity<OrderDetailPresentImpl> implements OrderDetailControl.MyView {

    @BindView(R.id.project_name) TextView tvProjectName;
    @BindView(R.id.order_status) TextView tvOrderStatus;
    @BindView(R.id.project_addr) TextView tvProjectAddr;
    @BindView(R.id.conductor) TextView tvConductor;
    @BindView(R.id.submitter) TextView tvSubmitter;
    @BindView(R.id.contact_number) TextView tvContactNumber;
    @BindView(R.id.complete_date) TextView tvCompleteDate;

    @BindView(R.id.problem_time) TextView tvProblemTime;
    @BindView(R.id.problem_descript) CollapsibleTextView tvProblemDescript;
    @BindView(R.id.problem_img) AutoGridImageView autoGrid;
    @BindView(R.id.problem_img_more) View pickUpView;

    @BindView(R.id.reject_layout) View vRejectLayout;
    @BindView(R.id.project_reject) RecyclerView rvRecyclerReject;
    @BindView(R.id.problem_reject_more) TextView tvRejectMore;
    /**
     * Each list adapter is given its own "more" label in initView, and the section's list is
     * replaced on every detail load.
     */
    ProblemRejectAdapter mAdapterReject;

    @BindView(R.id.feedback_layout) View vFeedbackLayout;
    @BindView(R.id.problem_feedback_dispose) RecyclerView rvRecycler1;
    @BindView(R.id.problem_feedback_more) TextView tvFeedbackMore;
    ProblemFeedbackAdapter mAdapter1;

    @BindView(R.id.evaluate_layout) View evaluateLayout;
    @BindView(R.id.evaluate_bar) RatingBar rbEvaluate;
    @BindView(R.id.evaluate_content) TextView tvEvaluate;

    @BindView(R.id.order_log) RecyclerView rvRecycler2;
    @BindView(R.id.order_log_more) TextView tvLogMore;
    OrderLogAdapter mAdapter2;

    @BindView(R.id.order_submit) TextView tvSubmit;
    /**
     * Taken from the "params_id" intent extra in initData and placed into every allocate,
     * transfer, complete and re-query request, so all actions target this one order.
     */
    String workOrderUid;

    /**
     * All three dialogs stay null until their first use and are set back to null after a
     * successful action, so the next opening builds a fresh dialog.
     */
    DialogOrderDispose dialogPend;
    DialogOrderDispose dialogTransfer;
    DialogOrderComplete dialogComplete;

    @Override
    public void initPresent() {
        // initView and initData both dereference mPresenter, so this must run before them.
        mPresenter = new OrderDetailPresentImpl();
    }

    @Override
    public void initView() {
        // The presenter receives this activity as its view, together with a ReUploadModel built on
        // this activity.
        mPresenter.initPresenter(this, new ReUploadModel(this));

        rvRecyclerReject.setLayoutManager(new LinearLayoutManager(this));
        // getDimension returns pixels as a float and the cast truncates it; for example, half a dp
        // at density 3 gives 1.5, which becomes 1 pixel.
        rvRecyclerReject.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        rvRecyclerReject.setAdapter(mAdapterReject = new ProblemRejectAdapter(this));
        mAdapterReject.setSeeMore(tvRejectMore);

        rvRecycler1.setLayoutManager(new LinearLayoutManager(this));
        rvRecycler1.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        rvRecycler1.setAdapter(mAdapter1 = new ProblemFeedbackAdapter(this));
        mAdapter1.setSeeMore(tvFeedbackMore);

        rvRecycler2.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the reject and feedback lists, the log list gets no spacing decoration.
        rvRecycler2.setAdapter(mAdapter2 = new OrderLogAdapter(this));
        mAdapter2.setSeeMore(tvLogMore);

        titleBar.setRight2Image(R.mipmap.people);
        titleBar.setOnRight2ClickListenr(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (dialogTransfer == null) {
                    // Request code 1002 ties this dialog to the transfer branch of
                    // onActivityResult.
                    dialogTransfer = new DialogOrderDispose(OrderDetailActivity.this, request -> {
                        // A new one-element list replaces whatever the dialog put there, so only
                        // this order is transferred.
                        request.workOrderUids = new ArrayList<>();
                        request.workOrderUids.add(workOrderUid);
                        mPresenter.transfer(request);
                    }, 1002);
                }
                dialogTransfer.show(R.string.transfer_order);
            }
        });
    }

    @Override
    public void initData() {
        OrderDetailRequest request = new OrderDetailRequest();
        // If the extra is absent, workOrderUid is null and the query is sent with a null id.
        workOrderUid = getIntent().getStringExtra("params_id");
        request.workOrderUid = workOrderUid;
        mPresenter.queryDetail(request);
    }

    @OnClick({R.id.order_allocation})
    public void clickOrderAllocation(View v) {
        if (dialogPend == null) {
            // Request code 1001 routes this dialog's picker result to the allocation branch of
            // onActivityResult.
            dialogPend = new DialogOrderDispose(this, request -> {
                request.workOrderUids = new ArrayList<>();
                request.workOrderUids.add(workOrderUid);
                mPresenter.allocate(request);
            }, 1001);
        }
        dialogPend.show(R.string.callocation_order);
    }

    @OnClick({R.id.phone_layout})
    public void clickPhone(View v) {
        // Dials whatever the contact field currently shows, which is the creator's mobile number
        // from the last detail load.
        PhoneUtils.callPhone(this, tvContactNumber.getText().toString());
    }

    @OnClick({R.id.order_submit})
    public void clickOrderSubmit(View v) {
        if (dialogComplete == null) {
            // Request code 1003 sends picked images through onActivityResult to the presenter's
            // upload, and the uploaded results reach this dialog via uploadComplety.
            dialogComplete = new DialogOrderComplete(this, (request, list) -> {
                request.workOrderUid = workOrderUid;
                mPresenter.complete(request, list);
            }, 1003);
        }
        dialogComplete.show(R.string.complete_order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, and each request code is handled only while its dialog
        // still exists.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1001) {
                if (dialogPend != null) {
                    // The chosen user comes back as the "params_data" parcelable, and its uid and
                    // realName are shown in the dialog that started the pick.
                    UsersBean bean = data.getParcelableExtra("params_data");
                    dialogPend.setUid(bean.uid, bean.realName);
                }
            } else if (requestCode == 1002) {
                if (dialogTransfer != null) {
                    UsersBean bean = data.getParcelableExtra("params_data");
                    dialogTransfer.setUid(bean.uid, bean.realName);
                }
            } else if (requestCode == 1003) {
                if (dialogComplete != null) {
                    // Every picked media item is passed to the presenter in one call, and each
                    // finished upload arrives separately in uploadComplety.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    mPresenter.upload(localMedia);
                }
            }
        }
    }

    @Override
    public void uploadComplete() {}

    @Override
    public void uploadComplety(LocalMedia path, UploadBean bean) {
        if (dialogComplete != null) {
            // The UI update is posted with runOnUiThread, and the dialog is checked again inside
            // the runnable because completeBack may set it to null before the runnable runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialogComplete == null) return;
                    // The dialog receives the server result and the local media together, so it
                    // can show the picture and keep the upload data.
                    UploadImgBean uploadImgBean = new UploadImgBean();
                    uploadImgBean.uploadBean = bean;
                    uploadImgBean.localMedia = path;
                    dialogComplete.fresh(uploadImgBean);
                }
            });
        }
    }

    /**
     * Reloads the same order so every section reflects the state after an action succeeds.
     */
    private void release() {
        OrderDetailRequest request = new OrderDetailRequest();
        request.workOrderUid = workOrderUid;
        mPresenter.queryDetail(request);
    }

    @Override
    public void allocateBack() {
        if (dialogPend != null) {
            dialogPend.dismiss();
        }
        // Dropping the dialog means a later allocation starts without the previous user selection.
        dialogPend = null;
        release();
    }

    @Override
    public void transferBack() {
        if (dialogTransfer != null) {
            dialogTransfer.dismiss();
        }
        dialogTransfer = null;
        release();
    }

    @Override
    public void completeBack() {
        if (dialogComplete != null) {
            dialogComplete.dismiss();
        }
        dialogComplete = null;
        release();
    }

    @Override
    public void queryDetailBack(OrderDetailBean bean) {
        DisplayExpression displayExpression = new DisplayExpression();
        // The display rule is chosen by workOrderStatus and applied over the whole window, so it
        // can reach any view on the screen.
        displayExpression.setView(getWindow().getDecorView(), new OrderFactory().getOrderProduct(bean.workOrderStatus));

        setOrderInfo(bean);
        showProblemDescript(bean);
        showProblemReject(bean);
        showProblemFeedback(bean);
        showOrderEvaluate(bean);
        showOrderLog(bean);
    }

    private void setOrderInfo(OrderDetailBean bean) {
        setTitleText(bean.workOrderCode);
        tvProjectName.setText(bean.projectName);
        // Area name and address are joined with no separator; for example, "Area1" and "No.5 Road"
        // become "Area1No.5 Road".
        tvProjectAddr.setText(String.format("%s%s", bean.projectAreaName, bean.projectAddr));
        tvConductor.setText(bean.processorName);
        tvSubmitter.setText(bean.creatorName);
        tvContactNumber.setText(bean.creatorMobile);
        tvCompleteDate.setText(bean.completeTime);

        // The type code chooses the label; any other value, including null, hides the status view
        // instead.
        if (StringUtils.equals(bean.workOrderType, "WOT001")) {
            tvOrderStatus.setText(getString(R.string.feedback));
        } else if (StringUtils.equals(bean.workOrderType, "WOT002")) {
            tvOrderStatus.setText(getString(R.string.repairs));
        } else {
            tvOrderStatus.setVisibility(View.GONE);
        }
    }

    private void showProblemDescript(OrderDetailBean bean) {
        tvProblemTime.setText(bean.createTime);
        tvProblemDescript.setFullString(bean.faultDescription);

        // When there are no pictures, the grid keeps whatever it showed before.
        if (bean.faultPicFiles == null)
            return;
        // Copies only the file paths, in list order, because the grid takes a string array.
        String[] path = new String[bean.faultPicFiles.size()];
        for (int i = 0; i < bean.faultPicFiles.size(); i++) {
            path[i] = bean.faultPicFiles.get(i).filePath;
        }
        autoGrid.setPickUpView(pickUpView);
        autoGrid.setData(path);
    }

    private void showProblemReject(OrderDetailBean bean) {
        // A null or empty reject list hides the whole section; otherwise the section is shown
        // again and refilled, so a reload can switch it either way.
        if (bean.faultRejectDesc == null || bean.faultRejectDesc.isEmpty()) {
            vRejectLayout.setVisibility(View.GONE);
            return;
        }

        vRejectLayout.setVisibility(View.VISIBLE);
        mAdapterReject.setList(bean.faultRejectDesc);
        mAdapterReject.notifyDataSetChanged();
    }

    private void showProblemFeedback(OrderDetailBean bean) {
        if (bean.faultFeedbacks == null || bean.faultFeedbacks.isEmpty()) {
            vFeedbackLayout.setVisibility(View.GONE);
            return;
        }
        vFeedbackLayout.setVisibility(View.VISIBLE);
        mAdapter1.setList(bean.faultFeedbacks);
        mAdapter1.notifyDataSetChanged();
    }

    private void showOrderEvaluate(OrderDetailBean bean) {
        // The rating and text are filled only for evaluated orders; otherwise the section is
        // hidden and its old contents are left untouched.
        if (bean.isEvaluated) {
            rbEvaluate.setStar(bean.evaluateLevel);
            tvEvaluate.setText(bean.evaluateContent);
            evaluateLayout.setVisibility(View.VISIBLE);
        } else
            evaluateLayout.setVisibility(View.GONE);
    }

    private void showOrderLog(OrderDetailBean bean) {
        // Each log's createTime is rewritten in place from the full year-to-seconds pattern to
        // month, day, hour and minute, dropping the year and seconds before the list reaches the
        // adapter.
        for (int i = 0; i < bean.workOrderLogs.size(); i++) {
            bean.workOrderLogs.get(i).createTime = TimeUtil.formatStr(bean.workOrderLogs.get(i).createTime, "yyyy-MM-dd HH:mm:ss",
                    "MM-dd HH:mm");
        }
        mAdapter2.setList(bean.workOrderLogs);
        mAdapter2.notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain every id that the binding looks up, or the binding fails when
        // the screen is created.
        return R.layout.activity_order_detail;
    }
}
