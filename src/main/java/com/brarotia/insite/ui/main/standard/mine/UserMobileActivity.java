/*
 * Shows the signed-in user's stored mobile number and opens the number-change screen with request
 * code 1001. When that screen returns RESULT_OK, the number is read again from stored user info,
 * and RESULT_OK is passed on to whichever screen started this one.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.click.FastClickUtils;
import app.util2.UserInfoUtils;

public class UserMobileActivity extends BrarotiaActivity {
    @BindView(R.id.user_mobile)
    public TextView tvUserMobile;

    @BindView(R.id.change_mobile)
    public ImageView tvChangeMobile;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_mobile;
    }

    @Override
    public void initView() {
        hideTitle();

        // Reads the number from the stored user info, not from an intent extra.
        tvUserMobile.setText(UserInfoUtils.getUserInfo(this).mobile);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @OnClick(R.id.change_mobile)
    public void clickChangeMobile(View view) {
        //防止快速点击
        if (FastClickUtils.isFastClick())
            return;

        Intent intent = new Intent(this, UserMobileModifyActivity.class);
        // 1001 is matched in onActivityResult, so changing one value requires changing the other.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any other request code, leaves the shown number unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    tvUserMobile.setText(UserInfoUtils.getUserInfo(this).mobile);
                    setResult(RESULT_OK);
                    break;
            }
        }
    }
}
