/*
 * Lets the user edit the filters of an order list and returns them to the calling screen as a
 * QueryOrderListRequest. The request comes in the "params_data" extra, and analysisData copies it
 * into the form. When OK is pressed, createData rebuilds that same object from the form, and
 * clickFilterOK returns it in the "params_data" result extra with pageNum set to 1. Tapping a date
 * field opens a date picker. The conductor field is filled from a contact list screen started with
 * request code 1001. Reset only clears the form, and nothing is returned until OK passes the date
 * checks.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.widget.FilterTextView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;

import contract.order.OrderPlaceholderContract;
import app.picker.PickerDialogs;
import app.presenter.order.OrderFilterPresenter;
import app.toast.CustomerToast;
import app.order.visibility.ProjectVisibilityRuleFactory;
import app.order.visibility.VisibilityApplier;
import app.click.FastClickUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.common.widget.picker.date.DatePicker;

public class OrderFilterActivity extends BrarotiaActivity<OrderFilterPresenter> implements OrderPlaceholderContract.View2 {

    @BindView(R.id.project_name)
    public EditText etProjectName;
    @BindView(R.id.submit_date_start)
    public TextView tvSubmitDataStart;
    @BindView(R.id.submit_date_end)
    public TextView tvSubmitDataEnd;
    @BindView(R.id.complete_date_start)
    public TextView tvCompleteDateStart;
    @BindView(R.id.complete_date_end)
    public TextView tvCompleteDateEnd;
    @BindView(R.id.conductor)
    public TextView etConductor;
    @BindView(R.id.order_type_all)
    public RadioButton rbOrderTypeAll;
    @BindView(R.id.order_type_feedback)
    public RadioButton rbOrderTypeFeedback;
    @BindView(R.id.order_type_repairs)
    public RadioButton rbOrderTypeRepairs;
    @BindView(R.id.order_evaluate_all)
    public RadioButton rbOrderEvaluateAll;
    @BindView(R.id.order_evaluate_y)
    public RadioButton rbOrderEvaluateY;
    @BindView(R.id.order_evaluate_n)
    public RadioButton rbOrderEvaluateN;

    public FilterTextView filterView;

    /**
     * Shared by analysisData, createData and clickFilterOK. It is null when the caller passed no
     * extra, and createData then creates a fresh one.
     */
    public QueryOrderListRequest queryRequest;

    @Override
    public void initPresent() {
        mPresenter = new OrderFilterPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_filter;
    }

    @Override
    public void initView() {
        mPresenter.attachView(this, null);

        setTitleText(R.string.condition_query);

        // getParcelableExtra returns null when the caller passes no "params_data". In that case
        // the visibility rule is skipped and the form keeps its layout defaults.
        queryRequest = getIntent().getParcelableExtra("params_data");

        if (queryRequest != null) {
            // The rule is chosen from the incoming request's status and applied to the whole
            // window's view tree. Which filter rows are visible therefore depends on that status.
            new VisibilityApplier().applyVisibility(getWindow().getDecorView(), new ProjectVisibilityRuleFactory().createRule(queryRequest.status));
        }

        analysisData();
    }

    @Override
    public void initData() {
    }

    /**
     * Copies each request field into its widget. Type WOT001 selects the feedback button, WOT002
     * selects repairs, and any other value, including null, selects All.
     */
    private void analysisData() {
        if (queryRequest == null) return;

        etProjectName.setText(queryRequest.projectName);

        tvSubmitDataStart.setText(queryRequest.createTimeStart);
        tvSubmitDataEnd.setText(queryRequest.createTimeEnd);

        tvCompleteDateStart.setText(queryRequest.completeTimeStart);
        tvCompleteDateEnd.setText(queryRequest.completeTimeEnd);

        etConductor.setText(queryRequest.processorName);

        if (StringUtils.equals(queryRequest.type, "WOT001")) {//意见咨询
            rbOrderTypeFeedback.setChecked(true);
        } else if (StringUtils.equals(queryRequest.type, "WOT002")) {//报事报修
            rbOrderTypeRepairs.setChecked(true);
        } else {//全部
            rbOrderTypeAll.setChecked(true);
        }

        if (StringUtils.equals(queryRequest.type, "WOT001")) {//意见咨询
            rbOrderTypeFeedback.setChecked(true);
        } else if (StringUtils.equals(queryRequest.type, "WOT002")) {//报事报修
            rbOrderTypeRepairs.setChecked(true);
        } else {//全部
            rbOrderTypeAll.setChecked(true);
        }

        // isEvaluated is held as text. Null or empty selects All; otherwise Boolean.valueOf
        // decides, so "true" in any letter case selects Yes and any other non-empty text, such as
        // "yes", selects No.
        if (StringUtils.isEmpty(queryRequest.isEvaluated)) {//全部
            rbOrderEvaluateAll.setChecked(true);
        } else {
            if (Boolean.valueOf(queryRequest.isEvaluated)) {//是
                rbOrderEvaluateY.setChecked(true);
            } else {//否
                rbOrderEvaluateN.setChecked(true);
            }
        }
    }

    /**
     * Rebuilds queryRequest from the form, turning each empty text field into null rather than "".
     * If a start date is later than its end date, it shows a toast and returns false. Fields
     * written before the failing check keep their new values.
     */
    private boolean createData() {
        if (queryRequest == null) queryRequest = new QueryOrderListRequest();

        if (!StringUtils.isEmpty(etProjectName.getText().toString())) {
            queryRequest.projectName = etProjectName.getText().toString();
        } else {
            queryRequest.projectName = null;
        }

        if (!StringUtils.isEmpty(tvSubmitDataStart.getText().toString())) {
            queryRequest.createTimeStart = tvSubmitDataStart.getText().toString();
        } else {
            queryRequest.createTimeStart = null;
        }

        if (!StringUtils.isEmpty(tvSubmitDataEnd.getText().toString())) {
            queryRequest.createTimeEnd = tvSubmitDataEnd.getText().toString();
        } else {
            queryRequest.createTimeEnd = null;
        }

        // The range is checked only when both ends are set. For example, a start day of 10 and an
        // end day of 3 in the same month parse to a larger start value, so the toast shows and
        // nothing is returned. Equal dates pass.
        if (queryRequest.createTimeStart != null && queryRequest.createTimeEnd != null && (TimeUtils.parseToMillis(queryRequest.createTimeStart) > TimeUtils.parseToMillis(queryRequest.createTimeEnd))) {
            CustomerToast.showShortToast(this, getString(R.string.error_submit_start_time_above_end_time));
            return false;
        }

        if (!StringUtils.isEmpty(tvCompleteDateStart.getText().toString())) {
            queryRequest.completeTimeStart = tvCompleteDateStart.getText().toString();
        } else {
            queryRequest.completeTimeStart = null;
        }

        if (!StringUtils.isEmpty(tvCompleteDateEnd.getText().toString())) {
            queryRequest.completeTimeEnd = tvCompleteDateEnd.getText().toString();
        } else {
            queryRequest.completeTimeEnd = null;
        }

        // Completion dates follow the same rule, checked only after the submit range has passed.
        if (queryRequest.completeTimeStart != null && queryRequest.completeTimeEnd != null && (TimeUtils.parseToMillis(queryRequest.completeTimeStart) > TimeUtils.parseToMillis(queryRequest.completeTimeEnd))) {
            CustomerToast.showShortToast(this, getString(R.string.error_complete_start_time_above_end_time));
            return false;
        }

        if (!StringUtils.isEmpty(etConductor.getText().toString())) {
            queryRequest.processorName = etConductor.getText().toString();
        } else {
            queryRequest.processorName = null;
        }

        // These codes mirror the ones analysisData reads, so reopening the screen with the
        // returned request restores the selection. All maps to null.
        if (rbOrderTypeFeedback.isChecked()) {
            queryRequest.type = "WOT001";
        } else if (rbOrderTypeRepairs.isChecked()) {
            queryRequest.type = "WOT002";
        } else {
            queryRequest.type = null;
        }

        // Stored as the strings "true" or "false", which analysisData reads back with
        // Boolean.valueOf.
        if (rbOrderEvaluateY.isChecked()) {
            queryRequest.isEvaluated = String.valueOf(true);
        } else if (rbOrderEvaluateN.isChecked()) {
            queryRequest.isEvaluated = String.valueOf(false);
        } else {
            queryRequest.isEvaluated = null;
        }

        return true;
    }

    @OnClick({R.id.conductor})
    public void clickConductor(View view) {
        // Request code 1001 is matched in onActivityResult to take the chosen user's name.
        startActivityForResult(new Intent(OrderFilterActivity.this, CommunicateBookActivity.class), 1001);
    }

    @OnClick({R.id.submit_date_start, R.id.submit_date_end, R.id.complete_date_start, R.id.complete_date_end})
    public void clickDataTextView(TextView textView) {
        // Ignores taps that FastClickUtils judges too close together, so repeated taps do not
        // stack pickers.
        if (FastClickUtils.isFastClick()) return;

        // If the field's text splits on '-' into exactly three parts, the picker opens on that
        // year, month and day. Empty text splits into a single empty part, so the picker starts on
        // the current date.
        String[] split = textView.getText().toString().split("-");

        if (split.length == 3) {
            PickerDialogs.showDatePicker(this, Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]), new DatePicker.OnDatePickedListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Joins the picked parts as year-month-day, the shape that the split above and
                    // createData's parseToMillis read.
                    String textValue = String.format("%s-%s-%s", year, month, day);
                    textView.setText(textValue);
                }
            });
        } else {
            PickerDialogs.showDatePicker(this, TimeUtils.getCurrentYear(), TimeUtils.getCurrentMonth(), TimeUtils.getCurrentDay(), new DatePicker.OnDatePickedListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    String textValue = String.format("%s-%s-%s", year, month, day);
                    textView.setText(textValue);
                }
            });
        }
    }

    @OnClick({R.id.filter_reset})
    public void clickFilterReset(View view) {
        // Clears only the widgets; queryRequest stays as it was until OK rebuilds it from the
        // cleared form.
        if (FastClickUtils.isFastClick()) return;

        etProjectName.setText("");

        tvSubmitDataStart.setText("");
        tvSubmitDataEnd.setText("");

        tvCompleteDateStart.setText("");
        tvCompleteDateEnd.setText("");

        etConductor.setText("");

        rbOrderTypeAll.setChecked(true);

        rbOrderEvaluateAll.setChecked(true);
    }

    @OnClick({R.id.filter_ok})
    public void clickFilterOK(View view) {
        if (FastClickUtils.isFastClick()) return;

        // The screen stays open when a date range is invalid so the user can correct it.
        if (!createData()) return;

        Intent intent = new Intent();
        // Set to 1 so the returned request asks for the first page under the new filters.
        queryRequest.pageNum = 1;
        intent.putExtra("params_data", queryRequest);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from the contact list. The chosen UsersBean arrives in
        // "params_data", and only its realName is kept; createData later copies it into
        // processorName.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            UsersBean usersBean = data.getParcelableExtra("params_data");
            etConductor.setText(usersBean.realName);

        }
    }

}
