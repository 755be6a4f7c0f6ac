/*
 * Shows a mobile number from a CenterBean passed under params_data, with a change button that is
 * visible only when canModifyMobile is true. The change itself happens in
 * UserMobileModifyActivity. When that returns OK, the new number goes into the bean, further
 * changes are locked, and the updated bean becomes this screen's result, which UserInfoActivity
 * reads under its request code 1002.
 */
package com.brarotia.insite.ui.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.ui.BrarotiaActivity;

public class UserMobileActivity extends BrarotiaActivity {

    @BindView(R.id.user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.change_mobile)
    ImageView tvChangeMobile;

    CenterBean mCenterBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_mobile;
    }

    @Override
    public void initView() {
        mCenterBean= getIntent().getParcelableExtra("params_data");
        hideTitle();
        tvUserMobile.setText(mCenterBean.mobile);
        if (mCenterBean.canModifyMobile) {
            tvChangeMobile.setVisibility(View.VISIBLE);
        } else {
            tvChangeMobile.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.change_mobile)
    public void clickChangeMobile(View view) {
        startActivityForResult(new Intent(this,UserMobileModifyActivity.class),1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a new number, whatever the request code. If the number is
        // never changed, no result is set and the caller keeps the default cancelled result.
        if (resultCode == -1) {
            String mobile=data.getStringExtra("params_data");
            mCenterBean.mobile=mobile;
            tvUserMobile.setText(mCenterBean.mobile);
            mCenterBean.canModifyMobile=false;
            Intent intent=new Intent();
            intent.putExtra("params_data",mCenterBean);
            setResult(RESULT_OK,intent);
            tvChangeMobile.setVisibility(View.GONE);
        }
    }


}
