/*
 * Resets a forgotten password. sendResetSms requests a verification SMS and tells the screen it
 * was sent. retrievePassword submits the reset and, on success, closes the screen with RESULT_OK
 * after a short toast. The two calls share no state here, and the order of the SMS and the reset
 * is left to the screen.
 */
package app.ui.login.presenter;

import android.app.Activity;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.ui.login.ResetPasswordActivity;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import app.toast.CustomerToast;
import app.contract.login.PasswordContract;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordActivity, BaseModel> implements PasswordContract.PasswordPresenter {

    @Override
    public void sendResetSms(SendSmsRequest smsRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .sendSms(smsRequest), new NetResponseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ResetPasswordPresenter.this.mView.showSmsSent();
                    }
                });
    }

    @Override
    public void retrievePassword(RetrievePasswordRequest passwordRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .retrievePassword(passwordRequest), new NetResponseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The result is set before finish so the activity that started this screen
                        // receives RESULT_OK; the toast uses the activity as its context and is
                        // shown before the screen closes.
                        ResetPasswordPresenter.this.mView.setResult(Activity.RESULT_OK);
                        CustomerToast.showShortToast(ResetPasswordPresenter.this.mView, ResetPasswordPresenter.this.mView.getString(R.string.reset_password_success));
                        ResetPasswordPresenter.this.mView.finish();
                    }
                });
    }
}
