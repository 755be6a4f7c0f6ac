/*
 * Logs in with a phone number, a password and a captcha, choosing a company along the way.
 * loginSubmit checks the inputs and runs the captcha dialog; on a pass it stores captcha and calls
 * checkMobile on the presenter through startLogin. Answers come back as view callbacks.
 * showCompany builds the login from one company. showCompanies opens LoginCompanyListActivity, and
 * the company chosen there comes back through onActivityResult into showCompany. showLoginSuccess
 * launches MainActivity.
 */
package com.brarotia.insite.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.CheckMobileRequest;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.MainActivity;

import app.contract.login.CompanyContract;
import app.userinfo.UserInfoFetcher;
import app.ui.login.presenter.LoginAccountPresenter;
import app.toast.CustomerToast;
import app.ui.validation.ValidationDialog;
import app.captcha.sdk.model.CaptchaResult;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;

import java.util.ArrayList;

public class LoginAccountActivity extends BrarotiaActivity<LoginAccountPresenter> implements CompanyContract.CompanyView {
    @BindView(R.id.login_edit_phone)
    public EditText etPhone;
    @BindView(R.id.login_edit_password)
    public EditText etPassword;
    /**
     * Set only in the captcha callback. showCompany reads its randstr and ticket, so it must be
     * set before showCompany runs.
     */
    public CaptchaResult captcha; //点击短信返回的结果

    @Override
    public void initData() {

    }

    @Override
    public void initPresent() {
        mPresenter = new LoginAccountPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login_account;
    }


    @Override
    public void initView() {
        hideTitle();
        // Attaches this view, together with a UserInfoFetcher bound to this activity, before any
        // click can reach the presenter.
        mPresenter.attach(this, new UserInfoFetcher(this));
    }

    /**
     * Static entry point, used from the captcha callback, that reaches the private requestLogin on
     * the given activity.
     */
    public static void startLogin(LoginAccountActivity loginActivity) {
        loginActivity.requestLogin();
    }

    private void requestLogin() {
        CheckMobileRequest checkMobileRequest = new CheckMobileRequest();
        // Both requests read the fields at this moment, after the captcha, so any edit made while
        // the dialog was open is used.
        checkMobileRequest.mobile = etPhone.getText().toString();
        checkMobileRequest.password = etPassword.getText().toString();
        QueryCompanyRequest queryCompanyRequest = new QueryCompanyRequest();
        queryCompanyRequest.mobile = etPhone.getText().toString();


        mPresenter.checkMobile(checkMobileRequest, queryCompanyRequest);


    }


    @OnClick({R.id.login_submit})
    public void loginSubmit(View view) {
        KeyboardUtils.hideKeyboard(etPhone);

        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }

        if (PhoneUtils.isInvalidPhone(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }

        // Only the length is checked: "12345" is rejected and "123456" passes. There is no upper
        // bound or character rule here.
        if (etPassword.getText().toString().length() < 6) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_short_password));
            return;
        }


        ValidationDialog validcationDialog = new ValidationDialog(this);
        validcationDialog.showValidationDialog(new ValidationDialog.ValidationCallback() {
            @Override
            public void onValidated(CaptchaResult result) {
                // A null result leaves captcha as it was and starts nothing.
                if (result != null) {
                    captcha = result;
                    startLogin(LoginAccountActivity.this);
                }
            }
        });
    }

    @Override
    public void showLoginSuccess() {

        MainActivity.launch(this);
    }

    @Override
    public void showRegisterFirst() {
        CustomerToast.showShortToast(this, getString(R.string.register_phone_first));
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @OnClick(R.id.forget_password)
    public void clickForgetPassword(View view) {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // Request code 1002 makes onActivityResult show the password-changed toast on RESULT_OK.
        startActivityForResult(intent, 1002);

    }

    @OnClick(R.id.login_phone)
    public void clickAccount(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        // Opens LoginActivity without finishing this screen.
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                QueryCompanyBean queryCompanyBean = data.getParcelableExtra("params_data");
                // A missing company extra ends the flow without a message, and no login is sent.
                if (queryCompanyBean != null) {
                    showCompany(queryCompanyBean);
                }
            } else if (requestCode == 1002) {
                CustomerToast.showShortToast(this, getString(R.string.pwd_modify_success));
            }
        }
    }

    @Override
    public void showCompany(QueryCompanyBean queryCompanyBean) {
        LoginRequest loginRequest = new LoginRequest();
        // The company code comes from the chosen bean. Phone and password are read from the fields
        // again, and the randstr and ticket pair comes from the last passed captcha.
        loginRequest.companyCode = queryCompanyBean.companyCode;
        loginRequest.mobile = etPhone.getText().toString();
        loginRequest.randstr = captcha.randstr;
        loginRequest.password = etPassword.getText().toString();
        loginRequest.ticket = captcha.ticket;
        mPresenter.login(loginRequest);
    }

    @Override
    public void showCompanies(ArrayList<QueryCompanyBean> companyBeanList) {
        Intent intent = new Intent(this, LoginCompanyListActivity.class);
        intent.putParcelableArrayListExtra("params_data", companyBeanList);
        // Request code 1001 routes the company chosen in the list back into showCompany through
        // onActivityResult.
        startActivityForResult(intent, 1001);
    }
}
