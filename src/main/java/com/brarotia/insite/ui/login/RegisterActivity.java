/*
 * Runs the phone-number sign-up screen. The phone is checked first, then ValidationDialog must
 * return a captcha result before RegisterPresenter is asked to send an SMS code, and finally the
 * phone and code are submitted as a RegisterRequest. The presenter answers through the
 * RegisterView callbacks: it shows the user count, starts the resend countdown on the sms_send
 * view, or hands back a user that is saved before MainActivity opens. Third-party sign-up goes
 * through UmLoginUtils. An identity without a phone goes to BindPhoneActivity, whose result
 * returns in onActivityResult. The agreement checkbox's selected state and smsCodeRequested gate
 * submission.
 */
package com.brarotia.insite.ui.login;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CountDownTimeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.RegisterRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.dialog.PrivacyPolicyDialog;
import com.brarotia.insite.ui.main.MainActivity;
import com.umeng.UmLoginCallBack;
import com.umeng.UmLoginUtils;
import com.umeng.UmType;

import app.click.FastClickUtils;
import app.data.TypedData;
import app.contract.login.RegisterContract;
import app.toast.CustomerToast;
import app.ui.login.presenter.RegisterPresenter;
import app.ui.validation.ValidationDialog;
import app.userinfo.UserInfoFetcher;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.util2.UserInfoUtils;
import app.captcha.sdk.model.CaptchaResult;
import lib.core.base.manager.AppManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the countdown widget's listener, so the send button's
 * label and clickability are driven from this class.
 */
public class RegisterActivity extends BrarotiaActivity<RegisterPresenter> implements RegisterContract.RegisterView, CountDownTimeView.OnCountDownListener {


    /**
     * These fields are filled in by RegisterActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.register_edit_phone)
    public EditText etPhone;
    @BindView(R.id.edit_sms_code)
    public EditText etSmsCode;
    @BindView(R.id.register_count)
    public TextView tvCount;
    @BindView(R.id.sms_send)
    public CountDownTimeView tvSmsSend;
    @BindView(R.id.privacy_policy)
    public TextView tvPolicy;
    /**
     * Its selected state serves as the agreement checkbox; registerSubmit refuses to go on while
     * it is false.
     */
    @BindView(R.id.is_agree_protocol)
    public ImageView ivIsAgreeProtocol;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void initPresent() {
        mPresenter = new RegisterPresenter();
    }

    @Override
    public void initData() {
        // The presenter answers this request through showRegisterCount.
        mPresenter.loadRegisterCount();
    }

    @Override
    public void initView() {
        hideTitle();
        // The presenter reports back through this view, and the UserInfoFetcher is handed to it
        // here as well.
        mPresenter.attachView(this, new UserInfoFetcher(this));
        // Makes this activity receive onCountDownTick and onCountDownFinish from the send button.
        tvSmsSend.setListener(this);

        SpannableString spannableString = new SpannableString(getString(R.string.agree_protocol_click_register));
        // Each of the two spans opens PrivacyPolicyDialog on a different text asset. Its
        // updateDrawState replaces the default link look with the orange colour and no underline.
        ClickableSpan userAgreement = new ClickableSpan() {

            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                // VdsAgent reports the click, and on the next lines the dialog being shown, to the
                // GrowingIO tracker.
                VdsAgent.onClick(this, widget);
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(RegisterActivity.this,"user_agreement.txt",R.style.QuitDialog);
                privacyPolicyDialog.show();
                VdsAgent.showDialog(privacyPolicyDialog);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_orange_fe6a30));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {

            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(RegisterActivity.this,"privacy_policy.txt",R.style.QuitDialog);
                privacyPolicyDialog.show();
                VdsAgent.showDialog(privacyPolicyDialog);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_orange_fe6a30));
                ds.setUnderlineText(false);
            }
        };
        // The offsets are fixed character positions with the end exclusive, so the links cover
        // characters 8–13 and 15–20 of agree_protocol_click_register. If that string is edited or
        // translated and the words move, the spans land on the wrong text unless these numbers
        // change too.
        spannableString.setSpan(userAgreement,8,14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyPolicy,15,21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // A transparent highlight stops the TextView from painting a coloured block over a tapped
        // span. LinkMovementMethod is what makes the ClickableSpans respond to taps at all.
        tvPolicy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicy.setText(spannableString);
        // Starts unchecked, so the user has to tap the checkbox before registerSubmit will
        // proceed.
        ivIsAgreeProtocol.setSelected(false);

    }



    @Override
    public void showRegisterCount(String count) {
        // The count string is passed as given, as the format argument of count_of_register_users.
        tvCount.setText(getString(R.string.count_of_register_users, count));
    }

    @Override
    public void showSmsSent() {
        CustomerToast.showShortToast(this, getString(R.string.verification_code_has_been_sent));
        // The countdown starts only when the presenter reports that the SMS went out, not when the
        // user taps the button.
        tvSmsSend.startCountDown(tvSmsSend);
    }


    @OnClick(R.id.is_agree_protocol)
    public void clickPrivacyPolicy(View view) {
        // Flips the checkbox. This selected state is the only record of agreement that
        // registerSubmit reads.
        view.setSelected(!view.isSelected());
    }

    @OnClick(R.id.register_go_login)
    public void clickGoLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so Back from the login screen does not return here.
        finish();
    }

    // 发送验证码
    @OnClick(R.id.sms_send)
    public void clickSmsSend(View view) {
        // Rapid repeat taps are dropped before any validation runs or a captcha dialog opens.
        if (FastClickUtils.isFastClick()) return;
        KeyboardUtils.hideSoftInput(etPhone);

        // Empty input is checked before validity, so an empty field gets the empty-phone message
        // rather than the invalid-phone one.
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
                // With a null result nothing is sent, and smsCodeRequested keeps its previous
                // value.
                if (captchaResult != null) {
                    // The flag is set here, when the captcha result arrives, rather than in
                    // showSmsSent.
                    smsCodeRequested = true;
                    SendSmsRequest request = new SendSmsRequest();
                    request.mobile = etPhone.getText().toString();
                    // This screen sends source 0; the reset screen sends 2 with the same request
                    // type. The captcha's randstr and ticket travel with the phone.
                    request.source = 0;
                    request.randstr = captchaResult.randstr;
                    request.ticket = captchaResult.ticket;
                    mPresenter.sendRegisterSms(request);
                }
            }
        });
    }

    @Override
    public void onCountDownTick(String timeCount) {
        tvSmsSend.setText(timeCount);
        // The button stays unclickable on every tick, so no new code can be requested until
        // onCountDownFinish enables it again.
        tvSmsSend.setClickable(false);
    }

    @Override
    public void onCountDownFinish() {
        tvSmsSend.setText(getResources().getString(R.string.reget_sms_code));
        tvSmsSend.setClickable(true);
    }

    /**
     * Once any captcha result arrives this stays true for the life of the activity; nothing in
     * this class resets it.
     */
    public boolean smsCodeRequested = false;

    @OnClick(R.id.register_submit)
    public void registerSubmit(View s) {
        // The checks stop at the first failure, in this order: agreement, empty phone, invalid
        // phone, code not requested, empty code. Only the phone and the code go into the request.
        if (!ivIsAgreeProtocol.isSelected()) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.read_protocol_first));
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
        if (!smsCodeRequested) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.get_sms_code_first));
            return;
        }
        if (StringUtils.isEmpty(etSmsCode.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_verify_code));
            return;
        }

        RegisterRequest request = new RegisterRequest();
        request.mobile = etPhone.getText().toString();
        request.smsVerificationCode = etSmsCode.getText().toString();
        mPresenter.register(request);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // The returned user is stored before MainActivity is launched, and this activity is not
        // finished here.
        UserInfoUtils.saveUserInfo(this, bean, true);
        MainActivity.launch(this);
    }

    @OnClick({R.id.third_wechat})
    public void clickWechat(View view) {

        // A wx success hands back a uid, which is sent with type 1 to registerWithThird. Errors
        // are shown as a toast.
        UmLoginUtils.umLogin(this, UmType.wx, new UmLoginCallBack() {

            @Override
            public void loginErrorMsg(String error) {
                CustomerToast.showShortToast(RegisterActivity.this, error);
            }

            @Override
            public void loginWXSuccess(String data) {
                LoginThirdRequest request = new LoginThirdRequest();
                request.uid = data;
                request.type = 1;
                mPresenter.registerWithThird(request);
            }
        });
    }

    @OnClick({R.id.third_dingding})
    public void clickDingding(View view) {

        // Only the error callback is overridden here; the answer comes through onThirdLogin.
        UmLoginUtils.umLoginDing(this, "YOUR_DINGTALK_APP_ID", new UmLoginCallBack() {

            @Override
            public void loginErrorMsg(String error) {
                CustomerToast.showShortToast(RegisterActivity.this, error);
            }
        });
    }

    /**
     * A WeChat or DingTalk identity no phone is bound to: the bind screen answers with a phone and
     * its SMS code.
     */
    public void showBindPhone(String uid) {
        // Request code 1002 is matched again in onActivityResult. The uid travels under the
        // params_data extra.
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("params_data", uid);
        startActivityForResult(intent, 1002);
    }

    /**
     * DingTalk's answer, from DDShareActivity, while this screen is on top.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onThirdLogin(TypedData data) {
        // POSTING runs this on the thread that posted the event. Only type 5 events are taken, and
        // only while this instance is the current activity, so an instance that is not on top
        // ignores them. For those events data.data must be a LoginThirdRequest, or the cast
        // throws.
        if (data.type == 5 && AppManager.getInstance().getCurrentActivity() == this) {
            mPresenter.registerWithThird((LoginThirdRequest) data.data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bind result is handled here and then returned from, so it never reaches
        // UmLoginUtils. Every other request code is passed to UmLoginUtils.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // mobile is set on the presenter before registerWithInfo runs with the request
                // rebuilt by BindPhoneActivity.bindRequest. A bind that ends without RESULT_OK
                // does nothing.
                mPresenter.mobile = data.getStringExtra("mobile");
                mPresenter.registerWithInfo(BindPhoneActivity.bindRequest(data));
            }
            return;
        }
        UmLoginUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
