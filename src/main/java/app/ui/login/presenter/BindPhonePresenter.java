/*
 * Serves the phone-binding screen with two independent LoginApi calls. loadRegisterCount sends an
 * empty request, gets a count back as a plain String and gives it to showRegisterCount. sendSms
 * posts the caller's SendSmsRequest and, on success, starts the screen's SMS countdown. The two
 * share no state and can be called in any order.
 */
package app.ui.login.presenter;

import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.ui.login.BindPhoneActivity;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import app.contract.login.SmsContract;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity, BaseModel> implements SmsContract.SmsPresenter {
    @Override
    public void loadRegisterCount() {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .getRegisterCount(new EmptyRequest()), new NetResponseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        BindPhonePresenter.this.mView.showRegisterCount(s);
                    }
                });
    }

    @Override
    public void sendSms(SendSmsRequest smsRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .sendSms(smsRequest), new NetResponseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The String the server returns is ignored; the countdown is started only
                        // from onSuccess, so success alone starts it.
                        BindPhonePresenter.this.mView.showSmsCountdown();
                    }
                });
    }
}
