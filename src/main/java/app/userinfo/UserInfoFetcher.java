/*
 * Loads the current user's profile through LoginApi.getUser with an empty request, using
 * ApiClient.request. A successful response is given to the listener's onLoaded, then saved with
 * UserInfoUtils on the application instance, and then given to onSaved. setListener must be called
 * before fetchUserInfo for any callbacks to happen, and a null listener only skips those
 * callbacks.
 */
package app.userinfo;

import android.content.Context;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.user.UserInfoBean;

import app.api.login.LoginApi;
import com.brarotia.base.mvp.BaseModel;
import base.dialog.LoadingDialog;
import app.net.error.NetResponseObserver;
import base.net.client.ApiClient;
import app.util2.UserInfoUtils;

public class UserInfoFetcher extends BaseModel {
    public Context context;
    public UserInfoCallback listener;

    public UserInfoFetcher(Context context) {
        this.context = context;
    }

    public void setListener(UserInfoCallback listener) {
        this.listener = listener;
    }

    /**
     * When showLoading is true, a LoadingDialog is created for the request; when false, null
     * is passed instead.
     */
    public void fetchUserInfo(boolean showLoading) {
        // showLoading is also passed as the last argument to ApiClient.request, alongside the
        // optional LoadingDialog.
        ApiClient.request(context, ApiClient.create(LoginApi.class).getUser(new EmptyRequest()), new NetResponseObserver<UserInfoBean>(context) {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                super.onSuccess(userInfo);

                // onLoaded receives this response. The response is saved
                // after that and then handed to onSaved.
                if (listener != null) {
                    listener.onLoaded(userInfo);
                }

                // The save always uses MyApplication.getInstance() rather than the stored context,
                // with false as its flag.
                UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userInfo, false);

                if (listener != null) {
                    listener.onSaved(userInfo);
                }
            }
        }, showLoading ? new LoadingDialog(context) : null, showLoading);
    }

    public interface UserInfoCallback {
        void onLoaded(UserInfoBean userInfoBean);

        void onSaved(UserInfoBean userInfoBean);
    }
}
