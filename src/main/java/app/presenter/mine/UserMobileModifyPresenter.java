/*
 * Presenter for changing the user's mobile number. It first asks the server whether the new number
 * is already taken, requests an SMS code only when it is not, and later submits the edit and
 * copies the accepted number into the locally stored user info. Each step runs through
 * ApiClient.execute with a NetResponseObserver bound to the attached activity, and results reach
 * that activity through its callbacks.
 */
package app.presenter.mine;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.CheckMobileBean;
import com.brarotia.insite.domain.login.CheckMobileRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.main.mine.EditUserBean;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.standard.mine.UserMobileModifyActivity;

import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import app.toast.CustomerToast;
import app.util2.UserInfoUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.mine.SmsContract;

public class UserMobileModifyPresenter extends BasePresenter<UserMobileModifyActivity, BaseModel> implements SmsContract.Presenter {

    @Override
    public void checkMobileAndSendSms(CheckMobileRequest mCheckRequest, SendSmsRequest smsRequest) {
        // The SMS request is chained inside this check's success callback, so no code is sent for
        // a number the check rejects.
        ApiClient.execute(view, ApiClient.create(LoginApi.class).checkMobileForUpdate(mCheckRequest),
                new NetResponseObserver<CheckMobileBean>(view) {

                    @Override
                    public void onSuccess(CheckMobileBean checkMobileBean) {
                        // Only the exact value 1 counts as registered. Any other value, such as 0,
                        // falls through to sendSms with the same request object the caller
                        // supplied.
                        if (checkMobileBean.isExist == 1) {
                            CustomerToast.showShortToast(UserMobileModifyPresenter.this.view,
                                    UserMobileModifyPresenter.this.view.getString(R.string.mobile_registered_and_check_it));
                        } else {
                            sendSms(smsRequest);
                        }
                    }
                });
    }

    @Override
    public void sendSms(SendSmsRequest smsRequest) {
        ApiClient.execute(view, ApiClient.create(LoginApi.class).sendSms(smsRequest),
                new NetResponseObserver<String>(view) {
                    @Override
                    public void onSuccess(String s) {
                        handleSmsSuccess(s);
                    }

                    private void handleSmsSuccess(String s) {
                        UserMobileModifyPresenter.this.view.onSmsSent();
                    }

                    // With this empty override, a failed send never calls onSmsSent, so the
                    // activity is only told when a code actually went out.
                    @Override
                    public void onFailure(String s) {}
                });
    }

    @Override
    public void editUser(EditUserRequest mEditUserRequest) {
        ApiClient.execute(view, ApiClient.create(LoginApi.class).editUser(mEditUserRequest),
                new NetResponseObserver<String>(view) {

                    @Override
                    public void onSuccess(String editUserBean) {

                        // 更新本地用户信息
                        UserInfoBean userInfo = UserInfoUtils.getUserInfo(MyApplication.getInstance());
                        // The local copy changes only after the server accepts the edit. The
                        // number is taken from the request; the response string is not read.
                        userInfo.mobile = mEditUserRequest.mobile;
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userInfo, false);

                        // The null check covers a view that is gone by the time the response is
                        // handled. The user info above is saved either way.
                        if (null != UserMobileModifyPresenter.this.view) {
                            UserMobileModifyPresenter.this.view.onMobileSaved();
                        }

                    }

                    @Override
                    public void onFailure(String s) {}

                });
    }
}
