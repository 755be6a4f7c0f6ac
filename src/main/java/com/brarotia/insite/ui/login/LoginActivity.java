/*
 * Phone-number login screen: the user passes a captcha dialog to get an SMS code, then submits
 * phone and code, and the presenter answers through the LoginContract.LoginView callbacks such as
 * showCompany, showCompanies, registerLogin and showSmsSent. A company list opens with request
 * code 1001 and a bind-phone screen with 1002, and onActivityResult feeds their results back into
 * the presenter. WeChat and DingTalk sign-in go through UmLoginUtils, and an EventBus event can
 * also start a third-party login. The captcha field links the SMS request to the later login
 * request built in showCompany.
 */
package com.brarotia.insite.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CountDownTimeView;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.RegisterLoginBean;
import com.brarotia.insite.domain.login.RegisterLoginRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.umeng.UmLoginCallBack;
import com.umeng.UmLoginUtils;
import com.umeng.UmType;

import app.captcha.sdk.model.CaptchaResult;
import app.click.FastClickUtils;
import app.data.TypedData;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import lib.core.base.manager.AppManager;
import app.contract.login.LoginContract;
import app.userinfo.UserInfoFetcher;
import app.ui.login.presenter.LoginPresenter;
import app.toast.CustomerToast;
import app.util2.UserInfoUtils;
import app.ui.validation.ValidationDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BrarotiaActivity<LoginPresenter> implements LoginContract.LoginView,
        CountDownTimeView.OnCountDownListener {

    @BindView(R.id.login_edit_phone)
    public EditText etPhone;
    @BindView(R.id.edit_sms_code)
    public EditText etSmsCode;
    @BindView(R.id.sms_send)
    public CountDownTimeView tvSmsSend;
    /**
     * Set only in clickSmsSend's dialog callback and kept for the screen's life. loginSubmit stops
     * while it is null, and showCompany reads its randstr and ticket into the login request.
     */
    public CaptchaResult captcha;

    @OnClick(R.id.login_account)
    public void clickAccount(View v) {
        // When FastClickUtils reports a fast repeat click, the handler does nothing; every click
        // handler below starts with this check.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, LoginAccountActivity.class));
    }

    @OnClick(R.id.login_go_register)
    public void clickGoRegister(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.sms_send)
    public void clickSmsSend(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        KeyboardUtils.hideSoftInput(etPhone);
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        // Checks run in order, empty first, then format. Each failure shows a toast and returns
        // before any dialog or request.
        if (PhoneUtils.isInvalidPhone(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }

        // The SMS request is sent only after the dialog returns a result. A null result sends
        // nothing and leaves captcha as it was.
        ValidationDialog dialog = new ValidationDialog(LoginActivity.this);
        dialog.showValidationDialog(new ValidationDialog.ValidationCallback() {
            @Override
            public void onValidated(CaptchaResult result) {
                if (result != null) {
                    captcha = result;
                    SendSmsRequest request = new SendSmsRequest();
                    request.mobile = etPhone.getText().toString();
                    request.source = 1;
                    request.randstr = result.randstr;
                    request.ticket = result.ticket;

                    // Nothing starts the countdown here; it starts only from showSmsSent or
                    // startSmsCountdown.
                    mPresenter.sendSmsCode(request);
                }
            }
        });
    }

    @OnClick(R.id.login_submit)
    public void loginSubmit(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (PhoneUtils.isInvalidPhone(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }

        // This requires a captcha pass in clickSmsSend on this screen before login. It does not
        // check that the SMS itself went out.
        if (captcha == null) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.get_sms_code_first));
            return;
        }

        if (StringUtils.isEmpty(etSmsCode.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_verify_code));
            return;
        }
        // Codes shorter than six characters stop here. For example "12345" (5 chars) gets a toast,
        // while "123456" goes on. Longer codes are not cut.
        if (etSmsCode.getText().toString().length() < 6) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_short_password));
            return;
        }
        // Login has two steps. The phone first queries companies, and the presenter's reply
        // (showCompany or showCompanies) builds the actual login request.
        QueryCompanyRequest request = new QueryCompanyRequest();
        request.mobile = etPhone.getText().toString();
        mPresenter.queryCompany(request);
    }

    @OnClick(R.id.third_wechat)
    public void clickWechat(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // On WeChat success, the returned uid goes to loginWithThird with type 1. Errors only show
        // a toast.
        UmLoginUtils.umLogin(this, UmType.wx, new UmLoginCallBack() {
            @Override
            public void loginWXSuccess(String uid) {
                LoginThirdRequest request = new LoginThirdRequest();
                request.uid = uid;
                request.type = 1;
                mPresenter.loginWithThird(request);
            }

            @Override
            public void loginErrorMsg(String msg) {
                CustomerToast.showShortToast(LoginActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.third_dingding)
    public void clickDingding(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Only loginErrorMsg is overridden, so a DingTalk success is not handled in this callback.
        // onThirdLogin accepts a LoginThirdRequest posted on the EventBus.
        UmLoginUtils.umLoginDing(this, "YOUR_DINGTALK_APP_ID", new UmLoginCallBack() {
            @Override
            public void loginErrorMsg(String msg) {
                CustomerToast.showShortToast(LoginActivity.this, msg);
            }
        });
    }

    @Override
    public void showLoginSuccess() {
        // Nothing is saved here before opening the main screen, unlike showRegisterLogin.
        MainActivity.launch(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used by showCompanies, 1002 the one of showBindPhone. Any
        // other code goes to UmLoginUtils for third-party login results. A result other than
        // RESULT_OK leaves the user on this screen, and Back on the company pick leaves nobody
        // logged in.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The company comes back under "params_data", the key LoginCompanyListActivity
                // uses. That screen sets RESULT_OK only together with this extra.
                QueryCompanyBean companyBean = data.getParcelableExtra("params_data");
                if (companyBean != null) {
                    showCompany(companyBean);
                }
            } else {
                UserInfoUtils.clearUserInfo(this);
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // The bind screen's phone and SMS code bind the identity and log in.
                mPresenter.mobile = data.getStringExtra("mobile");
                mPresenter.loginWithInfo(BindPhoneActivity.bindRequest(data));
            }
        } else {
            UmLoginUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void showCompany(QueryCompanyBean bean) {
        // A WeChat or DingTalk sign-in has saved its user already: the pick changes its company.
        if (UserInfoUtils.getUserInfo(this) != null) {
            mPresenter.changeCompany(bean);
            return;
        }
        // Fresh phone login. The fields are read from the edit texts now, so any edits made after
        // loginSubmit are what get sent. On the loginSubmit path captcha is non-null.
        LoginRequest request = new LoginRequest();
        request.companyCode = bean.companyCode;
        request.mobile = etPhone.getText().toString();
        request.randstr = captcha.randstr;
        request.smsVerificationCode = etSmsCode.getText().toString();
        request.ticket = captcha.ticket;
        mPresenter.loginWithPassword(request);
    }

    @Override
    public void showCompanies(ArrayList<QueryCompanyBean> companyBeans) {
        Intent intent = new Intent(this, LoginCompanyListActivity.class);
        // Same "params_data" key that LoginCompanyListActivity.initData reads. The pick returns in
        // onActivityResult under 1001.
        intent.putParcelableArrayListExtra("params_data", companyBeans);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void registerLogin() {
        RegisterLoginRequest request = new RegisterLoginRequest();
        request.mobile = etPhone.getText().toString();
        request.smsVerificationCode = etSmsCode.getText().toString();
        mPresenter.registerLogin(request);
    }

    @Override
    public void showRegisterLogin(RegisterLoginBean bean) {
        // The registration result is saved as the user before the main screen opens.
        UserInfoUtils.saveUserInfo(this, bean, true);
        MainActivity.launch(this);
    }

    @Override
    public void onDestroy() {
        Logger.d("loginActivity 销毁了");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onThirdLogin(TypedData data) {
        // POSTING runs the handler on the poster's thread. Type 5 selects third-party login
        // events, and the current-activity check keeps a login screen that is not in front from
        // acting on them. data.data must be a LoginThirdRequest, or the cast throws
        // ClassCastException.
        if (data.type == 5
                && AppManager.getInstance().getCurrentActivity() == this) {
            mPresenter.loginWithThird((LoginThirdRequest) data.data);
        }
    }

    @Override
    public void showSmsSent() {
        CustomerToast.showShortToast(this, getString(R.string.verification_code_has_been_sent));
        // The widget is passed as its own countdown target; the tick and finish callbacks below
        // update its text.
        tvSmsSend.startCountDown(tvSmsSend);
    }

    @Override
    public void onCountDownTick(String time) {
        tvSmsSend.setText(time);
        // Stays unclickable during the countdown so no new code can be requested. onCountDownFinish
        // makes it clickable again.
        tvSmsSend.setClickable(false);
    }

    @Override
    public void onCountDownFinish() {
        tvSmsSend.setText(getResources().getString(R.string.reget_sms_code));
        tvSmsSend.setClickable(true);
    }

    @Override
    public void showBindPhone(String uid) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // The uid travels under "params_data", and the bind result comes back to onActivityResult
        // under 1002.
        intent.putExtra("params_data", uid);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void startSmsCountdown() {
        // Starts the countdown without the "sent" toast that showSmsSent shows.
        tvSmsSend.startCountDown(tvSmsSend);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // mPresenter is created in initPresent and must exist before this attach. The listener on
        // tvSmsSend is what routes the countdown to onCountDownTick and onCountDownFinish.
        AppManager.getInstance().register(this);
        hideTitle();
        mPresenter.attach(this, new UserInfoFetcher(this));
        tvSmsSend.setListener(this);
    }

    @Override
    public void initData() {
        // Any saved user is cleared whenever this screen sets up. showCompany relies on this: no
        // saved user means a fresh phone login, and a saved one means a third-party sign-in that
        // saved it.
        UserInfoUtils.clearUserInfo(this);
    }

    @Override
    public void initPresent() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }
}
