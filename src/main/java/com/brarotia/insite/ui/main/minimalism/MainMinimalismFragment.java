/*
 * Drives a compact home screen built around one current project. It shows that project, lets the
 * user act on it through permission-gated tiles, and switches company or project.
 * MinimalismPresenter does the loading and calls back into the HomeView methods here
 * (showCompanyList, showProjectDetail, showMessageTypes, onUserInfoRefreshed), which update the
 * views. The current project is found by location: checkLocationEnabled leads to either
 * showLocationDisabled or onLocationEnabled, then a runtime permission request, then an AMap fix
 * or fallback coordinates, then queryProjectByLngLat, whose answer reaches showProjectDetail. The
 * fields project and location hold the current choice; the project tiles read project, and
 * onUserInfoRefreshed uses both to restore the screen.
 */
package com.brarotia.insite.ui.main.minimalism;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.example.widget.LineBreakLayout;
import com.example.widget.TextViewDrawable;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailByLngLatBean;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.minimalism.switchsite.ProjectChangeActivity;
import com.brarotia.insite.ui.main.standard.home.HomeActivity;
import com.brarotia.insite.ui.main.standard.project.NewProjectStep1Activity;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.contact.ContactAActivity;
import com.brarotia.insite.ui.main.standard.project.contact.ContactInsideActivity;
import com.brarotia.insite.ui.main.standard.project.contract.ContractActivity;
import com.brarotia.insite.ui.main.standard.project.daily.EzvizAudioListActivity;
import com.brarotia.insite.ui.main.standard.project.daily.NewDailyActivity;
import com.brarotia.insite.ui.main.standard.project.design.DesignActivity;
import com.brarotia.insite.ui.main.standard.project.offer.OfferActivity;
import com.brarotia.insite.ui.main.standard.project.receipts.ReceiptsActivity;
import com.brarotia.insite.ui.main.standard.project.schedule.ScheduleActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.permission.PermissionRequest;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionHelper;
import core.common.picker.widget.wheel.SinglePicker;
import app.util.BadgeUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.ui.dialog.ConfirmDialog;
import com.brarotia.insite.dialog.PermissionDialog;
import app.contract.main.home.HomeContract;
import app.picker.PickerDialogs;
import app.main.presenter.minimalism.MinimalismPresenter;
import app.userinfo.UserInfoFetcher;
import app.toast.CustomerToast;
import app.util2.UserInfoUtils;
import app.util2.ViewTagUtils;
import app.location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so the presenter can push company lists, unread counts, project details and
 * location-service state back into this screen.
 */
public class MainMinimalismFragment extends BrarotiaFragment<MinimalismPresenter> implements HomeContract.HomeView {


    /**
     * Container of the current project's details; it is made visible only by showProjectDetail
     * with a non-null project, and hidden by both the no-project and no-permission layouts.
     */
    @BindView(R.id.ll_project)
    public LinearLayout ll_project;
    /**
     * Its view tag is checked against the user's permission list, both to reject clicks in
     * clickToProject and to choose its background in updatePermissionViews.
     */
    @BindView(R.id.photo_insite)
    public ImageView photo_insite;   //拍照上传
    @BindView(R.id.create_gd)
    public ImageView create_gd;
    @BindView(R.id.manager_gd)
    public ImageView manager_gd;
    @BindView(R.id.data_look)
    public ImageView data_look;  //数据查看
    /**
     * These eight tile views, together with create_gd, manager_gd and data_look, are shown or
     * hidden by updatePermissionViews from the user's permission list.
     */
    @BindView(R.id.design)
    public View design; //深化设计
    @BindView(R.id.offer)
    public View offer;
    @BindView(R.id.contract)
    public View contract;
    @BindView(R.id.work_schedule)
    public View work_schedule;
    @BindView(R.id.work_daily)
    public View work_daily;
    @BindView(R.id.receipts)
    public View receipts;

    @BindView(R.id.contact_a)
    public View contact_a;
    @BindView(R.id.contact)
    public View contact;
    @BindView(R.id.line_break_layout)
    public LineBreakLayout lineBreakLayout;
    @BindView(R.id.line_break_layout_two)
    public LineBreakLayout line_break_layout_two;
    @BindView(R.id.my_company_name)
    public TextView my_company_name; //我的工程名

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout; //刷新界面
    /**
     * Shown only when showProjectDetail receives null, meaning the query returned no project.
     */
    @BindView(R.id.no_gd)
    public TextView no_gd;
    @BindView(R.id.ic_msg)
    public ImageView ic_msg;  //消息按钮
    /**
     * Shows the company name from UserInfoUtils; tapping it opens the company picker, and its
     * compound drawable is removed when exactly one company is loaded.
     */
    @BindView(R.id.company_name)
    public TextViewDrawable company_name;
    /**
     * Shown by updatePermissionViews when its own tag check fails; it then takes the place of both
     * the project card and the no-project text.
     */
    @BindView(R.id.no_permission)
    public View noPermissionView;


    /**
     * companies and companyNames are parallel lists: showCompanyList fills the names in the same
     * index order, so a picker position taken from companyNames indexes straight into companies.
     */
    public ArrayList<QueryCompanyBean> companies = new ArrayList<>();
    public ArrayList<String> companyNames = new ArrayList<>();
    /**
     * Null until a project arrives through showProjectDetail; each project tile returns early
     * while it is null, and a company change sets it back to null.
     */
    public ProjectDetailBean project;  //记录当前所选的工程是那个
    /**
     * Last coordinates sent to queryProjectByLngLat, from a location fix or the 0.0/0.0 fallback;
     * onUserInfoRefreshed re-queries with it when no project is set.
     */
    public ProjectDetailByLngLatBean location;   //定位的位置

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public MainMinimalismFragment() {
        this(null);
    }

    /**
     * Hands the context to BrarotiaFragment; newInstance is the factory that calls this
     * constructor.
     */
    public MainMinimalismFragment(Context context) {
        super(context);
    }

    @OnClick(R.id.ic_msg)
    public void clickMsg() {
        // The bell opens HomeActivity with no extras; clickDataLook opens the same activity with
        // position 1.
        startActivity(new Intent(getContext(), HomeActivity.class));
    }

    //公司名称
    @OnClick(R.id.company_name)
    public void clickCompany() {
        try {
            if(companyNames==null || companyNames.size()<=1){
                //没有公司或者只有一公司 就不需要切换了
                return;
            }
            //选择公司
            int selectedIndex = 0;
            // Keeps the index whose name equals the label's text; with names A, B, C and the label
            // showing B, selectedIndex is 1, and with no match the picker opens on index 0.
            for (int i = 0; i < companyNames.size(); i++) {
                if (company_name.getText().equals(companyNames.get(i)))
                    selectedIndex = i;
            }
            PickerDialogs.showCompanyPicker(getActivity(),
                    selectedIndex,
                    companyNames, new SinglePicker.OnItemPickListener() {
                        @Override
                        public void onPicked(int position, Object item) {
                            ChangeCompanyRequest changeCompanyRequest = new ChangeCompanyRequest();
                            // position comes from companyNames, so it is valid for companies only
                            // while both lists are kept parallel.
                            changeCompanyRequest.companyCode = companies.get(position).companyCode;
                            presenter.changeCompany(changeCompanyRequest);

                            //更换公司 那项目id值肯定是没有
                            project = null;
                            location = null;
                        }
                    });
        } catch (Exception e) {
            // Any exception from building the picker or sending the change request is printed and
            // not rethrown.
            e.printStackTrace();
        }
    }


    @OnClick(R.id.user_head)
    public void clickUserHead(View view) {
        //头像
        Intent intent = new Intent(getContext(), MinimalismActivity.class);
        // MinimalismActivity receives a title and the integer 2 in params_data; clickManagerGd
        // opens the same activity with 3.
        intent.putExtra("params_title", getString(R.string.personal_center));
        intent.putExtra("params_data", 2);
        startActivity(intent);
    }

    @OnClick(R.id.create_gd)
    public void clickCreateGd(View view) {
        // FastClickUtils.isFastClick drops a repeated tap; most click handlers here start with the
        // same guard.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        //体验用户不能新建工程
        if (UserInfoUtils.getUserInfo(context).isExperience == 1) {
            // An account with isExperience == 1 gets PermissionDialog and no screen is started.
            // VdsAgent.showDialog reports the shown dialog to the GrowingIO SDK, as the other
            // VdsAgent calls here do for dialogs and visibility changes.
            PermissionDialog permissionDialog = new PermissionDialog(context);
            permissionDialog.show();
            VdsAgent.showDialog(permissionDialog);
        } else {
            // Request code 1002 lets onActivityResult show the project bean that the creation
            // screen returns.
            startActivityForResult(new Intent(context, NewProjectStep1Activity.class), 1002);
        }
    }

    @OnClick(R.id.manager_gd)
    public void clickManagerGd(View view) {
        //订单工单管理
        Intent intent = new Intent(getContext(), MinimalismActivity.class);
        intent.putExtra("params_title", getString(R.string.order));
        intent.putExtra("params_data", 3);
        startActivity(intent);
    }

    @OnClick(R.id.main_project)
    public void clickMainGd() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        //点击详情工床
        if (project == null) return;
        Intent intent1 = new Intent(getContext(), ProjectDetailActivity.class);
        // The project uid travels in params_data, the extra that every project tile uses for it.
        intent1.putExtra("params_data", project.uid);
        startActivity(intent1);
    }

    @OnClick(R.id.data_look)
    public void clickDataLook(View view) {
        //查看数据
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra("position", 1);
        startActivity(intent);

    }

    @OnClick(R.id.photo_insite)
    public void clickToProject() {

        // The permission check runs before the fast-click guard, so a user lacking the tag's
        // permission gets the toast on each tap.
        List<String> permissions = UserInfoUtils.getUserInfo(getContext()).permissions;

        boolean isContains = ViewTagUtils.isTagInList(permissions, photo_insite);

        if (!isContains) {
            CustomerToast.showShortToast(getContext(), "暂无权限，请联系管理员开通");
            return;
        }

        if (FastClickUtils.isFastClick()) {
            return;
        }
        //拍照上传
        Intent intent = new Intent(getContext(), NewDailyActivity.class);
        // The intent is built before this check, but nothing is launched without a current
        // project.
        if (project == null) return;

        intent.putExtra("params_data", project.uid);
        // NewDailyActivity gets the uid and area code; its result also returns under 1002, so a
        // returned project bean is shown just like one from project creation.
        intent.putExtra("params_area1", project.areaCode);
        startActivityForResult(intent, 1002);   //发布日报工单

    }

    @OnClick({R.id.design})
    public void clickDesign(View view) {
        //深化设计
        if (FastClickUtils.isFastClick()) {
            return;
        }
        //体验用户不能点击
        UserInfoBean userInfo = UserInfoUtils.getUserInfo(getContext());
        // Design, offer and contract each block experience accounts with PermissionDialog; the
        // schedule, daily, receipts and contact tiles do not check isExperience.
        if (userInfo.isExperience == 1) {
            PermissionDialog permissionDialog = new PermissionDialog(getContext());
            permissionDialog.show();
            VdsAgent.showDialog(permissionDialog);
            return;
        }

        if (project == null)
            return;
        Intent intent = new Intent(getContext(), DesignActivity.class);
        // Passes the uid and project name; offer, contract, receipts and the internal contact tile
        // do the same for their own activities.
        intent.putExtra("params_data", project.uid);
        intent.putExtra("params_name", project.projectName);
        startActivity(intent);
    }


    @OnClick({R.id.offer})
    public void clickOffer(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        //体验用户不能点击
        UserInfoBean userInfo = UserInfoUtils.getUserInfo(getContext());
        if (userInfo.isExperience == 1) {
            PermissionDialog permissionDialog = new PermissionDialog(getContext());
            permissionDialog.show();
            VdsAgent.showDialog(permissionDialog);
            return;
        }

        if (project == null)
            return;
        Intent intent = new Intent(getContext(), OfferActivity.class);
        intent.putExtra("params_data", project.uid);
        intent.putExtra("params_name", project.projectName);
        startActivity(intent);
    }

    @OnClick({R.id.contract})
    public void clickContrace(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        //体验用户不能点击
        UserInfoBean userInfo = UserInfoUtils.getUserInfo(getContext());
        if (userInfo.isExperience == 1) {
            PermissionDialog permissionDialog = new PermissionDialog(getContext());
            permissionDialog.show();
            VdsAgent.showDialog(permissionDialog);
            return;
        }
        if (project == null)
            return;
        Intent intent = new Intent(getContext(), ContractActivity.class);
        intent.putExtra("params_data", project.uid);
        intent.putExtra("params_name", project.projectName);
        startActivity(intent);
    }

    @OnClick({R.id.work_schedule})
    public void clickWorkSchedule(View view) {
        //施工进度
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (this.project == null)
            return;
        Intent intent = new Intent(getContext(), ScheduleActivity.class);
        intent.putExtra("params_data", this.project.uid);
        intent.putExtra("params_name", this.project.projectName);
        // progressDay, projectDay and statusName go to ScheduleActivity as params_data1 to
        // params_data3.
        intent.putExtra("params_data1", this.project.progressDay);
        intent.putExtra("params_data2", this.project.projectDay);
        intent.putExtra("params_data3", this.project.statusName);
        // params_data4 is a ready display string. It is the no_data text when StringUtils.isEmpty
        // reports the times empty. Otherwise it is the s_s_d_day resource filled with both dates,
        // converted from the dash form yyyy-MM-dd to the dotted form yyyy.MM.dd, plus projectDay.
        if (StringUtils.isEmpty(project.startTime, project.endTime))
            intent.putExtra("params_data4", getString(R.string.no_data));
        else
            intent.putExtra("params_data4", getString(R.string.s_s_d_day,
                    TimeUtils.format(project.startTime, "yyyy-MM-dd", "yyyy.MM.dd"),
                    TimeUtils.format(project.endTime, "yyyy-MM-dd", "yyyy.MM.dd"),
                    project.projectDay));

        startActivity(intent);
    }

    @OnClick({R.id.work_daily})
    public void clickWorkDaily(View view) {
        //工作日报
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (this.project == null)
            return;
        Intent intent = new Intent(getContext(), EzvizAudioListActivity.class);
        // The daily-report list needs only the uid.
        intent.putExtra("params_data", this.project.uid);
        startActivity(intent);

    }

    @OnClick({R.id.receipts})
    public void clickReceipts(View view) {
        //收款
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (project == null)
            return;
        Intent intent = new Intent(getContext(), ReceiptsActivity.class);
        intent.putExtra("params_data", project.uid);
        intent.putExtra("params_name", project.projectName);
        startActivity(intent);
    }

    @OnClick(R.id.contact)
    public void clickContact(View view) {
        //内部联络单
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (project == null)
            return;
        Intent intent = new Intent(getContext(), ContactInsideActivity.class);
        intent.putExtra("params_data", project.uid);
        intent.putExtra("params_name", project.projectName);
        startActivity(intent);
    }

    @OnClick(R.id.contact_a)
    public void clickContactA(View view) {
        //业主联络单
        if (FastClickUtils.isFastClick()) {
            return;
        }

        if (project == null)
            return;
        Intent intent = new Intent(getContext(), ContactAActivity.class);
        intent.putExtra("params_data", project.uid);
        // Unlike the internal contact tile, the owner contact screen gets only the uid, not the
        // project name.
        startActivity(intent);
    }

    @OnClick(R.id.change_insite)
    public void clickChangeInsite() {
        //切换工程
        if (FastClickUtils.isFastClick()) {
            return;
        }

        Intent intent = new Intent(context, ProjectChangeActivity.class);

        // The current uid is sent only when a project is set; otherwise the intent carries no
        // params_data.
        if (project != null) {
            intent.putExtra("params_data", project.uid);
        }

        // Request code 1003: onActivityResult shows the returned project only when the result is
        // RESULT_OK.
        startActivityForResult(intent, 1003);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1002 (project creation or photo upload) ignores resultCode and shows any non-null
        // bean found in params_data; a null intent or bean leaves the screen as it is.
        if (requestCode == 1002) {
            if (data != null) {
                ProjectDetailBean lngLatBean = data.getParcelableExtra("params_data");
                if (lngLatBean != null)
                    showProjectDetail(lngLatBean);
            }
        } else if (requestCode == 1004) {
            //重新检查定位服务是否开启
            presenter.checkLocationEnabled();
        }

        // Code 1003 is checked after the if-chain and needs RESULT_OK; the returned bean goes to
        // showProjectDetail even when null, which then shows the no-project layout.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            ProjectDetailBean bean = data.getParcelableExtra("params_data");
            showProjectDetail(bean);
        }
    }

    @Override
    public void onUserInfoRefreshed() {

        // Visibility is redone first because the permission list comes from the freshly refreshed
        // user info.
        updatePermissionViews();

        updateCompanyName();

        List<String> permissions = UserInfoUtils.getUserInfo(getContext()).permissions;

        // Recovery runs only with this permission. It tries, in order: re-show the current
        // project, re-query by the last location, then check whether location is on.
        if (permissions != null && permissions.contains("MU60000002")) {
            if (project != null) {
                // Re-showing the project also reruns updatePermissionViews through
                // showProjectDetail.
                showProjectDetail(this.project);
            } else {
                if (location != null) {
                    presenter.queryProjectByLngLat(this.location);
                } else {
                    presenter.checkLocationEnabled();
                }
            }
        }
    }

    @Override
    public void showNoNetwork() {
        // A no-network report restarts the delayed permission request and the location sequence,
        // the same path that onLocationEnabled takes.
        requestLocationPermission();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TypedData<String> event) {
        // needLoad comes from BrarotiaFragment; while it is false, each event is ignored.
        if (!needLoad) return;
        // Only type 6 refreshes the company name and user info and locates again.
        if (event.type == 6) {
            updateCompanyName();

            presenter.refreshUserInfo();

            // requestLocation is called directly here, skipping both the permission request and
            // the 800 ms delay that requestLocationPermission adds.
            requestLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the message types every time the fragment resumes.
        presenter.loadMessageTypes();
    }

    @Override
    public void initData() {
        // The view is bound before the first user info refresh and company load are requested.
        presenter.bindView(this, new UserInfoFetcher(context));
        presenter.refreshUserInfo();
        presenter.loadCompanies();
    }

    @Override
    public void initPresent() {
        // Registration lets onGetMessage receive TypedData events on the main thread; the
        // presenter is then created before super.initPresent runs.
        EventBus.getDefault().register(this);
        presenter = new MinimalismPresenter();
        super.initPresent();
    }

    @Override
    public void initView() {
        //权限判断布局
        updatePermissionViews();
        // updatePermissionViews has just run on the user info already held by UserInfoUtils,
        // before any refresh has been requested.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the same user info refresh and company load as initData.
                presenter.refreshUserInfo();
                presenter.loadCompanies();
                // finishRefresh(500) ends the refresh indicator after a 500 ms delay instead of
                // waiting for either load to answer.
                refreshlayout.finishRefresh(500);
            }
        });

        line_break_layout_two.setCount(3);
        line_break_layout_two.relayout();
    }

    //权限判断的布局更新
    public void updatePermissionViews() {
        // Reads the permission list once and lets ViewTagUtils decide from it which of the eleven
        // tiles stay visible.
        UserInfoBean userInfo = UserInfoUtils.getUserInfo(getContext());

        //权限判断布局显示
        ViewTagUtils.showListedHideRest(userInfo.permissions, create_gd, manager_gd, data_look, design,
                offer, contract, work_schedule, work_daily, receipts, contact_a, contact);

        // The same check on noPermissionView's own tag decides whether a project may be shown at
        // all. A passing check only hides this view and leaves no_gd and ll_project to
        // showProjectDetail.
        boolean havePermission = ViewTagUtils.isTagInList(userInfo.permissions, noPermissionView);
        if (havePermission) {
            noPermissionView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noPermissionView, View.GONE);
        } else {
            //没有权限时 无权限工程布局
            noPermissionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noPermissionView, View.VISIBLE);

            // Without the permission, both the no-project text and the project card are hidden, so
            // only the no-permission view remains.
            no_gd.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(no_gd, View.GONE);

            ll_project.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_project, View.GONE);

        }

        //拍照上传
        boolean canTakePhoto = ViewTagUtils.isTagInList(userInfo.permissions, photo_insite);
        if (canTakePhoto) {
            // The photo button keeps its selector background when permitted and gets a different
            // mipmap image otherwise; taps are still rejected separately in clickToProject.
            photo_insite.setBackground(getContext().getResources().getDrawable(R.drawable.selector_bg_mini_home_photosite));
        } else {
            photo_insite.setBackground(getContext().getResources().getDrawable(R.mipmap.btn_post_dynamic_no));
        }
    }



    public void updateCompanyName() {
        //获取公司名称
        UserInfoBean userInfo = UserInfoUtils.getUserInfo(context);
        // The name comes from UserInfoUtils, not from the companies list, so the label follows the
        // user info rather than the picker.
        company_name.setText(userInfo.companyName);
    }

    public static MainMinimalismFragment newInstance(Context context) {

        return new MainMinimalismFragment(context);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_main_minimalise;
    }

    @Override
    public void showCompanyList(ArrayList<QueryCompanyBean> companies) {
        // A null list hides the company label entirely. A list of one keeps the label but drops
        // its drawable. An empty list keeps both, but clickCompany then returns at once.
        if (companies == null) {
            //没有公司 隐藏公司切换按钮
            company_name.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(company_name, View.GONE);
        } else {
            //有公司 显示公司布局
            if (companies.size() == 1)
                company_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            company_name.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(company_name, View.VISIBLE);

            if (companies != null) {
                if (this.companyNames != null)
                    this.companyNames.clear();
                if (this.companies != null)
                    this.companies.clear();
                // The old list is cleared and the field then points at the list passed in. Names
                // are rebuilt in the same index order, so for companies [X, Y] companyNames
                // becomes [X's name, Y's name].
                this.companies = companies;
                for (int i = 0; i < this.companies.size(); ++i) {
                    this.companyNames.add(this.companies.get(i).companyName);
                }
            }
        }
    }

    @Override
    public void showMessageTypes(MessageTypeBean response) {
        // The raw unread count goes to the app icon badge. The bell switches to ic_bell_unread for
        // any count above zero, so 3 unread gives the unread bell and 0 gives ic_bell_mini.
        BadgeUtils.setBadgeForBrand(context, response.unreadCount, R.mipmap.icon_brarotia_small);
        if (response.unreadCount > 0) {
            ic_msg.setImageResource(R.mipmap.ic_bell_unread);
        } else {
            ic_msg.setImageResource(R.mipmap.ic_bell_mini);
        }
    }

    @Override
    public void showProjectDetail(ProjectDetailBean response) {
        // The company label is refreshed on each project result, including a null one.
        updateCompanyName();

        // A null response shows the no-project text but does not clear project, so the field keeps
        // whatever project was set before.
        if (response == null) {
            //接口返回null  展示无工程UI
            no_gd.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(no_gd, View.VISIBLE);

            noPermissionView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noPermissionView, View.GONE);

            ll_project.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_project, View.GONE);
        } else {
            no_gd.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(no_gd, View.GONE);
            noPermissionView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noPermissionView, View.GONE);
            ll_project.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_project, View.VISIBLE);

            //工程名称变化 刷新权限判断布局
            this.project = response;
            my_company_name.setText(response.projectName);
            // Runs after the project card is made visible, and may swap it for the no-permission
            // view when that permission is missing.
            updatePermissionViews();

        }
    }

    @Override
    public void onLocationEnabled() {
        // Location services are on, so the permission request comes next.
        requestLocationPermission();
    }

    /* 高德定位==========================================================*/
    private void requestLocationPermission() {
        //定位权限请求
        //1、获取定位权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 800 ms later on the thread whose Looper the new Handler bound to. It casts
                // context to Activity, so this fragment's context must be an Activity here.
                PermissionRequest.getInstance()
                        .with((Activity) context)
                        .request(
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                new PermissionCallback() {
                                    @Override
                                    public void onResult(List<Permission> permissions, List<Permission> needRequest) {
                                        PermissionHelper.onResult(this, permissions, needRequest);
                                    }

                                    @Override
                                    public void onAccepted(List<Permission> accepted) {
                                        // Granted permissions start a location fix.
                                        requestLocation();
                                    }

                                    @Override
                                    public void onDenied(List<Permission> denied) {
                                        // A denial does not stop the flow: the project is still
                                        // queried, with fallback coordinates.
                                        setDefaultLocation();
                                    }
                                });
            }
        }, 800);
    }

    private void setDefaultLocation() {
        // Stored in location, so a later onUserInfoRefreshed re-queries with these same coordinates.
        location = new ProjectDetailByLngLatBean();
        location.lat = 0.0;
        location.lng = 0.0;
        // Same 0.0/0.0 query as the Cancel button in showLocationDisabled.
        presenter.queryProjectByLngLat(this.location);
    }

    private void requestLocation() {
        //请求定位
        //1、定位成功请求工程接口
        MyApplication topApplication = MyApplication.getInstance();
        // The helper is obtained with the application instance rather than with this fragment's
        // context.
        LocationHelper smartLocationProvider = LocationHelper.getInstance(topApplication);
        smartLocationProvider.startLocation(new LocationHelper.OnLocationListener(true) {
            @Override
            public void onLocated(AMapLocation amapLocation) {
                // Each fix replaces location with a new bean before querying, so
                // onUserInfoRefreshed later reuses the latest coordinates.
                location = new ProjectDetailByLngLatBean();
                location.lat = amapLocation.getLatitude();
                location.lng = amapLocation.getLongitude();
                presenter.queryProjectByLngLat(location);
            }
        });


    }

    /*定位服务未开启时 提示用户*/
    @Override
    public void showLocationDisabled() {
        // OK hands off to the presenter's settings screen, and onActivityResult rechecks the
        // location service for request code 1004. Cancel queries the project with fallback
        // coordinates.
        ConfirmDialog mDefaultDialog = new ConfirmDialog(context)
                .setTitle(getString(R.string.location_service_not_enabled))
                .setMessage(getString(R.string.enable_location_service_in_settings))
                .setCancelable2(false)
                .setOkListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // OK opens the location settings.
                        presenter.openLocationSettings();
                    }
                })
                .setCancelListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //重新请求获取工程 需要传入默认的经纬度值
                        location = new ProjectDetailByLngLatBean();
                        location.lat = 0.0;
                        location.lng = 0.0;
                        // Like setDefaultLocation, this leaves location holding 0.0/0.0, which
                        // onUserInfoRefreshed reuses for later recovery.
                        presenter.queryProjectByLngLat(location);
                    }
                });
        mDefaultDialog.show();
        VdsAgent.showDialog(mDefaultDialog);

    }

}
