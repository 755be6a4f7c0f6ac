/*
 * Lets the user enter a new mobile number, confirm it with an SMS code, and save it. Tapping send
 * checks the number and shows a captcha dialog. On a captcha result it hands a mobile check
 * request and an SMS request to the presenter, which calls onSmsSent to start the countdown on the
 * send button. Tapping confirm checks the number and the code, then asks the presenter to edit the
 * user. onMobileSaved then returns RESULT_OK, and the number display screen answers by reading the
 * stored number again.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.CheckMobileRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.captcha.sdk.model.CaptchaResult;
import app.click.FastClickUtils;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import contract.mine.SmsContract;
import app.presenter.mine.UserMobileModifyPresenter;
import app.toast.CustomerToast;
import app.ui.validation.ValidationDialog;
import app.util2.UserInfoUtils;

public class UserMobileModifyActivity extends BrarotiaActivity<UserMobileModifyPresenter>
        implements SmsContract.View2, CountDownTimeView.OnCountDownListener {

    @BindView(R.id.login_edit_phone)
    public EditText etPhone;

    @BindView(R.id.edit_sms_code)
    public EditText etSmsCode;

    @BindView(R.id.sms_send)
    public CountDownTimeView tvSmsSend;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_mobile_modify;
    }

    @Override
    public void initPresent() {
        mPresenter = new UserMobileModifyPresenter();
    }

    @Override
    public void initView() {
        // Attaching this activity as the View2 lets the presenter call back onSmsSent and
        // onMobileSaved.
        mPresenter.attachView(this, null);
        hideTitle();
        // Routes the countdown's ticks and its finish event to this activity's two callbacks
        // below.
        tvSmsSend.setListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void onCountDownFinish() {
        tvSmsSend.setText(getResources().getString(R.string.reget_sms_code));
        // Makes the button tappable again. onCountDownTick disables it while a countdown shows.
        tvSmsSend.setClickable(true);
    }

    @Override
    public void onCountDownTick(String time) {
        // Each tick shows the remaining time text and keeps the button disabled, so no new code
        // can be requested while the countdown runs.
        tvSmsSend.setText(time);
        tvSmsSend.setClickable(false);
    }

    @OnClick(R.id.sms_send)
    public void clickSmsSend(View view) {
        //防止快速点击
        if (FastClickUtils.isFastClick())
            return;
        KeyboardUtils.hideSoftKeyboard(etPhone);

        // Empty and malformed numbers are rejected, each with its own message, before any captcha
        // is shown.
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (PhoneUtils.isNotMobileNumber(etPhone.getText().toString())) {
            //判断手机账号是否有效
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }

        new ValidationDialog(this).showValidationDialog(new ValidationDialog.ValidationCallback() {
            @Override
            public void onValidated(CaptchaResult captchaResult) {
                // A null result ends here with no toast, so nothing is sent and the button stays
                // usable.
                if (captchaResult == null)
                    return;

                CheckMobileRequest checkMobileRequest = new CheckMobileRequest();
                // Both requests read the field at callback time, so they carry whatever number is
                // in the box when the captcha finishes.
                checkMobileRequest.mobile = etPhone.getText().toString();

                SendSmsRequest sendSmsRequest = new SendSmsRequest();
                sendSmsRequest.mobile = etPhone.getText().toString();
                sendSmsRequest.source = 3;
                // The captcha ticket and randstr go only with the SMS request.
                sendSmsRequest.ticket = captchaResult.ticket;
                sendSmsRequest.randstr = captchaResult.randstr;

                mPresenter.checkMobileAndSendSms(checkMobileRequest, sendSmsRequest);
            }
        });
    }

    @Override
    public void onSmsSent() {
        CustomerToast.showShortToast(this, getString(R.string.verification_code_has_been_sent));
        // The countdown starts only here, once the presenter reports the code as sent.
        tvSmsSend.startCountDown(tvSmsSend);
    }

    @Override
    public void onMobileSaved() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.affirm_change)
    public void clickAffirmChange(View view) {

        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (PhoneUtils.isNotMobileNumber(etPhone.getText().toString())) {
            //判断手机账号是否有效
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }
        if (StringUtils.isEmpty(etSmsCode.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_verify_code));
            return;
        }
        // Codes shorter than six characters are refused. For example, "12345" shows
        // error_verify_code, while "123456" or anything longer passes to the save step.
        if (etSmsCode.getText().toString().length() < 6) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_verify_code));
            return;
        }

        // Without stored user info the tap does nothing and shows no message.
        if (UserInfoUtils.getUserInfo(this) == null)
            return;

        EditUserRequest request = new EditUserRequest();
        request.mobile = etPhone.getText().toString();
        request.smsVerificationCode = etSmsCode.getText().toString();
        mPresenter.editUser(request);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
