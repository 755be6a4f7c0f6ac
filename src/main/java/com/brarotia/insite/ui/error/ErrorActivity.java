/*
 * Shows one of several fixed error screens, chosen by the integer extra "params_data", then sends
 * the user either to LoginActivity or to a phone dial. initView picks the image and texts from
 * that code and stores it in errorCode, which clickBack reads later to decide what the back button
 * does. For code 10013 only, initData asks the presenter for figures tied to the stored user's
 * company. The answer arrives through showQueryNum, which fills the second text line that
 * otherwise stays blank.
 */
package com.brarotia.insite.ui.error;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.LoginActivity;

import app.contract.error.QueryNumContract;
import app.ui.error.ErrorPresenter;
import app.util2.UserInfoUtils;
import app.util.PhoneUtils;
import app.media.image.loader.ImageLoader;

/*错误页面的界面*/

public class ErrorActivity extends BrarotiaActivity<ErrorPresenter> implements QueryNumContract.QueryNumView {
    /**
     * Set once in initView from the launching intent. clickBack branches on it, so it must be
     * assigned before any click can arrive.
     */
    public int errorCode;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.text1)
    public TextView tvText1;
    @BindView(R.id.text2)
    public TextView tvText2;
    @BindView(R.id.text3)
    public TextView tvText3;

    @BindView(R.id.back)
    public TextView tvBack;

    @BindView(R.id.back_to_login)
    public TextView tvBackToLogin;

    @Override
    public void initView() {
        mPresenter.attach(this, null);
        hideTitle();

        // A missing extra gives 0, which matches no branch below. The layout's own image and texts
        // then stay, and the back button keeps its layout label.
        errorCode = getIntent().getIntExtra("params_data", 0);
        // Each handled code passes an empty second line, and only showQueryNum fills it later.
        if (errorCode == 10013) {
            tvBack.setText(getString(R.string.ba__ck));
            showError(R.drawable.svg_lease_expired,
                    getString(R.string.error_lease_expired),
                    "",
                    getString(R.string.error_lease_expired_keep_using));
        } else if (errorCode == 10018) {
            tvBack.setText(getString(R.string.ba__ck));
            showError(R.drawable.svg_forbidden,
                    getString(R.string.error_account_has_been_disabled),
                    "",
                    getString(R.string.error_account_has_been_disabled_keep_using));
        } else if (errorCode == 10028) {
            tvBack.setText(getString(R.string.immediately_call));
            showError(R.drawable.svg_forbidden,
                    getString(R.string.experience_account_expires),
                    "",
                    getString(R.string.call_service_hotline_to_keep_using));
        } else if (errorCode == 10019) {
            showError(R.drawable.svg_past_due,
                    getString(R.string.error_past_due_free_login),
                    "",
                    getString(R.string.error_past_due_free_login_relogin));
            tvBack.setText(getString(R.string.log__in));
        }
        // Code 10028 also restyles the third line and reveals the separate back-to-login button,
        // because for this code the back button dials instead of logging out.
        if (errorCode == 10028) {
            String call_service_hotline = getString(R.string.call_service_hotline_to_keep_using);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(call_service_hotline);
            // Colors from character index 14 to the end of the string; for a 30-character string
            // that is characters 14 to 29. The string must be at least 14 characters long, or
            // setSpan throws.
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.color_blue_000ab3)),
                    14, call_service_hotline.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvText3.setText(spannableStringBuilder);
            tvBackToLogin.setVisibility(View.VISIBLE);
            // Reports the same visibility change to VdsAgent, mirroring the setVisibility call
            // above.
            VdsAgent.onSetViewVisibility(tvBackToLogin, View.VISIBLE);

        }
    }

    @Override
    public void initData() {
        // Reads the extra again instead of errorCode, so this check does not depend on initView
        // having stored it.
        if (getIntent().getIntExtra("params_data", 0) != 10013) {
            return;
        }
        UserInfoBean userInfoBean = UserInfoUtils.getUserInfo(this);
        // With no stored user no query is made, and the second line stays empty.
        if (userInfoBean != null) {
            QueryNumRequest queryNumRequest = new QueryNumRequest();
            queryNumRequest.companyName = userInfoBean.companyName;
            mPresenter.queryNum(queryNumRequest);
        }
    }

    @Override
    public void initPresent() {
        mPresenter = new ErrorPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_error;
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    /**
     * 显示错误信息
     */
    public void showError(int imgRes, String text1, String text2, String text3) {
        // The image is loaded from a drawable resource id, and the three strings replace whatever
        // the text views held before.
        ImageLoader.loadImage(this, imgRes, img);
        tvText1.setText(text1);
        tvText2.setText(text2);
        tvText3.setText(text3);
    }


    @OnClick({R.id.back})
    public void clickBack(View view) {
        // For 10028 the back button dials the customer service number. Every other code, including
        // unhandled ones, clears the stored user info and opens LoginActivity without finishing
        // this screen.
        if (errorCode == 10028) {
            PhoneUtils.dial(this, getString(R.string.customer_service_tel_num));
        } else {
            UserInfoUtils.clearUserInfo(this);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.back_to_login})
    public void clickBackToLogin(View view) {
        // Same logout path as the default branch of clickBack. This button is only made visible
        // for code 10028.
        UserInfoUtils.clearUserInfo(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        Logger.d("loginActivity 销毁了");
        super.onDestroy();
    }

    @Override
    public void showQueryNum(QueryNumBean queryNumBean) {
        // The second line becomes visible only here, with queryNumBean.projectNum and workOrderNum
        // formatted into the curent_s_project_s_service string.
        tvText2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvText2, View.VISIBLE);
        tvText2.setText(getString(R.string.curent_s_project_s_service, queryNumBean.projectNum, queryNumBean.workOrderNum));
    }
}
