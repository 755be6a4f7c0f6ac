/*
 * Runs the main screen's user-info checks. checkUserInfo fetches the current user from the server,
 * compares it with the locally cached copy, saves the fresh copy, and hands the view three change
 * flags plus the caller's channel. submitPerfect sends a profile request and, on success, asks the
 * UserInfoFetcher model to fetch again. The model's onSaved callback, registered in bindView, then
 * tells the view to show profile info, so bindView must run before submitPerfect for that last
 * step to reach the view.
 */
package app.main.presenter;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.main.PerfectRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.MainActivity;

import app.api.login.LoginApi;
import app.contract.main.PerfectContract;
import app.net.error.NetResponseObserver;
import app.userinfo.UserInfoFetcher;
import app.util.StringUtils;
import app.util2.UserInfoUtils;

import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

import java.util.List;

public class MainPresenter extends BasePresenter<MainActivity, UserInfoFetcher> implements PerfectContract.PerfectPresenter {

    @Override
    public void bindView(MainActivity v, UserInfoFetcher m) {
        super.bindView(v, m);
        // onLoaded is left empty, so only a save by the model reaches the view, and nothing is
        // shown while view is null.
        m.setListener(new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onLoaded(UserInfoBean data) {}

            @Override
            public void onSaved(UserInfoBean data) {
                if (view != null) {
                    // Null is passed once the fetched user info is saved.
                    view.showPerfectInfo(null);
                }
            }
        });
    }

    /**
     * The channel is not used for the request. It is passed unchanged to showPerfectStatus.
     */
    @Override
    public void checkUserInfo(String channel) {
        //获取用户信息，与本地缓存比较
        ApiClient.execute(view, ApiClient.create(LoginApi.class).getUser(new EmptyRequest()), new NetResponseObserver<UserInfoBean>(view, view) {
            @Override
            public void onSuccess(UserInfoBean data) {
                super.onSuccess(data);
                // The cached copy is read before saveUserInfo below overwrites it, so the
                // comparison is old against new.
                UserInfoBean userInfo = UserInfoUtils.getUserInfo(MyApplication.getInstance());
                //判断下权限是否发生了变更
                boolean permissionsChanged = false;
                boolean tabPermissionChanged = false;
                if (userInfo.permissions != null && data.permissions != null) {
                    // Both lists are flattened in order, so the same codes in a different order
                    // count as a change: [A, B] gives AB but [B, A] gives BA.
                    String oldText = permissionsText(userInfo.permissions);
                    String newText = permissionsText(data.permissions);
                    permissionsChanged = !StringUtils.isEqual(oldText, newText);
                    // ^ binds tighter than ||, so the tab flag is set when either of the two codes
                    // is in exactly one of the lists, meaning it was added or removed. A change
                    // limited to other codes leaves it false.
                    if (permissionsChanged) {
                        //权限发生变更，判断指定权限是否有变更
                        tabPermissionChanged = userInfo.permissions.contains("MU60000002") ^ data.permissions.contains("MU60000002") || userInfo.permissions.contains("MU60000004") ^ data.permissions.contains("MU60000004");
                    }
                } else {
                    // When at least one list is null, any non-null list counts as a change and the
                    // tab flag follows it. When both are null, both flags are false.
                    permissionsChanged = userInfo.permissions != null || data.permissions != null;
                    tabPermissionChanged = permissionsChanged;
                }
                //保存用户信息
                UserInfoUtils.saveUserInfo(MyApplication.getInstance(), data, false);
                //比较是否发生了变化
                data.permissions = null;
                // Permissions are cleared only after saving and after their own comparison, so the
                // toString check below compares the remaining fields only.
                userInfo.permissions = null;
                boolean changed = !StringUtils.isEqual(userInfo.toString(), data.toString());
                if (view != null) {
                    //通知界面用户信息变更
                    view.showPerfectStatus(changed, permissionsChanged, tabPermissionChanged, channel);
                }
            }
        }, null, false);

    }

    /**
     * 将权限组合成字符串
     *
     * @param data 权限
     * @return 权限字符串
     */
    private String permissionsText(List<String> data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i));
        }
        return sb.toString();
    }

    private void fetchUserInfo() {
        model.fetchUserInfo(true);
    }

    @Override
    public void submitPerfect(PerfectRequest request) {
        ApiClient.execute(view, ApiClient.create(LoginApi.class).perfectProfile(request), new NetResponseObserver<PerfectBean>(view) {
            @Override
            public void onSuccess(PerfectBean data) {
                super.onSuccess(data);
                // The refetch ends in a save, which reaches the view through the listener set in
                // bindView.
                fetchUserInfo();
            }
        });
    }
}
