/*
 * Screen for editing a QueryOrderListRequest that the caller passes under "params_data" and
 * returning it. initView reads the request, sets up which filter views show for its status, and
 * then analysisData copies its fields into the inputs. Tapping a date view opens a picker that
 * writes the chosen date back as hyphen-joined text. On confirm, createData writes the inputs back
 * into the same request object and rejects ranges whose start is after the end; the request then
 * goes back as the activity result with paging reset. Reset clears only the inputs, not the
 * request.
 */
package com.brarotia.insite.ui.main.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.dialog.PickDialog;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.common.widget.wheel.picker.DatePicker;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.mvp.control.main.order.OrderFilterControl;
import com.brarotia.insite.mvp.impl.main.order.OrderFilterPresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.order.filter.DisplayExpression;
import com.brarotia.insite.ui.main.order.filter.FilterFactory;
import com.brarotia.insite.widget.FilterTextView;

public class OrderFilterActivity extends BrarotiaActivity<OrderFilterPresentImpl> implements OrderFilterControl.MyView {

    @BindView(R.id.project_name)
    EditText etProjectName; // 项目名称
    @BindView(R.id.submit_date_start)
    TextView tvSubmitDataStart; // 提交开始日期
    @BindView(R.id.submit_date_end)
    TextView tvSubmitDataEnd; // 提交结束日期
    @BindView(R.id.complete_date_start)
    TextView tvCompleteDateStart; // 完成开始日期
    @BindView(R.id.complete_date_end)
    TextView tvCompleteDateEnd; // 完成结束日期
    @BindView(R.id.conductor)
    EditText etConductor; // 执行人
    @BindView(R.id.order_type_all)
    RadioButton rbOrderTypeAll; // 工单不限
    @BindView(R.id.order_type_feedback)
    RadioButton rbOrderTypeFeedback; // 反馈
    @BindView(R.id.order_type_repairs)
    RadioButton rbOrderTypeRepairs; // 维修
    @BindView(R.id.order_evaluate_all)
    RadioButton rbOrderEvaluateAll; // 评价不限
    @BindView(R.id.order_evaluate_y)
    RadioButton rbOrderEvaluateY; // 已经评价
    @BindView(R.id.order_evaluate_n)
    RadioButton rbOrderEvaluateN; // 未评价

    /**
     * Holds the caller's filter from initView until confirm; createData edits this same object in
     * place.
     */
    QueryOrderListRequest request; // 数据实体

    FilterTextView tvDate;

    @Override
    public void initPresent() {
        mPresenter = new OrderFilterPresentImpl();
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        /* 顶部title设置 */
        setTitleText(R.string.condition_query);

        // This is the caller's current filter. Its status picks the filter layout on the next
        // lines, and its other fields prefill the inputs.
        request = getIntent().getParcelableExtra("params_data");
        DisplayExpression displayExpression = new DisplayExpression();
        FilterFactory factory = new FilterFactory();
        // The filter product is chosen from the request's status and handed to DisplayExpression
        // together with the window's root view.
        displayExpression.setView(getWindow().getDecorView(), factory.getFilterProduct(request.status));

        analysisData();
    }

    /**
     * Copies the request into the inputs; null text fields show as empty. Type "WOT001" checks the
     * feedback button, "WOT002" checks repairs, and anything else checks the unrestricted button.
     */
    private void analysisData() {
        if (request != null) {
            etProjectName.setText(request.projectName);
            tvSubmitDataStart.setText(request.createTimeStart);
            tvSubmitDataEnd.setText(request.createTimeEnd);
            tvCompleteDateStart.setText(request.completeTimeStart);
            tvCompleteDateEnd.setText(request.completeTimeEnd);
            etConductor.setText(request.processorName);

            // 工单类型
            if (StringUtils.equals(request.type, "WOT001")) {
                rbOrderTypeFeedback.setChecked(true);
            } else if (StringUtils.equals(request.type, "WOT002")) {
                rbOrderTypeRepairs.setChecked(true);
            } else {
                rbOrderTypeAll.setChecked(true);
            }


            if (StringUtils.equals(request.type, "WOT001")) {
                rbOrderTypeFeedback.setChecked(true);
            } else if (StringUtils.equals(request.type, "WOT002")) {
                rbOrderTypeRepairs.setChecked(true);
            } else {
                rbOrderTypeAll.setChecked(true);
            }

            // Null or empty isEvaluated means no filter. Boolean.valueOf gives true only for
            // "true" in any letter case, so any other non-empty text checks the not-evaluated
            // button.
            if (StringUtils.isEmpty(request.isEvaluated)) {
                rbOrderEvaluateAll.setChecked(true);
            } else if (Boolean.valueOf(request.isEvaluated)) {
                rbOrderEvaluateY.setChecked(true);
            } else {
                rbOrderEvaluateN.setChecked(true);
            }
        }
    }

    /**
     * Writes the inputs into request, creating one if none arrived, and returns false after a
     * toast when a date range is reversed. Blank inputs become null rather than empty strings, so
     * unset criteria stay absent. Fields are written in screen order, so on a false return the
     * fields assigned before the failing check already hold their new values.
     */
    private boolean createData() {
        if (request == null) {
            request = new QueryOrderListRequest();
        }
        if (!StringUtils.isEmpty(etProjectName.getText().toString())) {
            request.projectName = etProjectName.getText().toString();
        } else {
            request.projectName = null;
        }
        if (!StringUtils.isEmpty(tvSubmitDataStart.getText().toString())) {
            request.createTimeStart = tvSubmitDataStart.getText().toString();
        } else {
            request.createTimeStart = null;
        }
        if (!StringUtils.isEmpty(tvSubmitDataEnd.getText().toString())) {
            request.createTimeEnd = tvSubmitDataEnd.getText().toString();
        } else {
            request.createTimeEnd = null;
        }

        // The check runs only when both ends are set. Both are compared as milliseconds from
        // TimeUtil, and equal times pass because only a strictly later start is rejected.
        if (request.createTimeStart != null && request.createTimeEnd != null) {
            if (TimeUtil.formatStringToMsec(request.createTimeStart) > TimeUtil.formatStringToMsec(request.createTimeEnd)) {
                MyToast.showCustomerToastShot(this, getString(R.string.error_submit_start_time_above_end_time));
                return false;
            }
        }

        if (!StringUtils.isEmpty(tvCompleteDateStart.getText().toString())) {
            request.completeTimeStart = tvCompleteDateStart.getText().toString();
        } else {
            request.completeTimeStart = null;
        }
        if (!StringUtils.isEmpty(tvCompleteDateEnd.getText().toString())) {
            request.completeTimeEnd = tvCompleteDateEnd.getText().toString();
        } else {
            request.completeTimeEnd = null;
        }

        // Same rule as the submit range, checked only after the submit range has passed.
        if (request.completeTimeStart != null && request.completeTimeEnd != null) {
            if (TimeUtil.formatStringToMsec(request.completeTimeStart) > TimeUtil.formatStringToMsec(request.completeTimeEnd)) {
                MyToast.showCustomerToastShot(this, getString(R.string.error_complete_start_time_above_end_time));
                return false;
            }
        }

        if (!StringUtils.isEmpty(etConductor.getText().toString())) {
            request.processorName = etConductor.getText().toString();
        } else {
            request.processorName = null;
        }
        // Maps back to the codes analysisData reads: feedback gives "WOT001", repairs gives
        // "WOT002", and the unrestricted button gives null.
        if (rbOrderTypeFeedback.isChecked()) {
            request.type = "WOT001";
        } else if (rbOrderTypeRepairs.isChecked()) {
            request.type = "WOT002";
        } else {
            request.type = null;
        }
        // Stored as the text "true" or "false", which analysisData turns back into the matching
        // button.
        if (rbOrderEvaluateY.isChecked()) {
            request.isEvaluated = String.valueOf(true);
        } else if (rbOrderEvaluateN.isChecked()) {
            request.isEvaluated = String.valueOf(false);
        } else {
            request.isEvaluated = null;
        }
        return true;
    }

    /**
     * 重置
     */
    @OnClick(R.id.filter_reset)
    public void clickFilterReset(View v) {
        // Only the inputs change here; request keeps its old values until confirm runs createData.
        etProjectName.setText("");
        tvSubmitDataStart.setText("");
        tvSubmitDataEnd.setText("");
        tvCompleteDateStart.setText("");
        tvCompleteDateEnd.setText("");
        etConductor.setText("");

        rbOrderTypeAll.setChecked(true);
        rbOrderEvaluateAll.setChecked(true);
    }

    /**
     * 选择开始日期、结束的日期
     */
    @OnClick({R.id.submit_date_start, R.id.submit_date_end, R.id.complete_date_start, R.id.complete_date_end})
    public void clickDataTextView(final TextView view) {
        // Opens a date picker for whichever of the four date views was tapped, and writes the
        // picked date back into that same view.
        String year = "";
        String month = "";
        String day = "";
        // Text with exactly two hyphens gives three parts and presets the picker. Empty text
        // splits into one empty part, so the picker opens with no preset. The three parts must be
        // numeric, or Integer.valueOf throws.
        String[] time = view.getText().toString().split("-");
        if (time.length == 3) {
            year = time[0];
            month = time[1];
            day = time[2];
        }

        if (time.length == 3) {
            int iMonth = Integer.valueOf(month);
            int IDay = Integer.valueOf(day);
            PickDialog.showDatePicker(this, Integer.valueOf(year), iMonth, IDay, new DatePicker.OnYearMonthDayPickListener() {

                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picked parts are joined with hyphens so that the split above can read
                    // them back on the next tap.
                    String date = String.format("%s-%s-%s", year, month, day);
                    view.setText(date);
                }

            });
        } else {
            PickDialog.showDatePicker(this, new DatePicker.OnYearMonthDayPickListener() {

                @Override
                public void onDatePicked(String year, String month, String day) {
                    String date = String.format("%s-%s-%s", year, month, day);
                    view.setText(date);
                }

            });
        }

    }

    /**
     * 确认
     */
    @OnClick(R.id.filter_ok)
    public void clickFilterOK(View v) {
        // A false result means a reversed range was already reported, so the screen stays open for
        // correction.
        if (!createData()) {// 创建
            return;
        }
        Intent intent = new Intent();
        // Changed criteria restart paging at the first page.
        request.pageNum = 1;
        intent.putExtra("params_data", request);
        setResult(RESULT_OK, intent);
        // The result is set before finishing, so the caller receives the edited request.
        OrderFilterActivity.super.finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_filter;
    }

    @Override
    public void initData() {

    }

}
