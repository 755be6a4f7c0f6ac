/*
 * Keeps two editable lists on a project form, party A contacts and project members, in
 * LinearLayouts bound from the given content view. Rows come from a NewProjectRequest or
 * ProjectDetailBean through loadRequest or loadDetail, or are added one at a time through the add
 * button or addProjectMember. collectRequest reads them back into a request, once validatePartA
 * has checked them. The LinearLayouts themselves hold the state: each row's child views carry the
 * entered values or the member bean, and no separate list is kept. After every change checkLinear
 * swaps the matching empty view in or out.
 */
package com.brarotia.insite.ui.main.standard.project.util;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.PartAUserBean;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.widget.ItemInput;
import com.brarotia.insite.widget.ItemProjectMember;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.util.PhoneUtils;
import app.util.StringUtils;
import lib.app.core.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the party A and project member views of the given content view and moves them between the
 * views and a NewProjectRequest or ProjectDetailBean.
 */
public class ProjectMemberManager {

    /**
     * Used to inflate rows, show toasts, read resources and start the member picker; the picked
     * user's result goes to this activity, not to this class.
     */
    public BrarotiaActivity activity;

    /**
     * Holds one inflated item_part_a row per party A contact; collectRequest writes the contacts
     * in this child order.
     */
    @BindView(R.id.part_a_layout)
    public LinearLayout llPartA;
    @BindView(R.id.project_member)
    public LinearLayout llProjectMember;
    /**
     * Shown instead of llPartA while that list has no rows; emptyLayout2 does the same for
     * llProjectMember.
     */
    @BindView(R.id.empty_layout1)
    public View emptyLayout1;
    @BindView(R.id.empty_layout2)
    public View emptyLayout2;

    /**
     * Binding fills the four view fields and wires both click handlers, so every other method
     * relies on this having run against a content view that contains those ids.
     */
    public ProjectMemberManager(BrarotiaActivity activity, View contentView) {
        this.activity = activity;
        ButterKnife.bind(this, contentView);
    }

    @OnClick(R.id.part_a_add)
    public void clickPartA(View view) {
        // Each tap appends one more blank row, so the empty view is then hidden.
        addPartA(null);
        checkLinear(llPartA, emptyLayout1);
    }

    @OnClick(R.id.project_member_select)
    public void clickProjectMemberSelect(View view) {
        // A second tap that FastClickUtils counts as too quick is dropped, so the picker is not
        // opened twice.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The picked user comes back to the activity under request code 1001.
        activity.startActivityForResult(new Intent(activity, CommunicateBookActivity.class), 1001);
    }

    /**
     * Fills both lists from the request; with no party A a blank row is shown to fill in.
     */
    public void loadRequest(NewProjectRequest request) {
        // Clearing first makes a reload replace the rows rather than append to them.
        llPartA.removeAllViews();
        if (request.partyA == null || request.partyA.isEmpty()) {
            addPartA(null);
        } else {
            for (PartAUserBean bean : request.partyA) {
                addPartA(bean);
            }
        }
        checkLinear(llPartA, emptyLayout1);
        llProjectMember.removeAllViews();
        if (request.projectUsers != null) {
            for (UsersBean bean : request.projectUsers) {
                // The managers are passed so that a user who is also a manager is refused with a
                // toast and gets no member row.
                addMember(bean, request.projectManger);
            }
        }
        refreshMemberEmptyState();
    }

    /**
     * Unlike loadRequest, a detail with no party A leaves the list empty and shows emptyLayout1;
     * no blank row is added.
     */
    public void loadDetail(ProjectDetailBean bean) {
        llPartA.removeAllViews();
        if (bean.auser != null) {
            for (PartAUserBean partA : bean.auser) {
                addPartA(partA);
            }
        }
        checkLinear(llPartA, emptyLayout1);
        llProjectMember.removeAllViews();
        if (bean.projectUsers != null) {
            for (UsersBean user : bean.projectUsers) {
                addMember(user, bean.projectManger);
            }
        }
        refreshMemberEmptyState();
    }

    /**
     * A user already listed as a member or as a manager of the request is refused with a toast.
     */
    public void addProjectMember(UsersBean bean, NewProjectRequest request) {
        // With no request there is no manager list, so only the duplicate-row check applies.
        addMember(bean, request == null ? null : request.projectManger);
    }

    /**
     * Checks run in order: first an existing row with the same uid, then each manager's uid.
     * Either match returns before the bean is changed or a row is built.
     */
    private void addMember(UsersBean bean, List<UsersBean> managers) {
        // findViewWithTag compares tags with equals, so another bean carrying the same uid string
        // is caught. Name views are tagged with beans, not uids, so they never match here.
        if (llProjectMember.findViewWithTag(bean.uid) != null) {
            ToastUtils.showShort(activity, activity.getString(R.string.error_user_repetitive));
            return;
        }
        if (managers != null) {
            for (UsersBean manager : managers) {
                if (StringUtils.isEqual(bean.uid, manager.uid)) {
                    ToastUtils.showShort(activity, activity.getString(R.string.error_user_repetitive));
                    return;
                }
            }
        }
        // The member is sent under userName, which carries the display name.
        bean.userName = bean.realName;
        ItemProjectMember row = new ItemProjectMember(activity);
        row.setName(bean.realName);
        row.setPosition(bean.position);
        row.setMobile(bean.mobile);
        // The row holds the uid for the duplicate check, its name view the bean for collectRequest.
        row.setTag(bean.uid);
        row.findViewById(R.id.name).setTag(bean);
        // Removing the row also drops its bean from the next collectRequest, and the empty state
        // is checked again so an emptied list shows emptyLayout2.
        row.findViewById(R.id.close).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                llProjectMember.removeView(row);
                refreshMemberEmptyState();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float, and the cast cuts off any fraction.
        params.topMargin = (int) activity.getResources().getDimension(R.dimen.dp_10);
        row.setLayoutParams(params);
        llProjectMember.addView(row);
    }

    /**
     * A null bean adds a blank row. The row's close button removes only that row.
     */
    private void addPartA(PartAUserBean bean) {
        // Inflated against llPartA so the row's layout params come from item_part_a, but not
        // attached yet; addView at the end attaches it.
        View row = LayoutInflater.from(activity).inflate(R.layout.item_part_a, llPartA, false);
        row.findViewById(R.id.close).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                llPartA.removeView(row);
                checkLinear(llPartA, emptyLayout1);
            }
        });
        // A given bean's fields are copied into the inputs; a blank row keeps them as inflated.
        if (bean != null) {
            ((ItemInput) row.findViewById(R.id.part_a_name)).setValue(bean.userName);
            ((ItemInput) row.findViewById(R.id.part_a_mobile)).setValue(bean.mobile);
            ((ItemInput) row.findViewById(R.id.part_a_wechat)).setValue(bean.wechatId);
            ((ItemInput) row.findViewById(R.id.part_a_position)).setValue(bean.position);
            ((ItemInput) row.findViewById(R.id.part_a_remark)).setValue(bean.remark);
        }
        llPartA.addView(row);
    }

    /**
     * Rebuilds partyA and projectUsers of the request from the rows shown.
     */
    public void collectRequest(NewProjectRequest request) {
        // Fresh lists replace whatever the request held, so rows removed on screen are gone from
        // it. Blank party A rows are still collected with whatever their inputs return.
        request.partyA = new ArrayList<>();
        for (int i = 0; i < llPartA.getChildCount(); i++) {
            View row = llPartA.getChildAt(i);
            PartAUserBean bean = new PartAUserBean();
            bean.userName = ((ItemInput) row.findViewById(R.id.part_a_name)).getValue();
            bean.mobile = ((ItemInput) row.findViewById(R.id.part_a_mobile)).getValue();
            bean.wechatId = ((ItemInput) row.findViewById(R.id.part_a_wechat)).getValue();
            bean.position = ((ItemInput) row.findViewById(R.id.part_a_position)).getValue();
            bean.remark = ((ItemInput) row.findViewById(R.id.part_a_remark)).getValue();
            request.partyA.add(bean);
        }
        request.projectUsers = new ArrayList<>();
        for (int i = 0; i < llProjectMember.getChildCount(); i++) {
            // The name view's tag is the UsersBean stored by addMember. The request therefore gets
            // those same objects back, with userName already set from realName.
            request.projectUsers.add((UsersBean) llProjectMember.getChildAt(i).findViewById(R.id.name).getTag());
        }
    }

    /**
     * Each party A row needs a name and a valid mobile number; the first failure shows its toast.
     */
    public boolean validatePartA() {
        // With no party A rows the loop never runs and the check passes.
        for (int i = 0; i < llPartA.getChildCount(); i++) {
            View row = llPartA.getChildAt(i);
            // Checks run as name, empty mobile, then phone format. A row missing both name and
            // mobile reports only the name.
            if (StringUtils.isEmpty(((ItemInput) row.findViewById(R.id.part_a_name)).getValue())) {
                ToastUtils.showShort(activity, activity.getString(R.string.empty_name));
                return false;
            }
            String mobile = ((ItemInput) row.findViewById(R.id.part_a_mobile)).getValue();
            if (StringUtils.isEmpty(mobile)) {
                ToastUtils.showShort(activity, activity.getString(R.string.empty_mobile));
                return false;
            }
            if (PhoneUtils.isInvalidPhone(mobile)) {
                ToastUtils.showShort(activity, activity.getString(R.string.error_phone_num));
                return false;
            }
        }
        return true;
    }

    /**
     * Refreshes only the member list's empty state; the party A list calls checkLinear directly.
     */
    public void refreshMemberEmptyState() {
        checkLinear(llProjectMember, emptyLayout2);
    }

    /**
     * Shows the list when it has rows and its empty view otherwise.
     */
    private void checkLinear(LinearLayout layout, View emptyLayout) {
        // For example, once the last member row's close button removes it the count is 0, so
        // llProjectMember becomes GONE and takes no space while emptyLayout2 becomes VISIBLE.
        boolean empty = layout.getChildCount() == 0;
        layout.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
