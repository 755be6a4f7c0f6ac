/*
 * Sends an edited email to the server and, on success, writes the new email into the stored user
 * info before telling the activity the edit succeeded. Only the email field of the local copy
 * changes.
 */
package app.presenter.mine;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import contract.mine.EditUserContract;
import app.util2.UserInfoUtils;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.main.mine.EditUserBean;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.standard.mine.UserEmailModifyActivity;

/**
 * @Description: 修改邮箱
 */
public class UserEmailPresenter extends BasePresenter<UserEmailModifyActivity, BaseModel> implements EditUserContract.Presenter {

    @Override
    public void editUser(EditUserRequest request) {
        ApiClient.request(view, ApiClient.create(LoginApi.class).editUser(request),
                new NetResponseObserver<String>(view) {
                    @Override
                    public void onSuccess(String userInfoBean) {
                        super.onSuccess(userInfoBean);

                        //更新至用户信息中
                        UserInfoBean localBean = UserInfoUtils.getUserInfo(MyApplication.getInstance());
                        // The email is taken from the request, not from the response, whose string
                        // body is not used here.
                        localBean.userEmail = request.email;
                        // Passes false, as checkUserInfo does; changeCompany passes true.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), localBean, false);

                        // The stored info has already been updated even when the view is gone by
                        // the time the response arrives.
                        if (view != null)
                            view.onEditSuccess();
                    }
                }
        );
    }
}
