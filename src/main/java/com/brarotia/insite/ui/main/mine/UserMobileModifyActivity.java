/*
 * Lets the user change their mobile number by requesting an SMS code and then submitting the new
 * number with that code. Both tap handlers validate the phone field before building a request for
 * the presenter. The presenter reports back through sendSmsBack, which starts the countdown on the
 * send button, and through modifyBack, which returns the new number to the caller. The countdown
 * view then calls setTime on each tick and setRe when it ends, because initView registers the
 * activity as its listener.
 */
package com.brarotia.insite.ui.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.utils.PhoneUtils;
import com.common.utils.StringUtils;
import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.MobileRequest;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;
import com.brarotia.insite.mvp.control.main.mine.UserMobielModifyControl;
import com.brarotia.insite.mvp.impl.main.mine.UserMobileModifyPresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;

/**
 * 修改手机号码
 */
public class UserMobileModifyActivity extends BrarotiaActivity<UserMobileModifyPresentImpl> implements UserMobielModifyControl.MyView, CountDownTimeView.CountDownTimeListener {
    @BindView(R.id.login_edit_phone)
    EditText etPhone;
    @BindView(R.id.edit_sms_code)
    EditText etSmsCode;
    @BindView(R.id.sms_send)
    CountDownTimeView tvSmsSend;

    @Override
    public void initPresent() {
        mPresenter = new UserMobileModifyPresentImpl();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // This dereferences mPresenter, so initPresent must have run first; registering this
        // activity as the countdown listener is what routes the setTime and setRe callbacks here.
        mPresenter.initPresenter(this, null);
        hideTitle();
        tvSmsSend.setListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean needWeakNetFrame() {
        return false;
    }

    @OnClick(R.id.sms_send)
    public void clickSmsSend(View view) {
        // An empty field and a malformed number each get their own toast and stop the request
        // before any network call is made.
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (!PhoneUtils.isValidCHPhoneNum(etPhone.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_phone_num));
            return;
        }
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.mobile = etPhone.getText().toString();
        mobileRequest.source = 3;
        // The selected flag records whether a code was already requested on this screen: the first
        // tap finds it false and calls sendSms, and every later tap finds it true and calls
        // againSendMsg.
        if (view.isSelected()) {
            mPresenter.againSendMsg(mobileRequest);
        } else {
            mPresenter.sendSms(mobileRequest);
        }
        // The flag is set after dispatching, so it only affects later taps; focus moves to the
        // code field so the user can type the code as it arrives.
        view.setSelected(true);
        etSmsCode.requestFocus();
    }

    @OnClick(R.id.affirm_change)
    public void clickAffirmChange(View view) {
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_phone_num));
            return;
        }
        if (!PhoneUtils.isValidCHPhoneNum(etPhone.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_phone_num));
            return;
        }
        if (StringUtils.isEmpty(etSmsCode.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_verify_code));
            return;
        }
        // Codes shorter than six characters are rejected, so "12345" fails and "123456" passes;
        // longer codes are not blocked here.
        if (etSmsCode.getText().toString().length() < 6) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.error_verify_code));
            return;
        }
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.mobile = etPhone.getText().toString();
        userInfoRequest.smsVerifyCode = etSmsCode.getText().toString();
        mPresenter.modify(userInfoRequest);
    }

    @Override
    public void sendSmsBack() {
        // The countdown starts only once the presenter confirms the send, not when the button is
        // tapped.
        tvSmsSend.onStart(tvSmsSend);
    }

    @Override
    public void modifyBack() {
        Intent intent = new Intent();
        // The caller receives the number as typed under "params_data" together with RESULT_OK.
        intent.putExtra("params_data", etPhone.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setTime(String time) {
        tvSmsSend.setText(time);
        // The button stays unclickable while the countdown runs, so the handler cannot fire again
        // until setRe runs.
        tvSmsSend.setClickable(false);
    }

    @Override
    public void setRe() {
        // When the countdown ends, the button switches to the re-request text and becomes
        // clickable again.
        tvSmsSend.setText(getResources().getString(R.string.reget_sms_code));
        tvSmsSend.setClickable(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_mobile_modify;
    }
}
