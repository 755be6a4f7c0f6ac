/*
 * Edits the user's display name: it shows the current name passed in by the caller, lets the user
 * clear or change it, and saves a non-empty value through the presenter. A text watcher shows the
 * clear icon only while the field has text. After the presenter confirms the save through
 * modifyBack, the edited name goes back to the caller and the screen closes.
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
import com.brarotia.insite.mvp.control.main.mine.UserNameModifyControl;
import com.brarotia.insite.mvp.impl.main.mine.UserNameModifyPresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;

/**
 * 修改用户名称
 */
public class UserNameModifyActivity extends BrarotiaActivity<UserNameModifyPresentImpl> implements UserNameModifyControl.MyView {
    @BindView(R.id.user_name)
    EditText etUserName;
    @BindView(R.id.close)
    ImageView ivClose;
    /**
     * Holds the value received under "params_data", which is used only to fill the field when the
     * screen opens.
     */
    String name;//修改前的名称


    @Override
    public void initPresent() {
        mPresenter = new UserNameModifyPresentImpl();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        hideTitle();
        // The caller passes the current name under "params_data"; if it is absent, the string is
        // null and the field stays empty.
        name = getIntent().getStringExtra("params_data");
        etUserName.setText(name);
        // The watcher is attached after setText, so the first value does not run it; the clear
        // icon's starting visibility comes from the layout, and only later edits toggle it.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear icon and empty text hides it, so clicking the
                // icon, which empties the field, also hides it.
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
        etUserName.setText("");
    }

    @OnClick(R.id.user_save)
    public void clickUserSave(View view){
        // An empty name is refused with a toast and nothing is sent.
        if(StringUtils.isEmpty(etUserName.getText().toString())){
            MyToast.showCustomerToastShot(UserNameModifyActivity.this,getResources().getString(R.string.empty_name));
            return;
        }

        UserInfoRequest userInfoRequest = new UserInfoRequest();
        // Only realName is set on the request, so the presenter receives just the changed name.
        userInfoRequest.realName = etUserName.getText().toString();
        mPresenter.modify(userInfoRequest);
    }

    @Override
    public void modifyBack() {
        Intent intent = new Intent();
        // The result carries the field's text under the same "params_data" key that initView
        // reads.
        intent.putExtra("params_data",etUserName.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_name_modify;
    }
}
