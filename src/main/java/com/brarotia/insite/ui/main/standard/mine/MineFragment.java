/*
 * Shows the signed-in user's profile screen: a header built from locally stored user info, plus
 * the customer-service number, an update dot on the about item, a company switcher, a view-mode
 * selector, sharing and logout. The constructor creates a MinePresenter and attaches this fragment
 * as its view. retryLoad and pull-to-refresh send requests through the presenter, and the View2
 * callbacks below receive the results. Those callbacks fill centerBean, companies and
 * companyNames, which the click handlers read later, so some handlers return early or fall back
 * until data has arrived. Registering with EventBus in initPresent lets type-6 TypedData events
 * redraw the header, including events this fragment posts itself.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CircleImageView;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.dialog.QuitDialog;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.main.home.ThemeResult;
import com.brarotia.insite.domain.main.home.ThemeSaveRequest;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.standard.project.daily.share.dialog.DialogDailyShare;
import com.brarotia.insite.widget.ItemMine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.UmInitUtils;
import com.umeng.UmType;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.util.BadgeUtils;
import app.util.NotificationHelper;
import app.util.PhoneUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import contract.mine.CenterContract;
import app.presenter.mine.MinePresenter;
import app.picker.PickerDialogs;
import app.userinfo.UserInfoFetcher;
import app.util2.UserInfoUtils;
import app.media.image.loader.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BrarotiaFragment<MinePresenter> implements CenterContract.View2 {

    /**
     * Holds the last non-null value passed to showCenter and stays null until then. While it is
     * null, clickAboutApp and clickShareApp return early, clickCustomerServiceTel dials the
     * built-in number, and clickUserPhone still puts it into the extra.
     */
    public CenterBean centerBean;
    @BindView(R.id.fresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mine_company_layout)
    public View companyLayout;

    //换公司部分
    public ArrayList<String> companyNames = new ArrayList<>();
    /**
     * Replaced only when showCompanies receives at least two entries. The picker callback indexes
     * it with a position taken from companyNames, so the two lists must stay in the same order.
     */
    public ArrayList<QueryCompanyBean> companies;
    @BindView(R.id.mine_change_company)
    public ItemMine mtCompany;

    @BindView(R.id.mine_about_app)
    public ItemMine mtVerison;
    //用户电话客服
    @BindView(R.id.mine_customer_service_tel)
    public ItemMine mCustomerServiceTel;
    //用户信息部分
    @BindView(R.id.mine_user_img)
    public CircleImageView ivUserImg;
    @BindView(R.id.mine_user_name)
    public TextView tvUserName;
    @BindView(R.id.middle_line)
    public TextView tvMiddleLine;
    @BindView(R.id.mine_user_job)
    public TextView tvUserJob;
    @BindView(R.id.mine_user_phone)
    public TextView tvUserPhone;

    @BindView(R.id.content_layout)
    public View contentLayout;

    //简约和标准模式
    @BindView(R.id.iv_mini)
    public ImageView iv_mini;
    @BindView(R.id.tv_mini)
    public TextView tv_mini;
    @BindView(R.id.iv_stand)
    public ImageView iv_stand;
    @BindView(R.id.tv_stand)
    public TextView tv_stand;

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public MineFragment() {
        this(null);
    }

    public MineFragment(Context context) {
        super(context);
        presenter = new MinePresenter();
        // The fetcher is built from this.context as it stands right after the superclass
        // constructor has run.
        presenter.attachView(this, new UserInfoFetcher(this.context));
    }

    @Override
    public void initData() {
        // Only the header is filled from stored data here; the network loads are started by
        // retryLoad.
        updateUserInfo();
    }

    /**
     * Reads UserInfoUtils' stored copy rather than a network response, so callers that change the
     * stored info call this afterwards to redraw.
     */
    private void updateUserInfo() {
        UserInfoBean userInfo = UserInfoUtils.getUserInfo(context);
        ImageLoader.loadUrl(context, userInfo.userHeadImg, ivUserImg, R.mipmap.avatar_default);
        tvUserName.setText(userInfo.nikeName);
        // The separator shows only when both position and mobile are non-empty. For example, an
        // empty position with a set mobile hides both the separator and the job text, while the
        // phone text is still set.
        if (StringUtils.isAnyEmpty(userInfo.position, userInfo.mobile)) {
            tvMiddleLine.setVisibility(View.GONE);
        } else {
            tvMiddleLine.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(userInfo.position)) {
            tvUserJob.setVisibility(View.GONE);
        } else {
            tvUserJob.setVisibility(View.VISIBLE);
            tvUserJob.setText(userInfo.position);
        }

        tvUserPhone.setText(userInfo.mobile);

        mtCompany.setTextView2(userInfo.companyName);

        //1 为标准模式，其余为简约模式
        int i = SpUtils.getInstance(this.getContext()).getInt("brarotia_view_model");
        // Per the comment above, 1 means standard and any other stored value takes the else
        // branch. The two branches swap the selected and unselected icons and the orange and gray
        // colours, so exactly one option looks selected.
        if (i==1){
            ImageLoader.loadResource(this, R.mipmap.ic_no_selectd_mini, iv_mini);
            ImageLoader.loadResource(this, R.mipmap.ic_selectd_stand, iv_stand);
            tv_stand.setTextColor(getContext().getResources().getColor(R.color.color_orange_fe6a30));
            tv_mini.setTextColor(getContext().getResources().getColor(R.color.color_gray_a6a19f));
        }else {
            ImageLoader.loadResource(this, R.mipmap.ic_selectd_mini, iv_mini);
            ImageLoader.loadResource(this, R.mipmap.ic_no_selectd_stand, iv_stand);
            tv_stand.setTextColor(getContext().getResources().getColor(R.color.color_gray_a6a19f));
            tv_mini.setTextColor(getContext().getResources().getColor(R.color.color_orange_fe6a30));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresent() {
        EventBus.getDefault().register(this);
    }

    @Override
    public int getWeakNetTopMargin() {
        // The dimension resource is read in pixels and truncated to int.
        return (int) getResources().getDimension(R.dimen.dp_171);
    }

    /**
     * weakNetView comes from the superclass; it and the content layout are always shown opposite
     * each other.
     */
    @Override
    public void showNetNormal() {
        weakNetView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        weakNetView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Reloads the same data as retryLoad without clearing it, then asks the presenter to check
        // the user info. finishRefresh(500) closes the indicator after 500 ms, whether or not
        // those requests have completed.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            retryLoad(false);
            presenter.checkUserInfo();
            refreshLayout.finishRefresh(500);
        });
    }

    /**
     * clearData is passed on only to loadCenterInfo.
     */
    @Override
    public void retryLoad(boolean clearData) {
        // The superclass runs first, then the account reset, the center info and the company list
        // are requested, in that order.
        super.retryLoad(clearData);
        presenter.resetAccount(true, false);
        presenter.loadCenterInfo(clearData);
        presenter.loadCompanies();
    }

    @Override
    public void onPermissionChanged(boolean hasPermission) {
        super.onPermissionChanged(hasPermission);
        // A permission change redraws the header from stored info, with no network request.
        updateUserInfo();
    }

    /**
     * When the user info changed, this posts a type-6 TypedData. Because this fragment is registered too,
     * getNewUserInfo also receives it.
     */
    @Override
    public void onUserInfoChecked(boolean changed) {
        if (changed) {
            EventBus.getDefault().post(new TypedData(6, "main_mine"));
        }
        // Runs whatever changed is, so when changed is true the header is drawn here and again by
        // getNewUserInfo.
        updateUserInfo();
    }

    @Override
    public void onLoggedOut() {
        // The alias is read before clearUserInfo runs, because it comes from the same stored info.
        String alias = UserInfoUtils.getUserInfo(context).alias;
        UmInitUtils.removeAlias(MyApplication.getAppContext(), alias);
        UserInfoUtils.clearUserInfo(context);
        NotificationHelper.cancelAll(this.context);
        BadgeUtils.setBadgeCount(context, 0);

        Intent intent = new Intent(context, LoginActivity.class);
        // Only starts LoginActivity; nothing here finishes this fragment or its activity.
        startActivity(intent);
    }

    @OnClick(R.id.mine_customer_service_tel)
    public void clickCustomerServiceTel(View view) {
        // Each click handler first drops clicks that FastClickUtils reports as too quick, on top
        // of the debouncing listener installed by the view binding.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Prefers the contactPhone from the last center info when it passes isPhoneNumber, and
        // otherwise dials the customer_service_tel_num string.
        if (centerBean != null && PhoneUtils.isPhoneNumber(centerBean.contactPhone)) {
            PhoneUtils.call(context, centerBean.contactPhone);
        } else {
            PhoneUtils.call(context, getString(R.string.customer_service_tel_num));
        }
    }

    @OnClick(R.id.logout)
    public void clickLogout(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Confirming the dialog only calls presenter.logout().
        QuitDialog dialog = new QuitDialog(context, R.style.QuitDialog, new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            presenter.logout();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.mine_user_img)
    public void clickUserImg(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        Intent intent = new Intent(context, UserInfoActivity.class);
        // onActivityResult matches request code 1001 and redraws the header on RESULT_OK.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.mine_user_phone)
    public void clickUserPhone(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        Intent intent = new Intent(context, UserMobileActivity.class);
        // Request code 1002 makes onActivityResult redraw the header and reload the center info
        // without clearing it.
        intent.putExtra("params_data", centerBean);
        startActivityForResult(intent, 1002);
    }

    //关于应用
    @OnClick(R.id.mine_about_app)
    public void clickAboutApp(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        if (centerBean == null) {
            return;
        }

        // Opens only after the center info has loaded, since centerBean is passed as the extra.
        Intent intent = new Intent(context, AboutAppActivity.class);
        intent.putExtra("params_data", centerBean);
        startActivity(intent);
    }

    //选中简约
    @OnClick(R.id.view_model_minimalism)
    public void clickMinimalism(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        ThemeSaveRequest request = new ThemeSaveRequest();
        // This option sends appTheme 1 and the standard option below sends 0; the result comes
        // back through showTheme.
        request.appTheme = 1;
        presenter.saveTheme(request, true);
    }

    //选中标准
    @OnClick(R.id.view_model_standard)
    public void clickStandard(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        ThemeSaveRequest request = new ThemeSaveRequest();
        request.appTheme = 0;
        presenter.saveTheme(request, true);
    }

    @OnClick(R.id.mine_change_company)
    public void clickChangeCompany(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Preselects the entry whose name equals the stored company name. If several match, the
        // last one wins; with no match, the picker starts at 0.
        int pos = 0;
        UserInfoBean userInfo = UserInfoUtils.getUserInfo(context);
        for (int i = 0; i < companyNames.size(); i++) {
            if (userInfo.companyName.equals(companyNames.get(i))) {
                pos = i;
            }
        }

        //换公司方法
        PickerDialogs.showCompanyPicker(getActivity(), pos, companyNames, (position, item) -> {
            ChangeCompanyRequest changeCompanyRequest = new ChangeCompanyRequest();
            // The picker position indexes companies directly, so this depends on showCompanies
            // having built companyNames from that same list. The switch result returns through
            // showSwitchResult.
            changeCompanyRequest.companyCode = companies.get(position).companyCode;
            presenter.changeCompany(changeCompanyRequest);
        });
    }

    @OnClick(R.id.mine_share_app)
    public void clickShareApp(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        if (centerBean == null) {
            return;
        }

        // Sharing needs at least one share entry.
        if (centerBean.shareList == null || centerBean.shareList.isEmpty()) {
            return;
        }

        new DialogDailyShare(context, (shareType, index) -> {
            // The first share entry is used whichever channel is chosen.
            CenterBean.ShareListBean bean = centerBean.shareList.get(0);
            // Index 0 shares with UmType.wechat and 1 with UmType.friend. Any other index calls
            // copyLink with the share URL.
            if (index == 0) {
                presenter.shareContent(bean.shareUrl, bean.shareTitle, bean.shareContent, UmType.wechat);
            } else if (index == 1) {
                presenter.shareContent(bean.shareUrl, bean.shareTitle, bean.shareContent, UmType.friend);
            } else {
                presenter.copyLink(bean.shareUrl);
            }
        }).show(1);
    }

    /**
     * EventBus matches subscribers on the erased type TypedData, so every TypedData posted on the
     * bus reaches this method on the main thread, and only type 6 is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserInfo(TypedData<String> data) {
        if (data.type == 6) {
            updateUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than 1001 and 1002, leave the
        // screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                updateUserInfo();
            } else if (requestCode == 1002) {
                updateUserInfo();
                presenter.loadCenterInfo(false);
            }
        }
    }

    @Override
    public void showCenter(CenterBean data) {
        // A null response only sets the fallback phone text and keeps any earlier centerBean.
        if (data == null) {
            mCustomerServiceTel.setTextView2(getString(R.string.customer_service_tel_num));
            return;
        }
        centerBean = data;
        mCustomerServiceTel.setTextView2(data.contactPhone);

        // 版本更新
        VersionInfoBean versionInfoBean = centerBean.versionInfo;
        // When needUpgrade is set and upgradeType is 1, a type-7 TypedData carrying the first
        // upgradeList entry is posted. Any other upgrade type shows the dot on the about item.
        // With no upgrade needed, the dot is hidden; in the type-1 branch the dot is left as it
        // was.
        if (versionInfoBean != null && versionInfoBean.needUpgrade) {
            if (versionInfoBean.upgradeType == 1) {
                //强制更新
                EventBus.getDefault().post(new TypedData(7, centerBean.versionInfo.upgradeList.get(0)));
            } else {
                //非强制更新
                mtVerison.setPointVisible(true);
            }
        } else {
            mtVerison.setPointVisible(false);
        }
    }

    @Override
    public void showCompanies(ArrayList<QueryCompanyBean> data) {
        // With fewer than two companies the switcher is hidden; only the other branch clears and
        // replaces the lists.
        if (data == null || data.size() < 2) {
            companyLayout.setVisibility(View.GONE);
        } else {
            if (companyNames != null) {
                companyNames.clear();
            }
            if (companies != null) {
                companies.clear();
            }
            this.companies = data;

            companyLayout.setVisibility(View.VISIBLE);
            UserInfoBean userInfo = UserInfoUtils.getUserInfo(context);
            mtCompany.setTextView2(userInfo.companyName);
        }

        // For data [A, B], companyNames becomes [A, B], so position 1 in the picker maps to
        // companies.get(1), which is B.
        for (int i = 0; data != null && i < data.size(); i++) {
            companyNames.add(data.get(i).companyName);
        }
    }

    @Override
    public void showTheme(ThemeResult data) {
        // The returned data is not read; the account is reset with the same arguments that
        // retryLoad uses.
        presenter.resetAccount(true, false);
    }

    @Override
    public void showSwitchResult(boolean isSuccess) {
        // The header is redrawn from stored info whatever isSuccess is.
        updateUserInfo();
    }
}
