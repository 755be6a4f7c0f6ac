/*
 * Shows a project filter form, fills it from a ProjectQueryRequest passed in the "params_data"
 * extra, and hands the edited request back in the same extra with RESULT_OK. initData copies the
 * name, the date range, the manager and, only when the stored "brarotia_view_model" int is 0, the
 * status into the widgets and working fields. Click handlers then update startDate, endDate,
 * status and manager as the user edits. Submitting checks the date range, writes the working
 * fields into queryRequest and finishes; resetting clears the filter fields instead. Picking a
 * manager is a round trip to CommunicateBookActivity under request code 1001.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.widget.FilterEditText;
import com.brarotia.insite.widget.FilterTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;

import app.click.FastClickUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.common.widget.picker.date.DatePicker;
import app.order.visibility.IndexedVisibilityRuleFactory;
import app.order.visibility.VisibilityApplier;
import app.project.presenter.NewProjectStep1Presenter;
import app.picker.PickerDialogs;
import app.toast.CustomerToast;

/***
 * 项目筛选条件
 */
public class ProjectFilterActivity extends BrarotiaActivity {
    @BindView(R.id.project_name)
    public FilterEditText ftProjectName;
    @BindView(R.id.radio_group1)
    public RadioGroup radioGroup1;
    @BindView(R.id.radio_group2)
    public RadioGroup radioGroup2;
    @BindView(R.id.date_start)
    public FilterTextView ftDateStart;
    @BindView(R.id.date_end)
    public FilterTextView ftDateEnd;
    @BindView(R.id.manager_name)
    public TextView tvManagerName;
    @BindView(R.id.manager_del)
    public ImageView ivManagerDel;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.layout_order_type)
    public LinearLayout layout_order_type;

    /**
     * The request being edited; its fields are overwritten in place and the same object is
     * returned to the caller.
     */
    public ProjectQueryRequest queryRequest;
    /**
     * Working copies of the picked dates as dash-joined strings; checkRequest and buildRequest
     * read these, not the text shown in the views.
     */
    public String startDate;
    public String endDate;
    /**
     * Set only by the radio handlers: null for radio1, otherwise the status code of the clicked
     * button.
     */
    public String status;

    /**
     * Null only after clickManagerDel; otherwise a bean whose uid may be empty when no manager is
     * chosen.
     */
    public UsersBean manager;

    @Override
    public void initData() {
        // The lines below read this request's fields directly, so the caller must supply the
        // extra.
        queryRequest = getIntent().getParcelableExtra("params_data");

        // Applies the visibility rule chosen by the "params_type" extra (1 when it is absent) to
        // the window's views. buildRequest later skips the project name if this rule hid that
        // field.
        new VisibilityApplier().applyVisibility(getWindow().getDecorView(),
                new IndexedVisibilityRuleFactory().createRule(getIntent().getIntExtra("params_type", 1)));

        ftProjectName.setText(queryRequest.projectName);
        startDate = queryRequest.createTimeStart;
        endDate = queryRequest.createTimeEnd;

        ftDateStart.setText(startDate);
        ftDateEnd.setText(endDate);

        // manager is rebuilt from the request's two fields, so it is non-null here even when no
        // manager was set. The delete icon shows only when a uid is present.
        manager = new UsersBean();
        manager.uid = queryRequest.projectUserUid;
        manager.realName = queryRequest.projectUserName;
        if (StringUtils.isEmpty(manager.uid)) {
            tvManagerName.setText("");
            ivManagerDel.setVisibility(View.GONE);
        } else {
            tvManagerName.setText(manager.realName);
            ivManagerDel.setVisibility(View.VISIBLE);
        }

        if (SpUtils.getInstance(this).getInt("brarotia_view_model") == 0) {
            //仅在该视图模式下显示状态
            tv_status.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_status, View.VISIBLE);
            layout_order_type.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layout_order_type, View.VISIBLE);
            // performClick runs the bound click handler, which both sets status and clears the
            // other radio group. For example, "PS003" clicks radio4, so clickRadio4 stores
            // "PS003". A code not listed here clicks nothing and leaves status null.
            if (StringUtils.isEmpty(queryRequest.status)) {
                findViewById(R.id.radio1).performClick();
            } else if (StringUtils.equals(queryRequest.status, "PS001")) {
                findViewById(R.id.radio2).performClick();
            } else if (StringUtils.equals(queryRequest.status, "PS002")) {
                findViewById(R.id.radio3).performClick();
            } else if (StringUtils.equals(queryRequest.status, "PS003")) {
                findViewById(R.id.radio4).performClick();
            } else if (StringUtils.equals(queryRequest.status, "PS004")) {
                findViewById(R.id.radio5).performClick();
            } else if (StringUtils.equals(queryRequest.status, "PS005")) {
                findViewById(R.id.radio6).performClick();
            }
        } else {
            // In other view modes status stays null, but buildRequest then leaves
            // queryRequest.status untouched, so the incoming status passes through unchanged.
            layout_order_type.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layout_order_type, View.GONE);
            tv_status.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_status, View.GONE);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_filter;
    }

    @Override
    public void initPresent() {
        mPresenter = new NewProjectStep1Presenter();
    }

    @Override
    public void initView() {
        setTitleText(R.string.condition_query);
    }

    @OnClick(R.id.date_start)
    public void clickDateStart(FilterTextView v) {
        // Ignores the tap when FastClickUtils reports it as too soon after the previous one.
        if (FastClickUtils.isFastClick()) {
            return;
        }

        // Text of the form year-month-day splits into three numeric parts that set the picker's
        // starting date. Text that does not split into exactly three parts opens the picker on
        // today's date instead.
        String date = v.getText().toString();
        String[] dates = date.split("-");
        if (dates.length == 3) {
            PickerDialogs.showDatePicker(this, Integer.valueOf(dates[0]).intValue(), Integer.valueOf(dates[1]).intValue(), Integer.valueOf(dates[2]).intValue(),
                    new DatePicker.OnDatePickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The picked parts are joined with dashes, kept in startDate for
                            // checkRequest and buildRequest, and shown in the tapped view.
                            startDate = String.format("%s-%s-%s", year, month, day);
                            v.setText(startDate);
                        }
                    });
        } else {
            PickerDialogs.showDatePicker(this, TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay(),
                    new DatePicker.OnDatePickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            startDate = String.format("%s-%s-%s", year, month, day);
                            v.setText(startDate);
                        }
                    });
        }
    }

    @OnClick(R.id.date_end)
    public void clickDateEnd(FilterTextView v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        String date = v.getText().toString();
        String[] dates = date.split("-");
        if (dates.length == 3) {
            PickerDialogs.showDatePicker(this, Integer.valueOf(dates[0]).intValue(), Integer.valueOf(dates[1]).intValue(), Integer.valueOf(dates[2]).intValue(),
                    new DatePicker.OnDatePickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            endDate = String.format("%s-%s-%s", year, month, day);
                            v.setText(endDate);
                        }
                    });
        } else {
            PickerDialogs.showDatePicker(this, TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay(),
                    new DatePicker.OnDatePickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            endDate = String.format("%s-%s-%s", year, month, day);
                            v.setText(endDate);
                        }
                    });
        }
    }

    @OnClick(R.id.layout_manager)
    public void clickManager() {
        // The chosen contact comes back through onActivityResult under request code 1001.
        startActivityForResult(new Intent(this, CommunicateBookActivity.class), 1001);
    }

    @OnClick(R.id.manager_del)
    public void clickManagerDel(View v) {
        // Hides the delete icon and nulls manager, so buildRequest clears both the manager uid and
        // the name.
        v.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(v, View.GONE);
        tvManagerName.setText("");
        manager = null;
    }

    @OnClick({R.id.radio1})
    public void clickRadio1(View v) {
        radioGroup2.clearCheck();
        status = null;
    }

    @OnClick({R.id.radio2})
    public void clickRadio2(View v) {
        radioGroup2.clearCheck();
        status = "PS001";
    }

    @OnClick({R.id.radio3})
    public void clickRadio3(View v) {
        radioGroup2.clearCheck();
        status = "PS002";
    }

    @OnClick({R.id.radio4})
    public void clickRadio4(View v) {
        radioGroup1.clearCheck();
        status = "PS003";
    }

    @OnClick({R.id.radio5})
    public void clickRadio5(View v) {
        radioGroup1.clearCheck();
        status = "PS004";
    }

    @OnClick({R.id.radio6})
    public void clickRadio6(View v) {
        radioGroup1.clearCheck();
        status = "PS005";
    }

    @OnClick(R.id.filter_reset)
    public void clickReset(View v) {
        // Reset skips the date check and returns a request with the name, dates and manager
        // cleared, and the status too in view mode 0.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        resetRequest();
        Intent intent = new Intent();
        intent.putExtra("params_data", queryRequest);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.filter_ok)
    public void clickSubmit(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // An invalid range shows a toast and keeps the screen open with nothing returned.
        if (!checkRequest()) {
            return;
        }
        buildRequest();
        Intent intent = new Intent();
        intent.putExtra("params_data", queryRequest);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rejects only when both dates are set and the end date is strictly earlier than the start.
     * Equal dates pass, and a single date on its own is accepted.
     */
    private boolean checkRequest() {
        //开始日期晚于结束日期
        if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
            if (TimeUtils.toMillis(endDate, "yyyy-MM-dd") < TimeUtils.toMillis(startDate, "yyyy-MM-dd")) {
                CustomerToast.showShortToast(this, getResources().getString(R.string.error_start_time_above_end_time));
                return false;
            }
        }
        return true;
    }

    private void buildRequest() {
        // Starts from a fresh request if none is held.
        if (queryRequest == null) {
            queryRequest = new ProjectQueryRequest();
        }

        // A hidden name field leaves the incoming projectName in place.
        if (ftProjectName.getVisibility() == View.VISIBLE) {
            queryRequest.projectName = ftProjectName.getText().toString();
        }
        queryRequest.createTimeStart = startDate;
        queryRequest.createTimeEnd = endDate;

        // Status is written only in view mode 0, the same mode in which initData shows the status
        // controls.
        if (SpUtils.getInstance(this).getInt("brarotia_view_model") == 0) {
            queryRequest.status = status;
        }

        // Paging restarts at 1 whenever new criteria are returned.
        queryRequest.pageNum = 1;

        // A null manager clears both request fields; otherwise its uid and name are copied, even
        // when they are empty.
        if (manager != null) {
            queryRequest.projectUserUid = manager.uid;
            queryRequest.projectUserName = manager.realName;
        } else {
            queryRequest.projectUserUid = null;
            queryRequest.projectUserName = null;
        }

    }

    private void resetRequest() {
        if (queryRequest == null) {
            queryRequest = new ProjectQueryRequest();
        }
        // Unlike buildRequest, projectName is cleared whatever the name field's visibility.
        queryRequest.projectName = null;

        queryRequest.createTimeStart = null;
        queryRequest.createTimeEnd = null;
        if (SpUtils.getInstance(this).getInt("brarotia_view_model") == 0) {
            queryRequest.status = null;
        }
        queryRequest.pageNum = 1;
        queryRequest.projectUserName = null;
        queryRequest.projectUserUid = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the contact picker started by clickManager; the picked contact arrives in
        // "params_data" and replaces manager.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            //选择通讯录中的联系人
            manager = data.getParcelableExtra("params_data");

            tvManagerName.setText(manager.realName);
            ivManagerDel.setVisibility(View.VISIBLE);
        }
    }
}
