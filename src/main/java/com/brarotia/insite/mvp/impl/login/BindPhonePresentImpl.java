/*
 * Drives the phone binding screen: register count, SMS codes, company lookup and completing the
 * profile. Server calls go through ApiUtils.doApi with callbacks bound to the view, and each
 * response is forwarded to a view method. perfectInfo stores the returned user info in the user
 * model and asks it for the current user. The listener set in initPresenter, through
 * getCurrentUserBack, then tells the view that the info step is done.
 */
package com.brarotia.insite.mvp.impl.login;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.PerfectPhoneInfoBean;
import com.brarotia.insite.domain.login.PerfectPhoneInfoRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.login.BindPhoneControl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.ui.login.BindPhoneActivity;

public class BindPhonePresentImpl extends BasePresenter<BindPhoneActivity, UserModel> implements BindPhoneControl.MyPresent {

    @Override
    public void initPresenter(BindPhoneActivity view, UserModel model) {
        super.initPresenter(view, model);
        mModel.setListener(new UserModel.CallBackListener() {
            @Override
            public void getCurrentUserBack() {
                if (mView != null) {
                    // Passes null rather than a bean, so perfectInfoBack receives no user data on
                    // this path.
                    mView.perfectInfoBack(null);//获取用户信息成功
                }
            }
        });
    }

    @Override
    public void getRegisterCount() {
        // The count comes back as a plain string and is passed to the view unchanged.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).getRegisterCount(new EmptyRequest()), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                mView.setRegisterCount(s);
            }
        });
    }

    @Override
    public void sendSms(SendSmsRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).sendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                // The countdown starts from the response callback, not when the request is sent.
                mView.startCountDown();
            }
        });
    }

    @Override
    public void againSendMsg(SendSmsRequest request) {
        // Any source value set by the caller is replaced with 6 before sending.
        request.source = 6;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).againSendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String responseBody) {
                super.callBackResult(responseBody);
                if (mView != null) {
                    mView.startCountDown();
                }
            }
        });
    }

    @Override
    public void perfectInfo(PerfectPhoneInfoRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).perfectInformation(request), new BrarotiaCallBack<PerfectPhoneInfoBean>(mView) {
            @Override
            public void callBackResult(PerfectPhoneInfoBean bean) {
                super.callBackResult(bean);
                mModel.saveUserInfo(bean);
                mModel.getCurrentUser();
            }
        });
    }

    @Override
    public void queryCompany(QueryCompanyRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).queryCompany(request), new BrarotiaCallBack<QueryCompanyBean>(mView) {
            @Override
            public void callBackResult(QueryCompanyBean bean) {
                super.callBackResult(bean);
                if (mView != null) {
                    // Example: a null bean, a null list or an empty list opens profile completion.
                    // A list with one entry logs in with that entry. Two or more entries open the
                    // chooser with the whole list.
                    if (bean == null || bean.companyDetails == null || bean.companyDetails.size() == 0) {
                        mView.toPerfectInfo();//没有公司，去完善信息
                    } else if (bean.companyDetails.size() == 1) {//一家公司，直接登录
                        mView.loginApp(bean.companyDetails.get(0));
                    } else {
                        mView.toSelectCompany(bean.companyDetails);//选择公司列表
                    }
                }
            }
        });
    }

}
