/*
 * Runs the second step of creating a project. It takes a NewProjectRequest from the "params_data"
 * extra, shows party-A contacts as editable rows, and shows project members picked in
 * CommunicateBookActivity as removable rows. The rows in the two LinearLayouts are the working
 * state: createRequest copies them back into the shared request field, and checkLinear switches
 * each list and its empty placeholder after every change. Previous returns the request with
 * RESULT_OK. Submit validates, rebuilds the request, hands it to the presenter, then opens
 * ProjectDetailActivity through addNewProjectBack, and this screen finishes with result 2001 when
 * that one returns.
 */
package com.brarotia.insite.ui.main.project;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.utils.PhoneUtils;
import com.common.utils.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.PartAUserBean;
import com.brarotia.insite.mvp.control.main.project.NewProjectStep2Control;
import com.brarotia.insite.mvp.impl.main.project.NewProjectStep2PresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.widget.ItemInput;

import java.util.ArrayList;

/**
 * 新建项目
 */
public class NewProjectStep2Activity extends BrarotiaActivity<NewProjectStep2PresentImpl> implements NewProjectStep2Control
        .MyView {
    /**
     * One inflated item_part_a row per party-A contact; checkRequest and createRequest read values
     * straight from these children.
     */
    @BindView(R.id.part_a_layout)
    LinearLayout llPartA;
    /**
     * Each member row is tagged with the user's uid, and its name TextView is tagged with the
     * UsersBean itself; duplicate checks and createRequest depend on both tags.
     */
    @BindView(R.id.project_member)
    LinearLayout llProjectMember;
    /**
     * Placeholders that checkLinear shows in place of llPartA or llProjectMember when that list
     * has no rows.
     */
    @BindView(R.id.empty_layout1)
    View emptyLayout1;
    @BindView(R.id.empty_layout2)
    View emptyLayout2;
    /**
     * Request passed in from the first step; createRequest overwrites its partyA and projectUsers,
     * then it is sent back or submitted.
     */
    NewProjectRequest request;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_project_step2;
    }

    @Override
    public void initPresent() {
        mPresenter = new NewProjectStep2PresentImpl();
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
    }

    @Override
    public void initData() {
        setTitleText(R.string.build_new_project);
        // The rest of initData dereferences request, so the extra must be present.
        request = getIntent().getParcelableExtra("params_data");
        //甲方无数据, 显示一个空的甲方item
        if (request.partyA == null || request.partyA.size() <= 0) {
            clickPartA(null);
        } else {
            // Each saved party-A entry is restored as a prefilled row, in list order.
            for (int i = 0; i < request.partyA.size(); i++) {
                addPartA(request.partyA.get(i));
            }
        }
        checkLinear(llPartA, emptyLayout1);
        // A null projectUsers means no members; restored members go through addProjectMember, so
        // one also found in projectManger is skipped with a toast.
        if (request.projectUsers != null)
            for (int i = 0; i < request.projectUsers.size(); i++) {
                addProjectMember(request.projectUsers.get(i));
            }
        checkLinear(llProjectMember, emptyLayout2);
    }

    @OnClick(R.id.part_a_add)
    public void clickPartA(View v) {
        // Called from initData with a null view as well; a null bean yields a blank row.
        addPartA(null);
        checkLinear(llPartA, emptyLayout1);
    }

    public void addPartA(PartAUserBean itemBean) {
        // Inflated without a parent, so layout params come from the LinearLayout when the row is
        // added.
        View addPartALayout = LayoutInflater.from(this).inflate(R.layout.item_part_a, null);
        // The listener captures this row's view, so closing removes exactly that row and then
        // refreshes the placeholder.
        addPartALayout.findViewById(R.id.close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                llPartA.removeView(addPartALayout);
                checkLinear(llPartA, emptyLayout1);
            }
        });
        if (itemBean != null) {
            ((ItemInput) addPartALayout.findViewById(R.id.part_a_mobile)).setValue(itemBean.mobile);
            ((ItemInput) addPartALayout.findViewById(R.id.part_a_name)).setValue(itemBean.userName);
            ((ItemInput) addPartALayout.findViewById(R.id.part_a_wechat)).setValue(itemBean.wechatId);
            ((ItemInput) addPartALayout.findViewById(R.id.part_a_position)).setValue(itemBean.position);
            ((ItemInput) addPartALayout.findViewById(R.id.part_a_remark)).setValue(itemBean.remark);
        }
        llPartA.addView(addPartALayout);
    }

    @OnClick(R.id.project_member_select)
    public void clickProjectMemberSelect(View v) {
        // Request code 1001 is matched in onActivityResult to add the picked user.
        startActivityForResult(new Intent(this, CommunicateBookActivity.class), 1001);
    }

    public void addProjectMember(UsersBean itemBean) {
        // A user whose uid already tags a member row is refused with a toast.
        if (llProjectMember.findViewWithTag(itemBean.uid) != null) {
            MyToast.showCustomerToastShot(this,getString(R.string.error_user_repetitive));
            return;
        }
        //项目经理内 有这个人了
        for (int i = 0; i < request.projectManger.size(); i++) {
            if (StringUtils.equals(itemBean.uid, request.projectManger.get(i).uid)) {
                MyToast.showCustomerToastShot(this,getString(R.string.error_user_repetitive));
                return;
            }
        }
        View addProjectMemberLayout = LayoutInflater.from(this).inflate(R.layout.item_project_member, null);
        addProjectMemberLayout.findViewById(R.id.close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                llProjectMember.removeView(addProjectMemberLayout);
                checkLinear(llProjectMember, emptyLayout2);
            }
        });
        if (itemBean != null) {
            ((TextView) addProjectMemberLayout.findViewById(R.id.name)).setText(itemBean.realName);
            ((TextView) addProjectMemberLayout.findViewById(R.id.position)).setText(itemBean.position);
            ((TextView) addProjectMemberLayout.findViewById(R.id.mobile)).setText(itemBean.mobile);
            // realName is copied into userName on the same bean that createRequest later puts into
            // projectUsers.
            itemBean.userName = itemBean.realName;
            addProjectMemberLayout.findViewById(R.id.name).setTag(itemBean);
        }
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height; dp_10 spaces the rows apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) getResources().getDimension(R.dimen.dp_10);
        // This uid tag is what findViewWithTag matches on the next duplicate check.
        addProjectMemberLayout.setTag(itemBean.uid);
        addProjectMemberLayout.setLayoutParams(params);
        llProjectMember.addView(addProjectMemberLayout);
    }

    @OnClick(R.id.previous_step)
    public void clickPrevious(View view) {
        // No validation here, so half-filled rows are still carried back to step one under the
        // same "params_data" key.
        createRequest();
        Intent intent = new Intent();
        intent.putExtra("params_data", request);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Checks party-A rows in order and stops at the first failing one with a toast: name not
     * empty, then mobile accepted by PhoneUtils.isValidCHPhoneNum, then mobile not empty. With
     * zero rows it returns true.
     */
    public boolean checkRequest() {
        for (int i = 0; i < llPartA.getChildCount(); i++) {
            View layout = llPartA.getChildAt(i);
            if (StringUtils.isEmpty(((ItemInput) layout.findViewById(R.id.part_a_name)).getValue())) {
                MyToast.showCustomerToastShot(this, getString(R.string.empty_name));
                return false;
            }
            if (!PhoneUtils.isValidCHPhoneNum(((ItemInput) layout.findViewById(R.id.part_a_mobile)).getValue())) {
                MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_phone_num));
                return false;
            }
            if (StringUtils.isEmpty(((ItemInput) layout.findViewById(R.id.part_a_mobile)).getValue())) {
                MyToast.showCustomerToastShot(this, getString(R.string.empty_mobile));
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds partyA and projectUsers from the rows on screen. A list is replaced when its
     * layout has at least one row or the request already holds one. With zero rows, it ends up empty.
     */
    public void createRequest() {
        if (llPartA.getChildCount() > 0 || request.partyA != null) {
            if (request.partyA == null) {
                request.partyA = new ArrayList<>();
            }
            // Clearing first keeps entries from being doubled when the user goes back and forth
            // between steps.
            request.partyA.clear();
            for (int i = 0; i < llPartA.getChildCount(); i++) {
                View addPartALayout = llPartA.getChildAt(i);
                PartAUserBean itemBean = new PartAUserBean();
                itemBean.mobile = ((ItemInput) addPartALayout.findViewById(R.id.part_a_mobile)).getValue();
                itemBean.userName = ((ItemInput) addPartALayout.findViewById(R.id.part_a_name)).getValue();
                itemBean.wechatId = ((ItemInput) addPartALayout.findViewById(R.id.part_a_wechat)).getValue();
                itemBean.position = ((ItemInput) addPartALayout.findViewById(R.id.part_a_position)).getValue();
                itemBean.remark = ((ItemInput) addPartALayout.findViewById(R.id.part_a_remark)).getValue();
                request.partyA.add(itemBean);
            }
        }
        if (llProjectMember.getChildCount() > 0 || request.projectUsers != null) {
            if (request.projectUsers == null) {
                request.projectUsers = new ArrayList<>();
            }
            request.projectUsers.clear();
            for (int i = 0; i < llProjectMember.getChildCount(); i++) {
                // The UsersBean was attached to the name view in addProjectMember, so the list
                // follows on-screen row order.
                View addProjectMemberLayout = llProjectMember.getChildAt(i).findViewById(R.id.name);
                UsersBean itemBean = (UsersBean) addProjectMemberLayout.getTag();
                request.projectUsers.add(itemBean);
            }
        }
    }

    @OnClick(R.id.submit)
    public void clickSubmit(View view) {
        // On a failed check the request is left unchanged and nothing is sent.
        if (!checkRequest()) {
            return;
        }
        createRequest();
        // The presenter reports success through addNewProjectBack.
        mPresenter.addNewProject(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked user arrives under "params_data"; the placeholder is refreshed even when no
        // bean came back.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            UsersBean bean = data.getParcelableExtra("params_data");
            if (bean != null) {
                addProjectMember(bean);
            }
            checkLinear(llProjectMember, emptyLayout2);
        }
        // Any return from the detail screen, whatever its result code, ends this screen with
        // result 2001.
        if(requestCode==1002){
            setResult(2001);
            finish();
        }
    }

    @Override
    public void addNewProjectBack(NewProjectBean data) {
        // Only the new project's uid is passed on, under "params_data".
        startActivityForResult(new Intent(this, ProjectDetailActivity.class).putExtra("params_data",
                data.uid),1002);
    }

    /**
     * Shows the list when it has children and the placeholder otherwise; each visibility change is
     * also reported to VdsAgent.
     */
    private void checkLinear(LinearLayout layout, View emptyLayout) {
        if (layout.getChildCount() == 0) {
            layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layout, View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        } else {
            layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        }
    }
}
