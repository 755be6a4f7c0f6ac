package app.main.presenter.minimalism;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailByLngLatBean;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.minimalism.MainMinimalismFragment;
import com.umeng.UmInitUtils;

import app.api.login.LoginApi;
import app.api.message.MessageApi;
import app.api.project.ProjectApi;
import app.contract.main.home.HomeContract;
import app.data.TypedData;
import app.net.error.NetResponseObserver;
import app.userinfo.UserInfoFetcher;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.util2.PushUtils;
import app.util2.UserInfoUtils;

import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import base.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import location.LocationUtils;

import java.util.ArrayList;

/**
 * Presenter for MainMinimalismFragment. It watches the stored view mode across user info fetches
 * and handles company switching, messages and location.
 */
public class MinimalismPresenter extends BasePresenter<MainMinimalismFragment, UserInfoFetcher> implements HomeContract.HomePresenter {

    /**
     * Company list results are delivered under this lock. When detached is true, the result is
     * dropped.
     */
    public Object lock = new Object();
    public boolean detached = false;

    @Override
    public void bindView(MainMinimalismFragment v, UserInfoFetcher m) {
        super.bindView(v, m);
        m.setListener(new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onLoaded(UserInfoBean data) {
                lastViewModel = SpUtils.getInstance(view.context).getInt("brarotia_view_model");
            }

            // Starts at 0 and holds the "brarotia_view_model" value read when the last fetch
            // arrived, before it was saved.
            public int lastViewModel = 0;

            @Override
            public void onSaved(UserInfoBean data) {
                //判断视图模式是否发生变化
                int currentViewModel = SpUtils.getInstance(view.context).getInt("brarotia_view_model");
                // If the save changed the stored mode, a TypedData(8, mode) event is posted instead
                // of calling onUserInfoRefreshed.
                if (currentViewModel != lastViewModel) {
                    EventBus.getDefault().post(new TypedData(8, currentViewModel));
                } else {
                    if (view != null) {
                        view.onUserInfoRefreshed();
                    }
                }
            }
        });
    }

    @Override
    public void refreshUserInfo() {
        model.fetchUserInfo(true);
    }

    @Override
    public void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The platform returns to onActivityResult with request code 1004 when the settings screen
        // closes.
        view.startActivityForResult(intent, 1004);
    }

    @Override
    public void loadCompanies() {
        QueryCompanyRequest request = new QueryCompanyRequest();
        // The mobile number comes from the cached user info.
        request.mobile = UserInfoUtils.getUserInfo(MyApplication.getInstance()).mobile;
        ApiClient.execute(view.context, ApiClient.create(LoginApi.class).queryCompanies(request), new NetResponseObserver<ArrayList<QueryCompanyBean>>(view.context, view) {
            @Override
            public void onSuccess(ArrayList<QueryCompanyBean> data) {
                super.onSuccess(data);
                synchronized (lock) {
                    if (detached) {
                        return;
                    }
                    if (view != null) {
                        view.showCompanyList(data);
                    }
                }
            }
        }, view.context == null ? null : new LoadingDialog(view.context), false);
    }

    @Override
    public void requestLocationPermission() {
        //申请位置权限
        Activity activity = (Activity) view.context;
        PermissionUtils.requestLocation(activity, 1001);
    }

    @Override
    public void checkLocationEnabled() {
        if (LocationUtils.isLocationEnabled(view.context)) {
            view.onLocationEnabled();
        } else {
            view.showLocationDisabled();
        }
    }

    @Override
    public void changeCompany(ChangeCompanyRequest request) {
        ApiClient.execute(view.context, ApiClient.create(LoginApi.class).changeCompany(request), new NetResponseObserver<ChangeCompanyBean>(view.context) {
            @Override
            public void onSuccess(ChangeCompanyBean data) {
                super.onSuccess(data);
                // The old alias is read from the cache and removed before saveUserInfo replaces
                // it. The new alias is bound afterwards.
                UmInitUtils.removeAlias(MyApplication.getAppContext(), UserInfoUtils.getUserInfo(MyApplication.getInstance()).alias);
                UserInfoUtils.saveUserInfo(MyApplication.getInstance(), data, true);
                //重新绑定别名
                PushUtils.bindAlias(MyApplication.getInstance(), data.alias);
                // Refreshes user info for the newly selected company.
                refreshUserInfo();
            }
        });
    }

    @Override
    public void loadMessageTypes() {
        ApiClient.execute(view.context, ApiClient.create(MessageApi.class).getUnreadMessageCount(new EmptyRequest()), new NetResponseObserver<MessageTypeBean>(view.context, view) {
            @Override
            public void onSuccess(MessageTypeBean data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showMessageTypes(data);
                }
            }
        }, null, false);
    }

    @Override
    public void queryProjectByLngLat(ProjectDetailByLngLatBean body) {
        ApiClient.execute(view.context, ApiClient.create(ProjectApi.class).getProjectByLngLat(body), new NetResponseObserver<ProjectDetailBean>(view.context) {
            @Override
            public void onSuccess(ProjectDetailBean data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showProjectDetail(data);
                }
            }
        }, view.context == null ? null : new LoadingDialog(view.context), true);
    }
}
