/*
 * Sends a name edit to the server and, once it succeeds, mirrors the new name into the locally
 * stored user info before telling the activity it was saved.
 */
package app.presenter.mine;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.standard.mine.UserNameModifyActivity;

import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import app.util2.UserInfoUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.mine.UserInfoContract;

public class UserNameModifyPresenter extends BasePresenter<UserNameModifyActivity, BaseModel> implements UserInfoContract.Presenter {


    @Override
    public void saveUserInfo(EditUserRequest request) {
        ApiClient.execute(view, ApiClient.create(LoginApi.class).editUser(request), new NetResponseObserver<String>(view){

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                // 更新本地用户信息
                UserInfoBean userInfo = UserInfoUtils.getUserInfo(MyApplication.getInstance());
                // The local field nikeName is filled from the request's realName, so the stored
                // value matches what was sent rather than anything in the response.
                userInfo.nikeName = request.realName;
                UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userInfo, false);

                // Storage is updated even when the view is gone; only the onInfoSaved notification
                // depends on it.
                if (null != UserNameModifyPresenter.this.view){
                    UserNameModifyPresenter.this.view.onInfoSaved();
                }

            }

        });
    }
}
