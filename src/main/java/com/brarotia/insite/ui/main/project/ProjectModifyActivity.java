/*
 * Loads one existing project by the uid passed in the intent, fills an edit form with its fields
 * and people, and sends the edited project back through the presenter. initData asks the presenter
 * for the detail, and queryProjectDetailBack hands it to setInfo, which fills the views and keeps
 * the status and area codes that the form shows only as names. The people are held as inflated
 * rows whose view tags carry the uid and the UsersBean, and createRequest reads the beans back
 * from those tags. Street data is fetched on the first address tap and cached for later taps.
 * Submit runs checkRequest, then createRequest, then the presenter's edit, and editCallBack closes
 * the screen with RESULT_OK.
 */
package com.brarotia.insite.ui.main.project;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.ClickUtil;
import com.common.click.OnMultiClickListener;
import com.common.dialog.PickDialog;
import com.common.utils.PhoneUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.common.utils.WindowUtil;
import com.common.widget.wheel.picker.LinkagePicker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.PartAUserBean;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.StreetBean;
import com.brarotia.insite.mvp.control.main.project.ProjectModifyControl;
import com.brarotia.insite.mvp.impl.main.project.ProjectModifyPresentImpl;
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

public class ProjectModifyActivity extends BrarotiaActivity<ProjectModifyPresentImpl> implements ProjectModifyControl.MyView {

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


        @BindView(R.id.part_a_layout)
        LinearLayout llPartA;
        @BindView(R.id.empty_layout1)
        View emptyLayout1;


        @BindView(R.id.project_member)
        LinearLayout llProjectMember;
        @BindView(R.id.empty_layout2)
        View emptyLayout2;

        /**
         * Created on the first status tap and reused after that.
         */
        DialogProjectStatus dialogProjectStatus;
        /**
         * Code of the chosen status, sent as request.status. The status field itself shows only
         * the name. It is set from the detail in setInfo and from the dialog's pick.
         */
        String statusCode;
        /**
         * Code of the third-level area only, sent as request.areaCode. It is set in setInfo and
         * replaced by each address pick.
         */
        String areaCode;

        /**
         * Stays null until the presenter returns the street tree. clickAddr uses that null to
         * choose between fetching the tree and showing the picker.
         */
        List<StreetBean> streetBeanList;
        /**
         * The three levels of the current address choice, passed to the picker as its start
         * position. showStreat fills them from areaCodes, and each pick replaces them.
         */
        StreetBean firstStreetBean;
        StreetBean secondStreetBean;
        StreetBean thirdStreetBean;

        /**
         * Comma-separated area codes from the detail. showStreat matches its first three items
         * against tree levels one, two and three.
         */
        public String  areaCodes;
        /**
         * Project uid from the "params_data" extra. It is used in the detail query, passed to the
         * main-head picker and sent in the edit request.
         */
        String uid;

        @Override
        public int getLayoutRes() {
            return R.layout.activity_project_modify;
        }

        @Override
        public void initPresent() {
            this.mPresenter = new ProjectModifyPresentImpl();
        }

        @Override
        public void initView() {
            mPresenter.initPresenter(this,null);
            setTitleText(R.string.modify_project);

            // Keeps the build area between 0 and 99999999. Each change is checked, and text out of
            // that range is put back to what it was before the change. Example: typing a ninth
            // digit onto "10000000" gives 1e8, which is out of range, so a toast shows and
            // "10000000" is restored.
            iiProjectArea.setListener(new TextWatcher() {
                String before;

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    // Records the text before each change so afterTextChanged can restore it. The
                    // int parameter named before in onTextChanged only shadows this field inside
                    // that method.
                    before =s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text and a lone "." are skipped because Double.valueOf throws on both;
                    // "." can appear while a decimal is being typed.
                    if(StringUtils.isEmpty(s.toString()) || ".".equals(s.toString()))
                        return;

                    double v = Double.valueOf(s.toString());
                    // Values inside the range, including 0 and 99999999 themselves, are kept.
                    if(!(v<0||v>99999999))
                        return;

                    MyToast.showCustomerToastShot(ProjectModifyActivity.this,getString(R.string.error_project_area));
                    iiProjectArea.setValue(before);
                }
            });
        }

        @Override
        public void initData() {
            // The detail query that follows fills the form asynchronously through
            // queryProjectDetailBack.
            uid = getIntent().getStringExtra("params_data");

            ProjectDetailRequest projectDetailRequest = new ProjectDetailRequest();
            projectDetailRequest.uid = uid;
            mPresenter.queryProjectDetail(projectDetailRequest);
        }

        @OnClick({R.id.date_start, R.id.date_end})
        public void clickDate(final FilterTextView view) {
            // When the field already holds three dash-separated numbers, the picker opens at that
            // year, month and day. Otherwise, for example when the field is empty, the picker
            // opens at its own default.
            String[] split = view.getText().toString().split("-");
            if (split.length == 3) {
                PickDialog.showDatePicker(
                        this,
                        Integer.valueOf(split[0]),
                        Integer.valueOf(split[1]),
                        Integer.valueOf(split[2]),
                        (year, month, day) -> {
                            // %s adds no zero padding, so single-digit parts stay one character.
                            // The split above parses them back with Integer.valueOf either way.
                            String value = String.format("%s-%s-%s", year, month, day);
                            view.setText(value);
                            // The period is recomputed after every pick so it follows both dates.
                            calculatePeriodDay();
                        });
            } else {
                PickDialog.showDatePicker(
                        this,

                        (year, month, day) -> {
                            String value = String.format("%s-%s-%s", year, month, day);
                            view.setText(value);
                            calculatePeriodDay();
                        });
            }
        }

        @OnClick(R.id.project_status)
        public void clickProjectStatus(View view) {
            // The callback shows the picked name and stores its code, so the two values stay in
            // step.
            if (dialogProjectStatus == null) {
                dialogProjectStatus = new DialogProjectStatus(this, (name, code) -> {
                    iiProjectStatus.setText(name);
                    statusCode = code;
                });
            }
            // The current code is passed to the dialog each time it opens.
            WindowUtil.hideKeyboard(view);
            dialogProjectStatus.show(statusCode);
        }

        @OnClick(R.id.project_addr)
        public void clickAddr(View view) {
            // The first tap starts a fetch, and getStreetBack caches the result and opens the
            // picker. Later taps reuse the cached list.
            if (streetBeanList == null) {
                mPresenter.getStreet();
            } else {
                showStreat();
            }
        }

        @OnClick(R.id.add_main_head)
        public void clickMainHead(View view) {
            Intent intent = new Intent(this, CommunicateBookActivity.class);
            // Unlike the member picker, this one receives the project uid. Its result comes back
            // under code 1002 and goes to addMainHead.
            intent.putExtra("params_data", uid);
            startActivityForResult(intent, 1002);
        }

        @OnClick(R.id.item_title_right)
        public void clickSubmit(View view) {
            // Returns at once when ClickUtil reports a fast click, so repeated taps do not each
            // build and send a request.
            if (ClickUtil.isFastClick())
                return;

            if (!checkRequest())
                return;
            NewProjectRequest request = createRequest();
            mPresenter.edit(request);
        }

        /**
         * Shows the day count between start and end, or clears it. It clears when either date is
         * empty or when the end comes before the start. Equal dates pass the check and go to
         * TimeUtil.getGapCount.
         */
        private void calculatePeriodDay() {
            if (StringUtils.isEmpty(iiDateStart.getText().toString())) {
                iiPeriodDay.setText("");
                return;
            }
            if (StringUtils.isEmpty(iiDateEnd.getText().toString())) {
                iiPeriodDay.setText("");
                return;
            }
            long mesc = TimeUtil.formatStringToMsec(iiDateEnd.getText().toString(), "yyyy-MM-dd");
            long mesc1 = TimeUtil.formatStringToMsec(iiDateStart.getText().toString(), "yyyy-MM-dd");
            if (mesc < mesc1) {
                iiPeriodDay.setText("");
                return;
            }
            int count = TimeUtil.getGapCount(iiDateStart.getText().toString(), iiDateEnd.getText().toString());
            iiPeriodDay.setText(String.valueOf(count));
        }

        /**
         * Runs the checks in order and shows a toast for the first one that fails. The order is:
         * name, status, both dates, address, detail location (at least two characters), end not
         * before start, at least one main head, then every Party A row. Part A rows and members
         * are otherwise optional.
         */
        private boolean checkRequest() {
            if (StringUtils.isEmpty(iiProjectName.getValue())) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_project_name));
                return false;
            }
            // This checks the displayed status name, not statusCode.
            if (StringUtils.isEmpty(iiProjectStatus.getValue())) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_project_status));
                return false;
            }
            if (StringUtils.isEmpty(iiDateStart.getText().toString())) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_time));
                return false;
            }
            if (StringUtils.isEmpty(iiDateEnd.getText().toString())) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_time));
                return false;
            }
            if (StringUtils.isEmpty(iiProjectAddr.getValue())) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_project_addr));
                return false;
            }
            if (StringUtils.isEmpty(iiSpecificLocation.getValue())) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_detail_addr));
                return false;
            }
            // A one-character location such as "A" is rejected here, after the empty check above.
            if (iiSpecificLocation.getValue().length() < 2) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_short_detail_addr));
                return false;
            }

            // Both dates are known to be non-empty by now, so both get parsed with the
            // "yyyy-MM-dd" pattern.
            long mesc = TimeUtil.formatStringToMsec(iiDateEnd.getText().toString(), "yyyy-MM-dd");
            long mesc1 = TimeUtil.formatStringToMsec(iiDateStart.getText().toString(), "yyyy-MM-dd");
            if (mesc < mesc1) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_submit_start_time_above_end_time));
                return false;
            }

            if (llMainHeadLayout.getChildCount() == 0) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_empty_main_head));
                return false;
            }

            // Each Party A row needs a name and a mobile number that PhoneUtils accepts. The first
            // row that fails stops the loop.
            for (int i = 0; i < llPartA.getChildCount(); i++) {
                View childAt = llPartA.getChildAt(i);
                if (StringUtils.isEmpty(((ItemInput) childAt.findViewById(R.id.part_a_name)).getValue())) {
                    MyToast.showCustomerToastShot(this, getString(R.string.empty_name));
                    return false;
                }
                if (!PhoneUtils.isValidCHPhoneNum(((ItemInput) childAt.findViewById(R.id.part_a_mobile)).getValue())) {
                    MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_phone_num));
                    return false;
                }
                if (StringUtils.isEmpty(((ItemInput) childAt.findViewById(R.id.part_a_mobile)).getValue())) {
                    MyToast.showCustomerToastShot(this, getString(R.string.empty_mobile));
                    return false;
                }
            }

            return true;
        }

        /**
         * Builds the edit request from the current views. Party A rows become new PartAUserBean
         * objects in display order. Member rows give back the UsersBean stored as the tag of their
         * name view. When a list has no rows, its request field is left unset.
         */
        private NewProjectRequest createRequest() {
            NewProjectRequest request = new NewProjectRequest();
            if (llPartA.getChildCount() > 0) {
                if (request.partyA == null)
                    request.partyA = new ArrayList<>();
                request.partyA.clear();
                for (int i = 0; i < llPartA.getChildCount(); i++) {
                    View partA = llPartA.getChildAt(i);
                    PartAUserBean partAUserBean = new PartAUserBean();
                    partAUserBean.userName = ((ItemInput) partA.findViewById(R.id.part_a_name)).getValue();
                    partAUserBean.mobile = ((ItemInput) partA.findViewById(R.id.part_a_mobile)).getValue();
                    partAUserBean.wechatId = ((ItemInput) partA.findViewById(R.id.part_a_wechat)).getValue();
                    partAUserBean.position = ((ItemInput) partA.findViewById(R.id.part_a_position)).getValue();
                    partAUserBean.remark = ((ItemInput) partA.findViewById(R.id.part_a_remark)).getValue();
                    request.partyA.add(partAUserBean);
                }
            }
            if (llProjectMember.getChildCount() > 0) {
                if (request.projectUsers == null)
                    request.projectUsers = new ArrayList<>();
                request.projectUsers.clear();
                for (int i = 0; i < llProjectMember.getChildCount(); i++) {
                    View projectMember = llProjectMember.getChildAt(i);
                    TextView tvName = projectMember.findViewById(R.id.name);
                    // This tag is set only by addProjectMember when its bean is non-null.
                    UsersBean tag = (UsersBean) tvName.getTag();
                    request.projectUsers.add(tag);
                }
            }

            request.projectName = iiProjectName.getValue();
            request.projectCodeExt = iiProjectCoding.getValue();
            // The stored code is sent here, not the status name the form shows.
            request.status = statusCode;
            request.buildArea = iiProjectArea.getValue();
            request.startTime = iiDateStart.getText().toString();
            request.endTime = iiDateEnd.getText().toString();
            // The period is sent exactly as displayed, which calculatePeriodDay or setInfo last
            // wrote.
            request.projectDay = iiPeriodDay.getValue();
            request.areaCode = areaCode;
            request.addr = iiSpecificLocation.getValue();
            request.remark = iiGeneralRemark.getValue();
            request.uid = uid;
            // Main heads are added last, read from their own rows.
            setProjectManager(request);

            return request;
        }

        /**
         * Copies each main-head row's UsersBean from the tag on its key view into projectManger.
         * userName is set to realName on that same tagged object, so the row's bean is changed as
         * well.
         */
        private void setProjectManager(NewProjectRequest request) {
            if (request.projectManger == null)
                request.projectManger = new ArrayList<>();
            request.projectManger.clear();
            for (int i = 0; i < llMainHeadLayout.getChildCount(); i++) {
                View child = llMainHeadLayout.getChildAt(i);
                UsersBean tag = (UsersBean) child.findViewById(R.id.key).getTag();
                tag.userName = tag.realName;
                request.projectManger.add(tag);
            }
        }

        @Override
        public void getStreetBack(List<StreetBean> streetBeanList) {
            // Cached so that later address taps skip the fetch.
            this.streetBeanList = streetBeanList;
            showStreat();
        }

        @Override
        public void editCallBack() {
            // Reports success to the launching screen before closing.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void queryProjectDetailBack(ProjectDetailBean bean) {
            setInfo(bean);
        }

        private void showStreat() {
            // Pre-selects the saved address once, when areaCodes exist and any of the three levels
            // is still empty. It walks the tree level by level, and the first code match at each
            // level stops that level's loop. Example: for codes "a,b,c", it finds the top entry
            // with code a, then its child b, then that child's child c. A level with no match
            // leaves its field and the deeper ones unset.
            if (!StringUtils.isEmpty(areaCodes)) {
                // After a pick all three fields are set, so this lookup is skipped on later opens.
                if (firstStreetBean == null || secondStreetBean == null || thirdStreetBean == null) {
                    String[] split = areaCodes.split(",");
                    for (int i = 0; i < streetBeanList.size(); i++) {
                        StreetBean streetBean = streetBeanList.get(i);
                        if (StringUtils.equals(streetBean.areaCode, split[0])) {
                            firstStreetBean = streetBean;
                            for (int j = 0; j < firstStreetBean.children.size(); j++) {
                                StreetBean bean = firstStreetBean.children.get(j);
                                if (StringUtils.equals(bean.areaCode, split[1])) {
                                    secondStreetBean = bean;
                                    for (int k = 0; k < secondStreetBean.children.size(); k++) {
                                        StreetBean resultBean = secondStreetBean.children.get(k);
                                        if(StringUtils.equals(resultBean.areaCode,split[2])){
                                            thirdStreetBean = resultBean;
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            ProjectUtils.showAddrPicker(
                    this,
                    streetBeanList,
                    firstStreetBean,
                    secondStreetBean,
                    thirdStreetBean,
                    new LinkagePicker.OnPickListener<StreetBean, StreetBean, StreetBean>() {

                        @Override
                        public void onPicked(StreetBean first, StreetBean second, StreetBean third) {
                            // The pick is kept so the next open starts from it. Only the third
                            // level's code is sent, and the field shows the three names separated
                            // by spaces.
                            firstStreetBean = first;
                            secondStreetBean = second;
                            thirdStreetBean = third;
                            areaCode = third.areaCode;
                            iiProjectAddr.setText(String.format("%s %s %s", first.areaName, second.areaName, third.areaName));
                        }
                    }
            );
        }

        @OnClick(R.id.part_a_add)
        public void clickPartA(View view) {
            // Adds a blank row. checkLinear then swaps out the empty placeholder, because addPartA
            // does not update visibility itself.
            addPartA(null);

            checkLinear(llPartA, emptyLayout1);
        }

        @OnClick(R.id.project_member_select)
        public void clickProjectMemberSelect(View view) {
            // No uid is passed for the member picker. Its result arrives under code 1001.
            startActivityForResult(new Intent(this, CommunicateBookActivity.class), 1001);
        }

        public void addMainHead(UsersBean bean) {
            // Both lists tag each row view with the user's uid, and findViewWithTag searches each
            // container's rows. So one user cannot be listed twice, nor as both main head and
            // member.
            if (llMainHeadLayout.findViewWithTag(bean.uid) != null) {
                MyToast.showCustomerToastShot(this, getString(R.string.error_user_repetitive));
                return;
            }
            if (llProjectMember.findViewWithTag(bean.uid) != null) {
                MyToast.showCustomerToastShot(this, getString(R.string.error_user_repetitive));
                return;
            }

            // Inflated without a parent, so the layout params are set by hand below.
            View inflate = LayoutInflater.from(this).inflate(R.layout.sign_main_head, null);
            inflate.setTag(bean.uid);
            // The row tag holds the uid for the duplicate lookups. The key view holds the bean,
            // which setProjectManager reads.
            inflate.findViewById(R.id.key).setTag(bean);
            ((TextView) inflate.findViewById(R.id.name)).setText(bean.realName);
            inflate.findViewById(R.id.delete).setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    // Deleting a row also refreshes whether the list or the add text is shown.
                    llMainHeadLayout.removeView(inflate);
                    showMainHead();
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.dp_27_5));
            inflate.setLayoutParams(params);
            // The margin is set after setLayoutParams, but on the same params object, so it still
            // applies when the row is added.
            params.leftMargin = (int) getResources().getDimension(R.dimen.dp_15);
            llMainHeadLayout.addView(inflate);

            showMainHead();
        }

        /**
         * Adds one Party A row, blank when bean is null or filled from bean otherwise. There is no
         * duplicate check, and callers update the placeholder with checkLinear.
         */
        public void addPartA(PartAUserBean bean) {
            View partA = LayoutInflater.from(this).inflate(R.layout.item_part_a, null);
            partA.findViewById(R.id.close).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Removing the last row shows the empty placeholder again.
                    llPartA.removeView(partA);

                    checkLinear(llPartA, emptyLayout1);
                }
            });

            if (bean != null) {
                ((ItemInput) partA.findViewById(R.id.part_a_mobile)).setValue(bean.mobile);
                ((ItemInput) partA.findViewById(R.id.part_a_name)).setValue(bean.userName);
                ((ItemInput) partA.findViewById(R.id.part_a_wechat)).setValue(bean.wechatId);
                ((ItemInput) partA.findViewById(R.id.part_a_position)).setValue(bean.position);
                ((ItemInput) partA.findViewById(R.id.part_a_remark)).setValue(bean.remark);
            }

            llPartA.addView(partA);
        }

        /**
         * bean must be non-null, because bean.uid is read in the duplicate checks before anything
         * else. It follows the same rule as addMainHead, checking both lists.
         */
        public void addProjectMember(UsersBean bean) {
            if (llMainHeadLayout.findViewWithTag(bean.uid) != null) {
                MyToast.showCustomerToastShot(this, getString(R.string.error_user_repetitive));
                return;
            }
            if (llProjectMember.findViewWithTag(bean.uid) != null) {
                MyToast.showCustomerToastShot(this, getString(R.string.error_user_repetitive));
                return;
            }

            View projectMember = LayoutInflater.from(this).inflate(R.layout.item_project_member, null);
            projectMember.findViewById(R.id.close).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    llProjectMember.removeView(projectMember);

                    checkLinear(llProjectMember, emptyLayout2);
                }
            });
            if (bean != null) {
                // userName is made equal to realName, as setProjectManager does for main heads,
                // before the bean becomes the row tag that createRequest sends.
                bean.userName = bean.realName;

                ((TextView) projectMember.findViewById(R.id.name)).setText(bean.realName);
                ((TextView) projectMember.findViewById(R.id.position)).setText(bean.position);
                ((TextView) projectMember.findViewById(R.id.mobile)).setText(bean.mobile);

                // The row tag holds the uid for duplicate lookups, and the name view holds the
                // bean itself.
                projectMember.setTag(bean.uid);
                projectMember.findViewById(R.id.name).setTag(bean);

            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.topMargin = (int) getResources().getDimension(R.dimen.dp_10);
            projectMember.setLayoutParams(params);
            llProjectMember.addView(projectMember);
        }

        /**
         * Shows the list when it has rows and the placeholder view when it has none. Each
         * visibility change is also reported to VdsAgent.
         */
        private void checkLinear(LinearLayout linearLayout, View view) {
            if (linearLayout.getChildCount() == 0) {
                linearLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearLayout, View.VISIBLE);
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK results are handled, so cancelled picks change nothing.
            if (resultCode == RESULT_OK) {
                if (requestCode == 1001) {
                    UsersBean bean = data.getParcelableExtra("params_data");
                    if (bean != null) {
                        addProjectMember(bean);
                    }

                    // Visibility is refreshed even when no bean came back.
                    checkLinear(llProjectMember, emptyLayout2);
                } else if (requestCode == 1002) {
                    UsersBean bean = data.getParcelableExtra("params_data");
                    // No checkLinear is needed here, because addMainHead refreshes visibility
                    // itself through showMainHead.
                    addMainHead(bean);
                }
            }
        }

        /**
         * Works like checkLinear, but the placeholder is the add-main-head text. That text is
         * hidden whenever at least one main head is listed.
         */
        private void showMainHead() {
            if (llMainHeadLayout.getChildCount() == 0) {
                llMainHeadLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llMainHeadLayout, View.GONE);
                tvAddMainHead.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvAddMainHead, View.VISIBLE);
            } else {
                llMainHeadLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llMainHeadLayout, View.VISIBLE);
                tvAddMainHead.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvAddMainHead, View.GONE);
            }
        }

        /**
         * Fills the form from the loaded project. The status and address show names, while their
         * codes are stored at the end for the request and for address pre-selection.
         */
        private void setInfo(ProjectDetailBean bean) {
            iiProjectName.setValue(bean.projectName);
            iiProjectCoding.setValue(bean.projectCodeExt);
            iiProjectStatus.setText(bean.statusName);
            iiProjectArea.setValue(bean.buildArea);
            iiDateStart.setText(bean.startTime);
            iiDateEnd.setText(bean.endTime);
            iiPeriodDay.setText(bean.projectDay+"");
            iiProjectAddr.setText(bean.areaName);
            iiSpecificLocation.setValue(bean.addr);
            iiGeneralRemark.setValue(bean.remark);

            // Emptied first so the main-head rows match this bean exactly.
            llMainHeadLayout.removeAllViews();

            if (bean.projectManger != null){
                for (int i = 0; i < bean.projectManger.size(); i++) {
                    // Managers are added before members. A user listed in both keeps only the
                    // main-head row, and the member add shows a duplicate toast.
                    addMainHead(bean.projectManger.get(i));
                }
            }

            if(bean.auser != null && bean.auser.size() > 0){
                for (int i = 0; i < bean.auser.size(); i++) {
                    addPartA(bean.auser.get(i));
                }
            }
            checkLinear(llPartA, emptyLayout1);

            if(bean.projectUsers != null){
                for (int i = 0; i < bean.projectUsers.size(); i++) {
                    addProjectMember(bean.projectUsers.get(i));
                }
            }
            checkLinear(llProjectMember, emptyLayout2);

            // areaCodes is stored only here. showStreat uses it to open the picker at the saved
            // address, while areaCode is what gets sent until a new pick replaces it.
            statusCode = bean.status;
            areaCode = bean.areaCode;
            areaCodes = bean.areaCodes;
        }
    }
