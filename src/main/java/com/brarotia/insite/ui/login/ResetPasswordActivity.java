/*
 * Runs the password-reset screen. The user enters a phone and must pass a captcha in
 * ValidationDialog before ResetPasswordPresenter is asked to send an SMS code; the phone, the code
 * and a new password are then submitted as a RetrievePasswordRequest. The presenter calls
 * showSmsSent once the code has gone out, which starts the countdown on the sms_send view. This
 * activity is the countdown listener, so it keeps that view unclickable until the count ends.
 * smsCodeRequested, set when a captcha result arrives, gates submission.
 */
package com.brarotia.insite.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.click.FastClickUtils;
import app.contract.login.PasswordContract;
import app.toast.CustomerToast;
import app.ui.login.presenter.ResetPasswordPresenter;
import app.ui.validation.ValidationDialog;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.captcha.sdk.model.CaptchaResult;

public class ResetPasswordActivity extends BrarotiaActivity<ResetPasswordPresenter> implements PasswordContract.PasswordView, CountDownTimeView.OnCountDownListener {


    @BindView(R.id.forget_password_edit_phone)
    public EditText etPhone;

    @BindView(R.id.forget_password_new)
    public EditText etNewPassword;

    @BindView(R.id.edit_sms_code)
    public EditText etSmsCode;

    @BindView(R.id.sms_send)
    public CountDownTimeView tvSmsSend;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forget_password;
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void initPresent() {
        mPresenter = new ResetPasswordPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideTitle();
        // Null is passed as the second argument, where RegisterActivity passes a UserInfoFetcher.
        mPresenter.attachView(this,null);
        tvSmsSend.setListener(this);
    }

    @Override
    public void showSmsSent() {
        CustomerToast.showShortToast(this, getString(R.string.verification_code_has_been_sent));
        // The countdown starts only after the presenter confirms the send.
        tvSmsSend.startCountDown(tvSmsSend);
    }

    @OnClick(R.id.password_back)
    public void clickBack(View view) {
        if (FastClickUtils.isFastClick()) return;
        // Finishing simply returns to the previous screen.
        finish();
    }

    @OnClick(R.id.eye_password)
    public void clickEyePassword(View view) {
        if (FastClickUtils.isFastClick()) return;
        view.setSelected(!view.isSelected());
        // The caret position is saved first, because changing the transformation method moves the
        // caret. Setting it back afterwards keeps it where the user left it.
        int pos = etNewPassword.getSelectionStart();
        // When selected, the password is shown as plain text; when not selected, it is masked.
        if (view.isSelected()) {
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        etNewPassword.setSelection(pos);
    }

    @OnClick(R.id.back_to_login)
    public void clickBackToLogin(View view) {
        if (FastClickUtils.isFastClick()) return;
        // The login screen opens without finish, so this screen stays beneath it on the stack.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.sms_send)
    public void clickSmsSend(View view) {
        if (FastClickUtils.isFastClick()) return;
        KeyboardUtils.hideSoftInput(etPhone);

        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (PhoneUtils.isInvalidPhone(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }

        ValidationDialog validationDialog = new ValidationDialog(this);
        validationDialog.showValidationDialog(new ValidationDialog.ValidationCallback() {
            @Override
            public void onValidated(CaptchaResult captchaResult) {
                if (captchaResult != null) {
                    smsCodeRequested = true;
                    SendSmsRequest request = new SendSmsRequest();
                    request.mobile = etPhone.getText().toString();
                    // This screen sends source 2, where registration sends 0. The captcha's
                    // randstr and ticket go along with the phone.
                    request.source = 2;
                    request.randstr = captchaResult.randstr;
                    request.ticket = captchaResult.ticket;
                    mPresenter.sendResetSms(request);
                }
            }
        });
    }

    /**
     * Nothing resets this once it is set, so one captcha result allows any number of submits while
     * this activity lives.
     */
    public boolean smsCodeRequested = false;

    @OnClick(R.id.reset_submit)
    public void resetSubmit(View view) {
        if (FastClickUtils.isFastClick()) return;

        // The checks stop at the first failure, in this order: empty phone, invalid phone, empty
        // code, empty password, code not requested, short password. So an empty password is
        // reported before the get-code-first message.
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (PhoneUtils.isInvalidPhone(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }
        if (StringUtils.isEmpty(etSmsCode.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_verify_code));
            return;
        }
        if (StringUtils.isEmpty(etNewPassword.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_password));
            return;
        }
        if (!smsCodeRequested) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.get_sms_code_first));
            return;
        }
        // The length is counted on the raw text: "12345" (5 characters) is refused and "123456"
        // (6) passes. No upper limit or other password rule is checked here.
        if (etNewPassword.getText().toString().length() < 6) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_short_password));
            return;
        }
        RetrievePasswordRequest request = new RetrievePasswordRequest();
        request.mobile = etPhone.getText().toString();
        request.smsVerificationCode = etSmsCode.getText().toString();
        request.password = etNewPassword.getText().toString();
        mPresenter.retrievePassword(request);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCountDownTick(String timeCount) {
        tvSmsSend.setText(timeCount);
        // The view stays unclickable through every tick, so a second code cannot be requested
        // mid-count.
        tvSmsSend.setClickable(false);
    }

    @Override
    public void onCountDownFinish() {
        tvSmsSend.setText(getResources().getString(R.string.reget_sms_code));
        // Once the count finishes, the label changes to the resend text and taps work again.
        tvSmsSend.setClickable(true);
    }
}
