/*
 * Collects a phone number and an SMS code and hands both back to the screen that opened it as an
 * activity result, without submitting them itself. Tapping send validates the number, runs a
 * captcha dialog and, only on a non-null result, stores captcha and asks the presenter to send the
 * SMS. loginSubmit returns a result only once the agreement is ticked, a captcha has passed and
 * both fields are filled. bindRequest turns the returned intent into a LoginInfoRequest for the
 * caller.
 */
package com.brarotia.insite.ui.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CountDownTimeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.dialog.PrivacyPolicyDialog;

import app.contract.login.SmsContract;
import app.ui.login.presenter.BindPhonePresenter;
import app.toast.CustomerToast;
import app.ui.validation.ValidationDialog;
import app.captcha.sdk.model.CaptchaResult;
import app.click.FastClickUtils;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;

/**
 * Binds a phone number through an SMS code. The SMS is sent only after the captcha dialog passes,
 * and the countdown view reports back through OnCountDownListener.
 */
public class BindPhoneActivity extends BrarotiaActivity<BindPhonePresenter> implements SmsContract.SmsView, CountDownTimeView.OnCountDownListener {
    @BindView(R.id.login_edit_phone)
    public EditText etPhone;
    @BindView(R.id.edit_sms_code)
    public EditText etSmsCode;
    @BindView(R.id.register_count)
    public TextView tvCount;
    @BindView(R.id.agree_protocol)
    public TextView tvProtocol;
    @BindView(R.id.is_agree_protocol)
    public ImageView ivIsAgreeProtocol;
    @BindView(R.id.sms_send)
    public CountDownTimeView tvSmsSend;
    /**
     * Stays null until a captcha passes. loginSubmit uses it only as proof that this happened and
     * never reads its fields.
     */
    public CaptchaResult captcha; //点击短信返回的结果


    @Override
    public void showRegisterCount(String count) {
        tvCount.setText(getString(R.string.count_of_register_users, count));
    }

    @Override
    public void showSmsCountdown() {
        CustomerToast.showShortToast(this, getString(R.string.verification_code_has_been_sent));
        // Starts the countdown on the send button itself. Ticks and the finish arrive through
        // onCountDownTick and onCountDownFinish, which initView registered.
        tvSmsSend.start(tvSmsSend);
    }

    @OnClick(R.id.is_agree_protocol)
    public void clickAgreeProtocol(View view) {
        // Only toggles the selected state. loginSubmit reads this same view's selection as the
        // agreement flag.
        view.setSelected(!view.isSelected());
    }

    @OnClick(R.id.back)
    public void clickBack() {
        finish();
    }

    @Override
    public void onCountDownTick(String text) {
        tvSmsSend.setText(text);
        // The button is not clickable while counting down; onCountDownFinish makes it clickable again.
        tvSmsSend.setClickable(false);
    }

    @Override
    public void initData() {
        // Registers this activity as the presenter's view before asking for the register count.
        mPresenter.attach(this, null);
        mPresenter.loadRegisterCount();
    }

    @Override
    public void initPresent() {
        mPresenter = new BindPhonePresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_phone;
    }


    @Override
    public void initView() {
        hideTitle();
        mPresenter.attach(this, null);
        // Must be set before any countdown starts, so that ticks reach this activity.
        tvSmsSend.setListener(this);
        SpannableString spannableString = new SpannableString(getString(R.string.agree_protocol_click_register));
        // The first clickable range, characters 8 to 13, opens PrivacyPolicyDialog with
        // user_agreement.txt. The resource string must be at least 21 characters long for both
        // ranges to be set.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(BindPhoneActivity.this, "user_agreement.txt", R.style.QuitDialog);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in this orange color instead of the default link color.
                ds.setColor(getResources().getColor(R.color.color_orange_fe6a30));
                ds.setUnderlineText(false);      //去除超链接的下划线

            }
        }, 8, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The second range, characters 15 to 20, opens privacy_policy.txt. Character 14 belongs to
        // neither link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(BindPhoneActivity.this, "privacy_policy.txt", R.style.QuitDialog);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_orange_fe6a30));
                ds.setUnderlineText(false);      //去除超链接的下划线

            }
        }, 15, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, taps on the ClickableSpan ranges would not reach their
        // onClick. The transparent highlight hides the pressed background.
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(spannableString);
        // The agreement always starts unticked, so the user must tap it before submitting.
        ivIsAgreeProtocol.setSelected(false);
    }


    @OnClick({R.id.sms_send})
    public void clickSmsSend(View view) {
        // Ignores a tap that FastClickUtils reports as too soon after the previous one.
        if (FastClickUtils.isFastClick()) return;
        KeyboardUtils.hideKeyboard(etPhone);

        // The number is checked before the captcha, so an empty or invalid number never opens the
        // dialog.
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }

        if (PhoneUtils.isInvalidPhone(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_phone_num));
            return;
        }
        ValidationDialog validcationDialog = new ValidationDialog(this);
        validcationDialog.showValidationDialog(new ValidationDialog.ValidationCallback() {


            @Override
            public void onValidated(CaptchaResult result) {
                // A null result means the captcha did not pass, and captcha and the SMS request
                // are left untouched.
                if (result != null) {
                    captcha = result;
                    //验证码通过后调发送验证码的接口
                    SendSmsRequest sendSmsRequest = new SendSmsRequest();
                    // The number is read again when the captcha finishes, so any edit made while
                    // the dialog was open is what gets sent.
                    sendSmsRequest.mobile = etPhone.getText().toString();
                    // The fixed source value 6 is sent with every SMS request from this screen.
                    sendSmsRequest.source = 6;
                    mPresenter.sendSms(sendSmsRequest);

                }
            }
        });
    }


    @OnClick({R.id.login_submit})
    public void loginSubmit(View view) {
        if (FastClickUtils.isFastClick()) return;
        // Checks run in this order and stop at the first failure, each with its own toast:
        // agreement, empty phone, no captcha yet, invalid phone, empty code. For example, a ticked
        // box with an empty phone shows empty_phone_num even if no captcha was ever done.
        if (!ivIsAgreeProtocol.isSelected()) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.read_protocol_first));
            return;
        }

        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (captcha == null) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.get_sms_code_first));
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
        // The login or register screen that opened this one binds the identity with them.
        Intent intent = new Intent();
        // Passes through, unchanged, the string extra this screen was started with; it is null if
        // the caller sent none.
        intent.putExtra("params_data", getIntent().getStringExtra("params_data"));
        intent.putExtra("mobile", etPhone.getText().toString());
        intent.putExtra("code", etSmsCode.getText().toString());
        // setResult comes before finish, so the caller receives RESULT_OK together with these
        // extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The bind that this screen's answer asks for: the identity and its SMS code. The phone, in
     * "mobile", goes to the presenter that sends it.
     */
    public static LoginInfoRequest bindRequest(Intent data) {
        // Only params_data and code are read. A missing extra yields null, and fields not set here
        // keep the LoginInfoRequest defaults.
        LoginInfoRequest request = new LoginInfoRequest();
        request.uid = data.getStringExtra("params_data");
        request.smsVerificationCode = data.getStringExtra("code");
        return request;
    }


    @Override
    public void onDestroy() {
        Logger.d("loginActivity 销毁了");
        super.onDestroy();
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void onCountDownFinish() {
        // Re-enables the button that onCountDownTick disabled and swaps in the reget_sms_code
        // label.
        tvSmsSend.setText(getResources().getString(R.string.reget_sms_code));
        tvSmsSend.setClickable(true);
    }

}
