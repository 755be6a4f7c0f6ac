/*
 * Edits the user's display name. The field is prefilled from stored user info, a clear button
 * shows only while the field has text, and saving sends the text as realName to the presenter.
 * When the presenter reports the save through onInfoSaved, the screen returns RESULT_OK and
 * closes.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.click.FastClickUtils;
import app.util.StringUtils;
import contract.mine.UserInfoContract;
import app.presenter.mine.UserNameModifyPresenter;
import app.toast.CustomerToast;
import app.util2.UserInfoUtils;

public class UserNameModifyActivity extends BrarotiaActivity<UserNameModifyPresenter> implements UserInfoContract.View2 {

    @BindView(R.id.user_name)
    public EditText etUserName;

    @BindView(R.id.close)
    public ImageView ivClose;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_name_modify;
    }

    @Override
    public void initPresent() {
        mPresenter = new UserNameModifyPresenter();
    }

    @Override
    public void initView() {
        // Attaching this activity as the View2 lets the presenter call onInfoSaved.
        mPresenter.attachView(this, null);
        hideTitle();

        etUserName.setText(UserInfoUtils.getUserInfo(this).nikeName);
        // The watcher is added after the prefill, so setting the initial text does not run
        // afterTextChanged. The clear button keeps its layout visibility until the first edit.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // the clear button is only useful while there is text to clear
                if (!StringUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @OnClick(R.id.close)
    public void clickClose(View view) {
        //防止快速点击
        if (FastClickUtils.isFastClick())
            return;

        // Clearing the text fires the watcher, which then hides this button.
        etUserName.setText("");
    }

    @OnClick(R.id.user_save)
    public void clickUserSave(View view) {
        //防止快速点击
        if (FastClickUtils.isFastClick())
            return;

        // An empty name shows empty_name and sends nothing.
        if (StringUtils.isEmpty(etUserName.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_name));
            return;
        }

        EditUserRequest request = new EditUserRequest();
        request.realName = etUserName.getText().toString();
        mPresenter.saveUserInfo(request);
    }

    @Override
    public void onInfoSaved() {
        // The caller sees RESULT_OK only after onInfoSaved; backing out leaves the default
        // cancelled result.
        setResult(RESULT_OK);
        finish();
    }
}
