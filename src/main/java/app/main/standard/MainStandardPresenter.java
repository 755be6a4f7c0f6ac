/*
 * Presenter for the standard main screen that keeps the locally saved user profile in step with
 * the server and drives the profile-completion form. checkUserInfo fetches the current user,
 * compares its permission list and its other fields with the saved copy, saves the new copy and
 * reports three change flags plus the caller's channel to the view. submitPerfectForm posts the
 * form and, on success, asks the model to fetch the user again. The listener registered in attach
 * then receives onSaved, so attach must run before a submitted form's refetch completes.
 */
package app.main.standard;

import app.api.login.LoginApi;
import app.contract.main.perfect.PerfectFormContract;
import app.net.error.NetResponseObserver;
import app.userinfo.UserInfoFetcher;
import app.util.StringUtils;
import app.util2.UserInfoUtils;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.main.PerfectRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;

import base.net.client.ApiClient;
import com.brarotia.base.mvp.BasePresenter;

import java.util.List;

public class MainStandardPresenter extends BasePresenter<MainStandardFragment, UserInfoFetcher> implements PerfectFormContract.PerfectFormPresenter {

    /**
     * 获取最新用户信息并与本地保存的比较
     */
    @Override
    public void checkUserInfo(final String channel) {
        ApiClient.execute(view.context, ApiClient.create(LoginApi.class).getUser(new EmptyRequest()), new NetResponseObserver<UserInfoBean>(view.context, view) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                // 老用户权限信息
                UserInfoBean oldUser = UserInfoUtils.getUserInfo(MyApplication.getInstance());
                // 比较两份用户信息的权限是否有变化
                boolean oldHasNone = oldUser.permissions == null;
                boolean newHasNone = userInfoBean.permissions == null;
                boolean permissionsChanged;
                // 首页权限是否有变化
                boolean tabPermissionChanged;
                if (!oldHasNone && !newHasNone) {
                    // The join keeps list order, so ["A","B"] against ["B","A"] is reported as
                    // changed.
                    permissionsChanged = !StringUtils.isEqual(joinPermissions(oldUser.permissions), joinPermissions(userInfoBean.permissions));
                    // Java binds ^ tighter than ||, so the tab flag is set when either of the two
                    // codes is held by exactly one side. Example: old ["X","MU60000002"] and new
                    // ["X"] differ, and MU60000002 is true on one side only, so
                    // tabPermissionChanged is true. A change that touches neither code leaves it
                    // false.
                    tabPermissionChanged = permissionsChanged && (oldUser.permissions.contains("MU60000002") ^ userInfoBean.permissions.contains("MU60000002")
                            || oldUser.permissions.contains("MU60000004") ^ userInfoBean.permissions.contains("MU60000004"));
                } else {
                    permissionsChanged = !oldHasNone || !newHasNone;
                    tabPermissionChanged = permissionsChanged;
                }
                // 存入新的用户信息
                UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userInfoBean, false);
                // 将权限信息置空
                userInfoBean.permissions = null;
                oldUser.permissions = null;
                // 比较是否相同
                boolean isNotEqual = !StringUtils.isEqual(oldUser.toString(), userInfoBean.toString());
                if (view != null) {
                    view.showPerfectFormStatus(isNotEqual, permissionsChanged, tabPermissionChanged, channel);
                }
            }
        }, null, false);
    }

    @Override
    public void attach(MainStandardFragment mainStandardFragment, UserInfoFetcher userInfoFetcher) {
        super.attach(mainStandardFragment, userInfoFetcher);
        // onLoaded is left empty, so only a completed save reaches the view.
        userInfoFetcher.setListener(new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onLoaded(UserInfoBean userInfoBean) {
            }

            @Override
            public void onSaved(UserInfoBean userInfoBean) {
                if (view != null) {
                    // Once the refetched user info is saved, the form is shown with no data.
                    view.showPerfectForm(null);
                }
            }
        });
    }

    @Override
    public void submitPerfectForm(PerfectRequest request) {
        ApiClient.execute(view.context, ApiClient.create(LoginApi.class).perfectProfile(request), new NetResponseObserver<PerfectBean>(view.context) {
            @Override
            public void onSuccess(PerfectBean perfectBean) {
                super.onSuccess(perfectBean);
                notifyRefresh();
            }
        });
    }

    /**
     * 重新获取用户信息
     */
    private void notifyRefresh() {
        // The save that follows this fetch is delivered to the listener set in attach, which shows
        // the form with null.
        model.fetchUserInfo(true);
    }

    /**
     * 拼接权限信息
     */
    private String joinPermissions(List<String> permissions) {
        // The strings are concatenated with no separator, and an empty list yields an empty
        // string. The caller passes only non-null lists.
        StringBuilder permissionsBuilder = new StringBuilder();
        for (int i = 0; i < permissions.size(); i++) {
            permissionsBuilder.append(permissions.get(i));
        }
        return permissionsBuilder.toString();
    }
}
