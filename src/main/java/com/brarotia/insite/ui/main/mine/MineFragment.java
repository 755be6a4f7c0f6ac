/*
 * Shows the signed-in user's profile page and routes its actions. MinePresentImpl loads the data,
 * and results come back through the MineControl.MyView callbacks, mainly appCenterBack, which
 * fills the header and rows and caches the bean in mCenterBean. Most click handlers need that
 * cached bean and do nothing until it arrives. Edit screens return through onActivityResult, which
 * redraws or reloads the page and then re-saves the current user to SharedPreferencesUtil.
 * logoutBack clears the same preference keys that getCurrentUserBack writes.
 */
package com.brarotia.insite.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.common.utils.PhoneUtils;
import com.common.utils.SharedPreferencesUtil;
import com.common.utils.StringUtils;
import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.dialog.QuitDialog;
import com.brarotia.insite.domain.main.CurrentUserBean;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.LogoutRequest;
import com.brarotia.insite.mvp.control.main.mine.MineControl;
import com.brarotia.insite.mvp.impl.main.mine.MinePresentImpl;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.project.daily.share.dialog.DialogDailyShare;
import com.brarotia.insite.util.InsiteUtils;
import com.brarotia.insite.widget.ItemMine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.UmInitUtils;
import com.umeng.UmType;

/*
* 我的
* */
public class MineFragment extends BrarotiaFragment<MinePresentImpl> implements MineControl.MyView {

    @BindView(R.id.fresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mine_company_layout)
    View companyLayout;

    @BindView(R.id.mine_change_company)
    ItemMine mtCompany;

    @BindView(R.id.mine_about_app)
    ItemMine mtVerison;

    @BindView(R.id.mine_customer_service_tel)
    ItemMine mCustomerServiceTel;

    @BindView(R.id.mine_user_img)
    CircleImageView ivUserImg;//个人头像

    @BindView(R.id.mine_user_name)
    TextView tvUserName;//姓名

    @BindView(R.id.middle_line)
    TextView tvMiddleLine;//职位和手机号中间线条

    @BindView(R.id.mine_user_job)
    TextView tvUserJob;//职位(无则隐藏)

    @BindView(R.id.mine_user_phone)
    TextView tvUserPhone;//电话号码

    @BindView(R.id.content_layout)
    View contentLayout;

    /**
     * Null until the first non-null appCenterBack. The profile, phone, company and about-app
     * clicks, and the share callback, check it and return early while it is null.
     */
    CenterBean mCenterBean;

    @Override
    public void initPresent() {
        mPresent = new MinePresentImpl();
    }

    @Override
    public void init() {
        super.init();
        // Needs mPresent to already hold the instance made in initPresent.
        mPresent.initPresenter(this, null);
    }

    @Override
    public void initView() {
        // Pull-to-refresh reloads with the flag set to true. finishRefresh(500) ends the spinner
        // after a 500 ms delay, whether or not the request has answered.
        refreshLayout.setOnRefreshListener((refreshLayout1) -> {
            mPresent.appCenter(true);
            refreshLayout1.finishRefresh(500);
        });
        // A default avatar shows until appCenterBack loads the user's image.
        PicassoUtil.loadBitmap(mContext, R.mipmap.img_default, ivUserImg);
    }

    @Override
    public void initData() {
        // The first load passes false for the same flag that fresh forwards as loading.
        mPresent.appCenter(false);
    }

    @Override
    public int getWeakNetViewMarginTop() {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        return (int) getResources().getDimension(R.dimen.dp_171);
    }

    @Override
    public void fresh(boolean loading) {
        super.fresh(loading);
        mPresent.appCenter(loading);
    }

    @Override
    public void appCenterBack(CenterBean bean) {
        // A null bean also comes from onActivityResult when the result carries no params_data. In
        // that case only the service phone row is reset, and the old mCenterBean and header stay
        // as they are.
        if (bean == null) {
            //接口没有返回数据就默认使用设置的客服电话
            mCustomerServiceTel.setTextView2(getString(R.string.customer_service_tel_num));
            return;
        }
        this.mCenterBean = bean;
        tvUserName.setText(mCenterBean.realName);
        // The divider between job and phone is hidden whenever StringUtils.isEmpty rejects the
        // position and mobile pair. The job view is handled on its own just below.
        if (StringUtils.isEmpty(mCenterBean.position, (mCenterBean.mobile))) {
            tvMiddleLine.setVisibility(View.GONE);
        } else {
            tvMiddleLine.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(mCenterBean.position)) {
            tvUserJob.setVisibility(View.GONE);
        } else {
            tvUserJob.setVisibility(View.VISIBLE);
            tvUserJob.setText(mCenterBean.position);
        }
        tvUserPhone.setText(mCenterBean.mobile);
        // A list of 1 company hides the row. A list of 2 or more shows it with the current
        // companyName.
        if (mCenterBean.changeCompanyList == null || mCenterBean.changeCompanyList.size() < 2) {
            //如果切换公司列表为空或者数目小于2，就隐藏切换公司布局
            companyLayout.setVisibility(View.GONE);
        } else {
            companyLayout.setVisibility(View.VISIBLE);
            mtCompany.setTextView2(mCenterBean.companyName);
        }

        mCustomerServiceTel.setTextView2(mCenterBean.contactPhone);
        PicassoUtil.loadBitmap(mContext, mCenterBean.userHeadImg, ivUserImg);

        // The about-app row gets a red dot only when versionInfo exists and reports needUpgrade.
        // Every other case clears the dot, so a later reload can remove it.
        if (mCenterBean.versionInfo != null && mCenterBean.versionInfo.needUpgrade) {
            mtVerison.showRedPoint(true);
        } else {
            mtVerison.showRedPoint(false);
        }

    }

    /**
     * Runs after the logout request succeeds. The alias is removed before brarotia_uid is cleared,
     * because its value is read from that same preference.
     */
    @Override
    public void logoutBack() {
        //清除本地保存的用户信息，返回登录页
        UmInitUtils.removeAlias(mContext, SharedPreferencesUtil.getInstance(mContext).getString("brarotia_uid"));
        InsiteUtils.removeCurrentUserInfo(mContext);
        SharedPreferencesUtil.getInstance(mContext).removeSP("brarotia_token");
        SharedPreferencesUtil.getInstance(mContext).removeSP("brarotia_uid");
        SharedPreferencesUtil.getInstance(mContext).removeSP("isExperience");
        SharedPreferencesUtil.getInstance(mContext).removeSP("brarotia_valid_time");
        SharedPreferencesUtil.getInstance(mContext).removeSP("brarotia_current_user");

        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void getCurrentUserBack(CurrentUserBean bean) {
        // These three keys are the ones logoutBack removes on sign-out.
        SharedPreferencesUtil.getInstance(mContext).putSP("brarotia_current_user", bean.toString());
        SharedPreferencesUtil.getInstance(mContext).putSP("isExperience", bean.isExperience);
        SharedPreferencesUtil.getInstance(mContext).putSP("brarotia_uid", bean.uid);
    }

    @OnClick(R.id.mine_user_img)
    public void clickUserImg(View v) {
        if (mCenterBean == null) {
            return;
        }
        // The bean goes to the editor. Request 1001 tells onActivityResult to redraw from the
        // returned bean instead of reloading.
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        intent.putExtra("params_data", mCenterBean);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.mine_user_phone)
    public void clickUserPhone(View v) {
        if (mCenterBean == null) {
            return;
        }
        // Request 1002, which clickChangeCompany also uses, makes onActivityResult reload the page
        // from the server.
        Intent intent = new Intent(mContext, UserMobileActivity.class);
        intent.putExtra("params_data", mCenterBean);
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.logout)
    public void clickLogout(View v) {
        // The logout request is sent only when the dialog's confirm listener fires. logoutBack
        // then runs after the request succeeds.
        QuitDialog quitDialog = new QuitDialog(mContext, R.style.QuitDialog, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresent.logout(new LogoutRequest());
            }
        });
        quitDialog.show();
    }

    @OnClick(R.id.mine_change_company)
    public void clickChangeCompany(View v) {
        if (mCenterBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, ChangeCompanyActivity.class);
        intent.putExtra("params_data", mCenterBean);
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.mine_share_app)
    public void clickShareApp(View v) {
        // Only the first entry of shareList is shared, and the type argument is ignored. chanel 0
        // shares to wechat, 1 to friend, and any other value copies the link.
        DialogDailyShare shareDialog = new DialogDailyShare(mContext, new DialogDailyShare.CallBack() {
            @Override
            public void callback(int type, int chanel) {
                if (mCenterBean == null || mCenterBean.shareList == null || mCenterBean.shareList.isEmpty()) {
                    return;
                }
                CenterBean.ShareListBean bean = mCenterBean.shareList.get(0);
                if (chanel == 0) {
                    mPresent.shareLinkToUmeng(bean.shareUrl, bean.shareTitle, bean.shareSubTitle, UmType.wechat);
                } else if (chanel == 1) {
                    mPresent.shareLinkToUmeng(bean.shareUrl, bean.shareTitle, bean.shareSubTitle, UmType.friend);
                } else {
                    mPresent.copyLine(bean.shareUrl);
                }
            }
        });
        // Mode 1 opens the dialog for link sharing.
        shareDialog.show(1);
    }

    @OnClick(R.id.mine_about_app)
    public void clickAboutApp(View v) {
        if (mCenterBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, AboutAppActivity.class);
        intent.putExtra("params_data", mCenterBean);
        startActivity(intent);
    }

    @OnClick(R.id.mine_customer_service_tel)
    public void clickCustomerServiceTel(View v) {
        // Falls back to the built-in number when no bean is loaded or isValidCHPhoneNum rejects
        // contactPhone.
        if (mCenterBean != null && PhoneUtils.isValidCHPhoneNum(mCenterBean.contactPhone)) {
            //接口返回的客服电话有效就使用接口返回的客服电话
            PhoneUtils.callPhone(mContext, mCenterBean.contactPhone);
        } else {
            //否则默认使用设置的客服电话
            PhoneUtils.callPhone(mContext, getString(R.string.customer_service_tel_num));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. Any OK result, whichever request sent it, also
        // re-saves the current user through getCurrentUserBack.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                //查看并编辑用户信息
                CenterBean bean = data.getParcelableExtra("params_data");
                appCenterBack(bean);
            } else if (requestCode == 1002) {
                mPresent.appCenter(true);
            }
            mPresent.getCurrentUser();//重新保存当前用户信息
        }
    }

    @Override
    public void showNetError() {
        // weakNetView comes from the base class. Each of these two methods shows exactly one of it
        // and contentLayout.
        weakNetView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetNormal() {
        weakNetView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }
}
