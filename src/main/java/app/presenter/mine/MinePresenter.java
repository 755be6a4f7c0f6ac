/*
 * Drives the "mine" tab: it loads center data and the user's companies, checks whether server user
 * info differs from the stored copy, logs out, switches company, saves the theme, and shares or
 * copies links. Data callbacks run under lock and drop their responses once a successful logout
 * sets finished. Switching company rewrites the stored user info and push alias, then asks the
 * UserInfoFetcher model to refetch. The listener installed in attachView compares the stored view
 * mode between its onLoaded and onSaved callbacks, and either signals a mode switch or reports
 * success. attachView must run before changeCompany so that listener exists.
 */
package app.presenter.mine;

import app.data.TypedData;
import app.util.DeviceUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import base.dialog.LoadingDialog;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.login.LoginApi;
import app.api.mine.MineApi;
import app.net.error.NetResponseObserver;
import app.toast.CustomerToast;
import contract.mine.CenterContract;
import app.userinfo.UserInfoFetcher;
import app.util2.PushUtils;
import app.util2.UserInfoUtils;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.main.home.ThemeResult;
import com.brarotia.insite.domain.main.home.ThemeSaveRequest;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.minimalism.MinimalismActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.mine.MineFragment;
import com.umeng.UmInitUtils;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

import java.util.ArrayList;

/**
 * @Description: 我的页面
 */
public class MinePresenter extends BasePresenter<MineFragment, UserInfoFetcher> implements CenterContract.Presenter {

    /**
     * The data callbacks check finished while holding this lock. Once the logout response in
     * logout sets finished under the same lock, any of their responses that arrive later
     * are dropped rather than drawn.
     */
    public Object lock = new Object();
    //加载中止标志
    public boolean finished = false;

    /**
     * 获取个人中心数据
     *
     * @param showLoading 是否显示加载框
     */
    @Override
    public void loadCenterInfo(boolean showLoading) {
        // showLoading is passed through to the request. No loading dialog is created when
        // view.context is null.
        ApiClient.request(view.context, ApiClient.create(MineApi.class).getAppCenter(new EmptyRequest()),
                new NetResponseObserver<CenterBean>(view.context, view) {
                    @Override
                    public void onSuccess(CenterBean mData) {
                        super.onSuccess(mData);
                        synchronized (lock) {
                            // A response that arrives after logout succeeded is dropped here, even
                            // if its request was sent before the logout.
                            if (finished) return;
                            if (view != null)
                                view.showCenter(mData);
                        }
                    }
                }
                , view.context == null ? null : new LoadingDialog(view.context), showLoading);
    }

    /**
     * 查询公司列表
     */
    @Override
    public void loadCompanies() {
        // The request carries the mobile number from the locally stored user info, so the list is
        // for the user currently saved on the device.
        QueryCompanyRequest request = new QueryCompanyRequest();
        request.mobile = UserInfoUtils.getUserInfo(MyApplication.getInstance()).mobile;
        // The trailing false sits in the same position as showLoading in loadCenterInfo.
        ApiClient.request(view.context, ApiClient.create(LoginApi.class).queryCompanies(request),
                new NetResponseObserver<ArrayList<QueryCompanyBean>>(view.context, view) {
                    @Override
                    public void onSuccess(ArrayList<QueryCompanyBean> mData) {
                        super.onSuccess(mData);
                        synchronized (lock) {
                            if (finished) return;
                            if (view != null)
                                view.showCompanies(mData);
                        }
                    }
                }
                , view.context == null ? null : new LoadingDialog(view.context), false);
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        // Calls the logout endpoint. On success it tells the view the user logged out and sets finished, so
        // loadCenterInfo, loadCompanies and checkUserInfo ignore their pending responses.
        ApiClient.request(view.context, ApiClient.create(LoginApi.class).logout(new EmptyRequest()),
                new NetResponseObserver<String>(view.context) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The view is told and finished is set inside one lock, so no data
                        // callback can draw between these two steps.
                        synchronized (lock) {
                            if (view != null)
                                view.onLoggedOut();
                            // finished is never reset in this class, so once logout succeeds every
                            // later response to loadCenterInfo, loadCompanies and checkUserInfo is
                            // ignored by this presenter.
                            finished = true;
                        }
                    }
                }
        );
    }

    /**
     * 获取用户信息，并判断是否有变化
     */
    @Override
    public void checkUserInfo() {
        ApiClient.request(view.context, ApiClient.create(LoginApi.class).getUser(new EmptyRequest()),
                new NetResponseObserver<UserInfoBean>(view.context, view) {
                    @Override
                    public void onSuccess(UserInfoBean mData) {
                        super.onSuccess(mData);
                        synchronized (lock) {
                            if (finished) return;
                            // The stored copy is read before the new one is saved, so the
                            // comparison is old versus new.
                            UserInfoBean localBean = UserInfoUtils.getUserInfo(MyApplication.getInstance());
                            // Change detection compares the toString output of the two beans.
                            // Identical strings give changed false; any difference that toString
                            // exposes gives true.
                            boolean changed = !StringUtils.isEqual(localBean.toString(), mData.toString());
                            // The server copy is saved whether or not it changed.
                            UserInfoUtils.saveUserInfo(MyApplication.getInstance(), mData, false);

                            if (view != null)
                                view.onUserInfoChecked(changed);
                        }
                    }
                }
                , new LoadingDialog(view.context), false);
    }

    /**
     * 监听用户信息刷新前后的视图模式变化
     */
    @Override
    public void attachView(MineFragment mineFragment, UserInfoFetcher userInfoFetcher) {
        // super.attachView runs first so view and model are set before the listener, which reads
        // view.context, can fire.
        super.attachView(mineFragment, userInfoFetcher);
        // onLoaded records the stored "brarotia_view_model" value, and onSaved reads it again and
        // compares. mode stays 0 until onLoaded has run at least once.
        userInfoFetcher.setListener(new UserInfoFetcher.UserInfoCallback() {
            // mode lives in this anonymous listener, so it persists across callbacks for this
            // attachment only.
            public int mode;

            @Override
            public void onLoaded(UserInfoBean userInfoBean) {
                mode = SpUtils.get(view.context).getInt("brarotia_view_model");
            }

            @Override
            public void onSaved(UserInfoBean userInfoBean) {
                int newMode = SpUtils.get(view.context).getInt("brarotia_view_model");
                // Example: if onLoaded recorded 1 and onSaved reads 0, the minimal-mode toast
                // shows. Other new values still count as a change but show no toast.
                if (newMode != mode) {
                    if (newMode == 0) {
                        CustomerToast.showShortToast(view.context, "已切换极简模式");
                    } else if (newMode == 1) {
                        CustomerToast.showShortToast(view.context, "已切换标准模式");
                    }

                    // When the current screen is the minimal-mode activity, it is closed before
                    // the mode event is posted.
                    if (view.context instanceof MinimalismActivity) {
                        ((MinimalismActivity) view.context).finish();
                    }

                    // Posts a TypedData of type 8 carrying the new mode on the default EventBus
                    // for subscribers elsewhere.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TypedData(8, newMode));

                } else {
                    // With the mode unchanged, a type 6 event tagged "main_mine" is posted and the
                    // view gets a successful switch result.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TypedData(6, "main_mine"));
                    if (view != null)
                        view.showSwitchResult(true);
                }
            }
        });
    }

    /**
     * 分享网页
     */
    @Override
    public void shareContent(String url, String text, String appUrl, UmType umType) {
        // Uses the fragment's host activity for the share UI. url, text and appUrl take the same
        // argument positions as in ShareAppPresenter.shareApp.
        UmShareUtils.shareWeb(view.getActivity(), url, text, appUrl, null, R.mipmap.share_icon, umType);


    }

    /**
     * 复制链接
     */
    @Override
    public void copyLink(String appUrl) {
        DeviceUtils.copyToClipboard(view.context, appUrl);
        CustomerToast.showShortToast(view.context, view.getString(R.string.copy_link_to_clipboard));
    }


    /**
     * 切换公司
     */
    @Override
    public void changeCompany(ChangeCompanyRequest request) {
        ApiClient.request(view.context, ApiClient.create(LoginApi.class).changeCompany(request),
                new NetResponseObserver<ChangeCompanyBean>(view.context) {
                    @Override
                    public void onSuccess(ChangeCompanyBean userInfoBean) {
                        super.onSuccess(userInfoBean);
                        //移除别名
                        UmInitUtils.removeAlias(MyApplication.getAppContext(), UserInfoUtils.getUserInfo(MyApplication.getInstance()).alias);
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userInfoBean, true);
                        // The new alias is bound only after the new user info has been saved.
                        PushUtils.bindAlias(MyApplication.getInstance(), userInfoBean.alias);
                        // The form status is refreshed for "main_mine" only when this fragment
                        // sits inside MainStandardFragment.
                        if (view.getParentFragment() instanceof MainStandardFragment)
                            ((MainStandardFragment) view.getParentFragment()).showPerfectFormStatus(false, true, true, "main_mine");
                        // The model refetch started here is what triggers the listener set up in
                        // attachView.
                        resetAccount(false, false);

                    }
                }
        );
    }

    /**
     * Forwards isFinish to the model's fetchUserInfo, whose load and save callbacks reach the
     * listener from attachView.
     */
    public void resetAccount(boolean isChangePwd, boolean isFinish) {
        model.fetchUserInfo(isFinish);
    }


    /**
     * 保存主题接口
     */
    @Override
    public void saveTheme(ThemeSaveRequest request, boolean isRefresh) {

        // Unlike loadCenterInfo, this always creates a LoadingDialog, so view.context must be non-null
        // here. This callback does not consult finished.
        ApiClient.request(view.context, ApiClient.create(LoginApi.class).saveTheme(request),
                new NetResponseObserver<ThemeResult>(view.context, view) {
                    @Override
                    public void onSuccess(ThemeResult mData) {
                        // super.onSuccess runs before the theme is drawn, matching the other
                        // callbacks.
                        super.onSuccess(mData);
                        if (view != null) {
                            view.showTheme(mData);
                        }
                    }
                }
                , new LoadingDialog(view.context), isRefresh);

    }
}
