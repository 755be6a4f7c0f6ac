/*
 * Handles a password reset. It fetches a uuid and shows the picture-code image for it, then sends
 * SMS codes carrying that uuid. It then submits the new password and closes the screen on success.
 * uuid is the only shared state: it is null until getUuid's callback runs and is copied into each
 * SMS request, so getUuid must complete before a send.
 */
package com.brarotia.insite.mvp.impl.login;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.login.ResetPasswordControl;
import com.brarotia.insite.ui.login.ResetPasswordActivity;

public class ResetPasswordPresentImpl extends BasePresenter<ResetPasswordActivity, BaseModel> implements ResetPasswordControl.MyPresent {
    /**
     * Replaced by each getUuid response; sendSms and againSendMsg read it at the moment they are
     * called.
     */
    String uuid;

    @Override
    public void getUuid() {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).getUuid(new EmptyRequest()), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                uuid = result;
                if(mView!=null){
                    // The image address ends in the uuid, linking the displayed picture to the
                    // uuid later sent with SMS requests.
                    mView.freshGraphic("https://gateway.example/api/v1/saas/login/verificationCode?uuid=" + uuid);
                }
            }
        });
    }

    @Override
    public void sendSms(SendSmsRequest request) {
        // Overwrites any uuid the caller put on the request; the countdown begins only once the
        // send succeeds.
        request.uuid = uuid;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).sendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                mView.startCountDown();
            }
        });
    }

    @Override
    public void againSendMsg(SendSmsRequest request) {
        // Differs from sendSms only in the endpoint; both restart the view's countdown after a
        // result arrives.
        request.uuid = uuid;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).againSendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                mView.startCountDown();
            }
        });
    }


    /**
     * 重置密码
     *
     * @param mRequest
     */
    @Override
    public void resetPassword(RetrievePasswordRequest mRequest) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).retrievePassword(mRequest), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                // finish runs only from the result callback, so the screen stays open until the
                // server returns a result for the reset.
                mView.finish();
            }
        });
    }


}
