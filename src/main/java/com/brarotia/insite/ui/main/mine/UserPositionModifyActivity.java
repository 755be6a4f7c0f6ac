/*
 * Edits the user's job position with the same flow as the name screen: it shows the value passed
 * in by the caller, lets the user clear or change it, and saves a non-empty value through the
 * presenter. A text watcher keeps the clear icon in step with the field. Once the presenter calls
 * modifyBack, the edited position goes back to the caller with RESULT_OK and the activity
 * finishes.
 */
package com.brarotia.insite.ui.main.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.utils.StringUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;
import com.brarotia.insite.mvp.control.main.mine.UserPositionModifyControl;
import com.brarotia.insite.mvp.impl.main.mine.UserPositionModifyPresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;

/**
 * 修改用户职位
 */
public class UserPositionModifyActivity extends BrarotiaActivity<UserPositionModifyPresentImpl> implements UserPositionModifyControl.MyView {
    @BindView(R.id.user_position)
    EditText etUserPosition;
    @BindView(R.id.close)
    ImageView ivClose;
    /**
     * Holds the position received under "params_data", used only to fill the field when the screen
     * opens.
     */
    String position;//修改前的职位名称

    @Override
    public void initPresent() {
        mPresenter = new UserPositionModifyPresentImpl();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        hideTitle();
        // If the caller omits "params_data", the string is null and the field opens empty.
        position = getIntent().getStringExtra("params_data");
        etUserPosition.setText(position);
        // The watcher is added after the first setText, so the clear icon's starting state comes
        // from the layout; only later edits change it.
        etUserPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing any character shows the clear icon and emptying the field hides it.
                if(!StringUtils.isEmpty(s.toString())){
                    ivClose.setVisibility(View.VISIBLE);
                }else {
                    ivClose.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    protected boolean needWeakNetFrame() {
        return false;
    }

    @OnClick(R.id.close)
    public void clickClose(View view){
        // Clearing the text fires the watcher, which then hides the clear icon.
        etUserPosition.setText("");
    }

    @OnClick(R.id.user_save)
    public void clickUserSave(View view){
        // A blank position is refused with a toast, so the presenter never sees an empty value.
        if(StringUtils.isEmpty(etUserPosition.getText().toString())){
            MyToast.showCustomerToastShot(UserPositionModifyActivity.this,getResources().getString(R.string.empty_position));
            return;
        }

        UserInfoRequest userInfoRequest = new UserInfoRequest();
        // Only the position field of the request is filled.
        userInfoRequest.position = etUserPosition.getText().toString();
        mPresenter.modify(userInfoRequest);
    }

    @Override
    public void modifyBack() {
        Intent intent = new Intent();
        // The caller reads the saved position under the same "params_data" key that was used to
        // pass the old one in.
        intent.putExtra("params_data",etUserPosition.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_position_modify;
    }
}
