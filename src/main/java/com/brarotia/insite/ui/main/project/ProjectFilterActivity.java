/*
 * Lets the user edit a project query filter and returns it to the calling screen. initData reads a
 * ProjectQueryRequest from the "params_data" extra, fills in the name and date fields, and clicks
 * the radio button that matches its status code. A date click opens a picker that stores the
 * chosen date, and a radio click sets status and clears the other radio group. Submit checks that
 * the end date is not before the start date, then writes name, dates and status into the same
 * request, resets pageNum to 1 and returns it with RESULT_OK under "params_data". Reset blanks
 * those fields and returns the request the same way.
 */
package com.brarotia.insite.ui.main.project;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.ClickUtil;
import com.common.dialog.PickDialog;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.common.widget.wheel.picker.DatePicker;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.mvp.impl.main.project.NewProjectStep1PresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.widget.FilterEditText;
import com.brarotia.insite.widget.FilterTextView;

public class ProjectFilterActivity extends BrarotiaActivity {

    @BindView(R.id.project_name)
    FilterEditText ftProjectName;
    @BindView(R.id.date_start)
    FilterTextView ftDateStart;
    @BindView(R.id.date_end)
    FilterTextView ftDateEnd;

    @BindView(R.id.radio_group1)
    RadioGroup radioGroup1;
    @BindView(R.id.radio_group2)
    RadioGroup radioGroup2;

    /**
     * These fields hold the chosen dates as year-month-day text. They start with the values from
     * the incoming request and are replaced when a date is picked.
     */
    String dateStart;
    String dateEnd;
    /**
     * A null status means no status filter, which is what radio1 selects. Otherwise it holds one
     * of the codes PS001 to PS005.
     */
    String status;

    /**
     * The request comes from the caller, is changed in place, and goes back in the result intent.
     */
    ProjectQueryRequest request;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_filter;
    }

    @Override
    public void initPresent() {
        mPresenter = new NewProjectStep1PresentImpl();
    }

    @Override
    public void initView() {
        setTitleText(R.string.condition_query);
    }

    @Override
    public void initData() {
        // The caller must supply a ProjectQueryRequest under "params_data", because the following
        // lines read from it directly.
        request = getIntent().getParcelableExtra("params_data");
        ftProjectName.setText(request.projectName);
        dateStart = request.createTimeStart;
        dateEnd = request.createTimeEnd;
        ftDateStart.setText(dateStart);
        ftDateEnd.setText(dateEnd);

        // performClick is used instead of setChecked so that the bound click handler also runs,
        // setting status and clearing the other group. For example, "PS004" clicks radio5, which
        // clears radioGroup1 and sets status to "PS004". An unknown code clicks nothing and leaves
        // status null.
        if (StringUtils.isEmpty(request.status)) {
            findViewById(R.id.radio1).performClick();
        } else if (StringUtils.equals(request.status, "PS001")) {
            findViewById(R.id.radio2).performClick();
        } else if (StringUtils.equals(request.status, "PS002")) {
            findViewById(R.id.radio3).performClick();
        } else if (StringUtils.equals(request.status, "PS003")) {
            findViewById(R.id.radio4).performClick();
        } else if (StringUtils.equals(request.status, "PS004")) {
            findViewById(R.id.radio5).performClick();
        } else if (StringUtils.equals(request.status, "PS005")) {
            findViewById(R.id.radio6).performClick();
        }
    }

    @OnClick(R.id.date_start)
    public void clickDateStart(FilterTextView view) {
        // Text in year-month-day form splits into three parts, which are parsed to open the picker
        // at that date. Empty text splits into one part, so the picker opens at its own default. A
        // non-numeric part makes Integer.valueOf throw.
        String[] split = view.getText().toString().split("-");
        if (split.length == 3) {
            PickDialog.showDatePicker(this, Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]), new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picker's year, month and day strings are joined with "-" and stored as
                    // they come, with no padding added here.
                    dateStart = String.format("%s-%s-%s", year, month, day);
                    view.setText(dateStart);
                }
            });

        } else {
            PickDialog.showDatePicker(this, new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    dateStart = String.format("%s-%s-%s", year, month, day);
                    view.setText(dateStart);
                }
            });
        }
    }

    @OnClick(R.id.date_end)
    public void clickDateEnd(FilterTextView view) {
        // Works the same way as clickDateStart but writes to dateEnd.
        String[] split = view.getText().toString().split("-");
        if (split.length == 3) {
            PickDialog.showDatePicker(this, Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]), new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    dateEnd = String.format("%s-%s-%s", year, month, day);
                    view.setText(dateEnd);
                }
            });

        } else {
            PickDialog.showDatePicker(this, new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    dateEnd = String.format("%s-%s-%s", year, month, day);
                    view.setText(dateEnd);
                }
            });
        }
    }

    /**
     * Radios 1 to 3 clear radioGroup2 and radios 4 to 6 clear radioGroup1. This makes the two
     * groups act as one single choice of status.
     */
    @OnClick(R.id.radio1)
    public void clickRadio1(View view) {
        radioGroup2.clearCheck();
        status = null;
    }


    @OnClick(R.id.radio2)
    public void clickRadio2(View view) {
        radioGroup2.clearCheck();
        status = "PS001";
    }

    @OnClick(R.id.radio3)
    public void clickRadio3(View view) {
        radioGroup2.clearCheck();
        status = "PS002";
    }

    @OnClick(R.id.radio4)
    public void clickRadio4(View view) {
        radioGroup1.clearCheck();
        status = "PS003";
    }

    @OnClick(R.id.radio5)
    public void clickRadio5(View view) {
        radioGroup1.clearCheck();
        status = "PS004";
    }

    @OnClick(R.id.radio6)
    public void clickRadio6(View view) {
        radioGroup1.clearCheck();
        status = "PS005";
    }

    @OnClick(R.id.filter_reset)
    public void clickReset(View view) {
        // Returns early when ClickUtil reports a fast click, so repeated taps do not finish the
        // screen twice.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Reset still returns RESULT_OK, with a cleared request, so the caller gets an empty
        // filter rather than a cancel.
        clearRequest();
        Intent data = new Intent();
        data.putExtra("params_data", request);
        setResult(BrarotiaActivity.RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.filter_ok)
    public void clickSubmit(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        // If the check fails, a toast has already been shown and the screen stays open.
        if (!checkRequest()) {
            return;
        }
        createRequest();
        Intent data = new Intent();
        data.putExtra("params_data", request);
        setResult(BrarotiaActivity.RESULT_OK, data);
        finish();
    }

    private void clearRequest() {
        if (request == null) {
            request = new ProjectQueryRequest();
        }
        request.projectName = null;
        request.createTimeStart = null;
        request.createTimeEnd = null;
        request.status = null;
        // Paging restarts at 1 because the filter has changed.
        request.pageNum = 1;
    }

    private boolean checkRequest() {
        // The dates are compared only when both are set, so a range with one open end passes. The
        // check is a strict less-than, so equal start and end dates pass.
        if (!StringUtils.isEmpty(dateStart) && !StringUtils.isEmpty(dateEnd)) {
            long endTime = TimeUtil.formatStringToMsec(dateEnd, "yyyy-MM-dd");
            long startTime = TimeUtil.formatStringToMsec(dateStart, "yyyy-MM-dd");
            if (endTime < startTime) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_start_time_above_end_time));
                return false;
            }
        }
        return true;
    }

    private void createRequest() {
        if (request == null) {
            request = new ProjectQueryRequest();
        }
        // Empty text becomes an empty string here, not null, unlike the null that reset writes.
        request.projectName = ftProjectName.getText().toString();
        request.createTimeStart = dateStart;
        request.createTimeEnd = dateEnd;
        request.status = status;
        request.pageNum = 1;
    }
}
