/*
 * Collects the first step of a new-project form: name, code, status, area, start and end dates,
 * region, address, remark and one or more managers. It checks the form and hands it to
 * NewProjectStep2Activity. Submitting first validates the fields locally, then asks the presenter
 * whether the name is taken. Only an empty reply builds the NewProjectRequest and opens step 2.
 * Street data is fetched once through the presenter and cached for the three-level region picker.
 * When step 2 comes back with RESULT_OK, the request and region beans return and refill the form,
 * so the same request object carries edits between both screens.
 */
package com.brarotia.insite.ui.main.project;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.ClickUtil;
import com.common.click.OnMultiClickListener;
import com.common.dialog.PickDialog;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.common.utils.WindowUtil;
import com.common.widget.wheel.picker.DatePicker;
import com.common.widget.wheel.picker.LinkagePicker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
import com.brarotia.insite.domain.main.project.StreetBean;
import com.brarotia.insite.mvp.control.main.project.NewProjectStep1Control;
import com.brarotia.insite.mvp.impl.main.project.NewProjectStep1PresentImpl;
import com.brarotia.insite.mvp.impl.main.project.util.ProjectUtils;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.ui.main.project.dialog.DialogProjectStatus;
import com.brarotia.insite.widget.FilterTextView;
import com.brarotia.insite.widget.ItemInput;
import com.brarotia.insite.widget.ItemSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through getStreetBack and queryProjectNameOrCodeExistBack. These are
 * the only places here where the street cache is filled and step 2 is launched.
 */
public class NewProjectStep1Activity extends BrarotiaActivity<NewProjectStep1PresentImpl> implements NewProjectStep1Control.MyView {

    @BindView(R.id.project_name)
    ItemInput iiProjectName;
    @BindView(R.id.project_coding)
    ItemInput iiProjectCoding;
    @BindView(R.id.project_status)
    ItemSelect iiProjectStatus;
    @BindView(R.id.project_area)
    ItemInput iiProjectArea;
    @BindView(R.id.date_start)
    FilterTextView iiDateStart;
    @BindView(R.id.date_end)
    FilterTextView iiDateEnd;
    @BindView(R.id.period_day)
    ItemSelect iiPeriodDay;
    @BindView(R.id.project_addr)
    ItemSelect iiProjectAddr;
    @BindView(R.id.specific_location)
    ItemInput iiSpecificLocation;
    @BindView(R.id.general_remark)
    ItemInput iiGeneralRemark;
    @BindView(R.id.main_head_layout)
    LinearLayout llMainHeadLayout;

    @BindView(R.id.add_main_head)
    TextView tvAddMainHead;

    /**
     * Code of the chosen status, kept apart from the label shown in iiProjectStatus. It goes into
     * the request, and the status dialog is opened with it to mark the current choice.
     */
    String statusCode;
    /**
     * Built on the first click and reused, so its callback always writes to this activity's status
     * fields.
     */
    DialogProjectStatus dialogProjectStatus;

    /**
     * Null until the presenter first returns streets; clickAddr uses null to decide whether to
     * fetch.
     */
    List<StreetBean> streetBeanList;
    /**
     * Current picks of the three-level region picker. They are passed back to the picker as its
     * preselection and to step 2 so they survive the round trip.
     */
    StreetBean firstStreetBean;
    StreetBean secondStreetBean;
    StreetBean thirdStreetBean;

    /**
     * Area code of the third-level pick, sent as request.areaCode.
     */
    String areaCode;

    /**
     * Created on the first successful submit and reused afterwards; step 2 may replace it with the
     * copy it returns.
     */
    NewProjectRequest request;

    @Override
    public void initPresent() {
        mPresenter = new NewProjectStep1PresentImpl();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_project_step1;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Registers this activity as the view before any click can reach the presenter.
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.build_new_project);

        // Rejects areas outside 0 to 99999999 by putting back the text held before the edit. For
        // example, with "12345678" shown, typing another 9 gives 123456789, which is too large, so
        // a toast appears and "12345678" is restored.
        iiProjectArea.setListener(new TextWatcher() {
            String before;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before every change so afterTextChanged has a value to roll back to.
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone, and so is text that does not parse as a double, such
                // as a lone "." while typing; neither is reverted.
                if (StringUtils.isEmpty(s.toString())) return;
                double value;
                try {
                    value = Double.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (value < 0 || value > 99999999) {
                    MyToast.showCustomerToastShot(NewProjectStep1Activity.this, getString(R.string.error_project_area));
                    iiProjectArea.setValue(before);
                }
            }
        });
    }


    /**
     * Shared by both date fields; the clicked view decides which one receives the picked date.
     */
    @OnClick({R.id.date_start, R.id.date_end})
    public void clickDate(FilterTextView view) {
        String time = view.getText().toString();
        // Text with three dash-separated parts opens the picker on that day. Anything else,
        // including an empty field, opens it with no preset day.
        String[] timeDetails = time.split("-");
        if (timeDetails.length == 3) {
            PickDialog.showDatePicker(this, Integer.valueOf(timeDetails[0]),
                    Integer.valueOf(timeDetails[1]), Integer.valueOf(timeDetails[2]),
                    new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            String date = String.format("%s-%s-%s", year, month, day);
                            view.setText(date);
                            // Recomputed after each pick so the period always follows the latest
                            // pair of dates.
                            calculatePeriodDay();
                        }
                    });
        } else {
            PickDialog.showDatePicker(this, new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    String date = String.format("%s-%s-%s", year, month, day);
                    view.setText(date);
                    calculatePeriodDay();
                }
            });
        }
    }

    @OnClick(R.id.project_status)
    public void clickProjectStatus(View v) {
        // Created lazily on the first click; later clicks reuse the same dialog.
        if (dialogProjectStatus == null) {
            dialogProjectStatus = new DialogProjectStatus(this, (String status, String code) -> {
                iiProjectStatus.setText(status);
                statusCode = code;
            });
        }
        // Hides the soft keyboard before the dialog opens.
        WindowUtil.hideKeyboard(v);
        dialogProjectStatus.show(statusCode);
    }

    @OnClick(R.id.project_addr)
    public void clickAddr(View view) {
        // The first click only starts the fetch; the picker then opens from getStreetBack once
        // data arrives.
        if (streetBeanList == null) {
            mPresenter.getStreet();
        } else {
            showStreat();
        }
    }

    @OnClick(R.id.main_head)
    public void clickMainHead(View view) {
        Intent intent = new Intent(this, CommunicateBookActivity.class);
        // Request code 1002 marks a manager pick; onActivityResult adds the returned user as a
        // manager row.
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.btn_submit)
    public void clickSubmit(View view) {
        // Drops repeated taps in quick succession so only one existence query goes out.
        if (ClickUtil.isFastClick()) return;

        if (checkRequest()) {
            // 检查项目名称是否存在
            QueryProjectExistRequest existRequest = new QueryProjectExistRequest();
            // Only the project name is sent, and the reply arrives later in
            // queryProjectNameOrCodeExistBack.
            existRequest.projectName = iiProjectName.getValue();
            mPresenter.queryProjectNameOrCodeExist(existRequest);
        }
    }

    /**
     * 计算项目工期
     */
    private void calculatePeriodDay() {
        // Leaves the period blank while either date is missing or the end is earlier than the
        // start. Otherwise it shows TimeUtil.getGapCount of the two date strings, so equal dates
        // still reach getGapCount and are not blanked.
        if (StringUtils.isEmpty(iiDateStart.getText().toString())) {
            iiPeriodDay.setText("");
        } else if (StringUtils.isEmpty(iiDateEnd.getText().toString())) {
            iiPeriodDay.setText("");
        } else if (TimeUtil.formatStringToMsec(iiDateEnd.getText().toString(), "yyyy-MM-dd")
                < TimeUtil.formatStringToMsec(iiDateStart.getText().toString(), "yyyy-MM-dd")) {
            iiPeriodDay.setText("");
        } else {
            iiPeriodDay.setText(String.valueOf(TimeUtil.getGapCount(iiDateStart.getText().toString(), iiDateEnd.getText().toString())));
        }

    }

    /**
     * 检查提交请求
     */
    private boolean checkRequest() {
        // Checks run in a fixed order and stop at the first failure, which shows its own toast and
        // returns false. When several fields are wrong, this order decides which message the user
        // sees.
        if (StringUtils.isEmpty(iiProjectName.getValue())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_project_name));
            return false;
        } else if (StringUtils.isEmpty(iiProjectStatus.getValue())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_project_status));
            return false;
        } else if (StringUtils.isEmpty(iiDateStart.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_time));
            return false;
        } else if (StringUtils.isEmpty(iiDateEnd.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_time));
            return false;
        } else if (StringUtils.isEmpty(iiProjectAddr.getValue())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_project_addr));
            return false;
        } else if (StringUtils.isEmpty(iiSpecificLocation.getValue())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_detail_addr));
            return false;
        } else if (iiSpecificLocation.getValue().length() < 2) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_short_detail_addr));
            return false;
        } else if (TimeUtil.formatStringToMsec(iiDateEnd.getText().toString(), "yyyy-MM-dd")
                < TimeUtil.formatStringToMsec(iiDateStart.getText().toString(), "yyyy-MM-dd")) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_submit_start_time_above_end_time));
            return false;
        } else if (llMainHeadLayout.getChildCount() == 0) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_main_head));
            return false;
        }

        return true;
    }

    private void createRequest() {
        // The request is created only once, so any field not assigned below keeps its earlier
        // value on the same object.
        if (request == null) {
            request = new NewProjectRequest();
        }
        request.projectName = iiProjectName.getValue();
        request.projectCodeExt = iiProjectCoding.getValue();
        request.status = statusCode;
        request.buildArea = iiProjectArea.getValue();
        request.startTime = iiDateStart.getText().toString();
        request.endTime = iiDateEnd.getText().toString();
        // Takes the period as displayed, which is blank if the dates were invalid at the last
        // calculation.
        request.projectDay = iiPeriodDay.getValue();
        request.areaCode = areaCode;
        request.addr = iiSpecificLocation.getValue();
        request.remark = iiGeneralRemark.getValue();
        // Rebuilds the manager list from the rows after the plain fields are copied.
        setProjectManager();
    }

    @Override
    public void getStreetBack(List<StreetBean> list) {
        // Cached so later address clicks open the picker without another fetch.
        streetBeanList = list;
        showStreat();
    }

    @Override
    public void queryProjectNameOrCodeExistBack(List<QueryProjectExistBean> list) {
        // One or more matches block the move to step 2 with a toast; a null or empty list lets it
        // go ahead.
        if (list != null && list.size() > 0) {
            MyToast.showCustomerToastShot(this, getString(R.string.empty_project_exits));
        } else {
            // The request is built only now, after both the local and the remote checks pass.
            createRequest();
            Intent intent = new Intent(this, NewProjectStep2Activity.class);
            intent.putExtra("params_data", request);
            intent.putExtra("params_area1", firstStreetBean);
            intent.putExtra("params_area2", secondStreetBean);
            intent.putExtra("params_area3", thirdStreetBean);
            // Request code 1001 lets onActivityResult take back the edited request and regions
            // when step 2 returns RESULT_OK.
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * 地址选择
     */
    private void showStreat() {
        // Opens the picker preset to the last three chosen levels, which are null before the first
        // pick. On a pick it stores all three levels and shows their names joined by dashes.
        ProjectUtils.showAddrPicker(this, streetBeanList, firstStreetBean, secondStreetBean, thirdStreetBean,
                new LinkagePicker.OnPickListener<StreetBean, StreetBean, StreetBean>() {
                    @Override
                    public void onPicked(StreetBean first, StreetBean second, StreetBean third) {
                        firstStreetBean = first;
                        secondStreetBean = second;
                        thirdStreetBean = third;
                        // Only the third level's code is kept; the first two serve for display and
                        // for passing to step 2.
                        areaCode = thirdStreetBean.areaCode;
                        iiProjectAddr.setText(String.format("%s-%s-%s", first.areaName, second.areaName, third.areaName));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, code 1001 restores the state step 2 returns and code 1002 adds a picked
        // manager. Result code 2001 from any request closes this screen with RESULT_OK, passing
        // completion up to the caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                request = data.getParcelableExtra("params_data");
                firstStreetBean = data.getParcelableExtra("params_area1");
                secondStreetBean = data.getParcelableExtra("params_area2");
                thirdStreetBean = data.getParcelableExtra("params_area3");
                // Keeps the previous area code when step 2 returns no third level.
                if (thirdStreetBean != null) {
                    areaCode = thirdStreetBean.areaCode;
                }
                // Refills the form from the returned request, including the manager rows.
                setInfo();
            } else if (requestCode == 1002) {
                UsersBean bean = data.getParcelableExtra("params_data");
                addMainHead(bean);
            }
        } else if (resultCode == 2001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 添加项目经理
     */
    public void addMainHead(UsersBean bean) {
        // A user who already has a row, found by the uid tag, is refused with a toast.
        if (llMainHeadLayout.findViewWithTag(bean.uid) != null) {
            MyToast.showCustomerToastShot(this, getString(R.string.error_user_repetitive));
        } else {
            // 判断正在编辑的数据里是否有重复数据
            if (request != null && request.projectUsers != null) {
                // A user whose uid is already in request.projectUsers is also refused.
                for (int i = 0; i < request.projectUsers.size(); i++) {
                    if (StringUtils.equals(bean.uid, request.projectUsers.get(i).uid)) {
                        MyToast.showCustomerToastShot(this, getString(R.string.error_user_repetitive));
                        return;
                    }
                }
            }
            View view = LayoutInflater.from(this).inflate(R.layout.sign_main_head, null);
            // The uid tag on the row drives the duplicate check above; the bean tag on the key
            // child is what setProjectManager reads back.
            view.setTag(bean.uid);
            view.findViewById(R.id.key).setTag(bean);
            ((TextView) view.findViewById(R.id.name)).setText(bean.realName);
            // Tapping a row removes that manager and updates whether the list or the add prompt is
            // shown.
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    llMainHeadLayout.removeView(view);
                    showMainHead();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) getResources().getDimension(R.dimen.dp_27_5));
            view.setLayoutParams(params);
            // Only rows after the first get a left margin. params is the object already set on the
            // view, so changing it here still takes effect.
            if (llMainHeadLayout.getChildCount() != 0) {
                params.leftMargin = (int) getResources().getDimension(R.dimen.dp_15);
            }
            llMainHeadLayout.addView(view);
            // Switches from the add prompt to the list as soon as the first row exists.
            showMainHead();
        }
    }

    /**
     * Shows either the manager rows or the add prompt, never both, and reports each visibility
     * change to VdsAgent alongside the real call.
     */
    private void showMainHead() {
        if (llMainHeadLayout.getChildCount() == 0) {
            llMainHeadLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) llMainHeadLayout, View.GONE);
            tvAddMainHead.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) tvAddMainHead, View.VISIBLE);
        } else {
            llMainHeadLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) llMainHeadLayout, View.VISIBLE);
            tvAddMainHead.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) tvAddMainHead, View.GONE);
        }
    }

    /**
     * Fills the form from request and the three region beans after step 2 returns; statusCode
     * itself is not changed here.
     */
    public void setInfo() {
        iiProjectName.setValue(request.projectName);
        iiProjectCoding.setValue(request.projectCodeExt);
        iiProjectStatus.setText(request.status);
        iiProjectArea.setValue(request.buildArea);
        iiDateStart.setText(request.startTime);
        iiDateEnd.setText(request.endTime);
        iiPeriodDay.setText(request.projectDay);
        iiProjectAddr.setText(String.format("%s-%s-%s", firstStreetBean.areaName, secondStreetBean.areaName, thirdStreetBean.areaName));
        iiSpecificLocation.setValue(request.addr);
        iiGeneralRemark.setValue(request.remark);
        // Rows are cleared first so re-adding the saved managers does not trip the duplicate check
        // against old rows. With no saved list, the row area is left empty.
        llMainHeadLayout.removeAllViews();
        if (request.projectManger == null) return;
        for (int i = 0; i < request.projectManger.size(); i++) {
            addMainHead(request.projectManger.get(i));
        }
    }

    /**
     * Replaces the request's manager list with the beans held by the rows, in row order, so
     * removed rows drop out and added rows appear.
     */
    private void setProjectManager() {
        if (request.projectManger == null) {
            request.projectManger = new ArrayList<>();
        }
        request.projectManger.clear();
        for (int i = 0; i < llMainHeadLayout.getChildCount(); i++) {
            UsersBean bean = (UsersBean) llMainHeadLayout.getChildAt(i).findViewById(R.id.key).getTag();
            // Copies realName into userName on each bean, which changes the same object the row
            // holds as its tag.
            bean.userName = bean.realName;
            request.projectManger.add(bean);
        }
    }
}
