/*
 * Lets the user change the account email. The field is prefilled from the stored user info, a
 * clear icon is shown only while the field has text, and saving checks the input before sending an
 * edit request through the presenter. When the presenter reports success through onEditSuccess,
 * the screen returns RESULT_OK, which UserInfoActivity uses under request code 1005 to refresh its
 * email row.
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
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.click.FastClickUtils;
import app.presenter.mine.UserEmailPresenter;
import app.toast.CustomerToast;
import lib.base.util.EmailValidator;
import app.util.StringUtils;
import app.util2.UserInfoUtils;
import contract.mine.EditUserContract;

public class UserEmailModifyActivity  extends BrarotiaActivity<UserEmailPresenter> implements EditUserContract.View2 {

    @BindView(R.id.user_email)
    public EditText etUserEmail;
    @BindView(R.id.close)
    public ImageView ivClose;

    @Override
    public void initPresent() {
        mPresenter = new UserEmailPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_email_modify;
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void initView() {
        // mPresenter must already exist here, so initPresent has to run before initView.
        mPresenter.attachView(this,null);

        hideTitle();


        UserInfoBean userInfoBean = UserInfoUtils.getUserInfo(this);

        // The prefill happens before the watcher below is added, so it does not change the clear
        // icon; the icon's starting visibility comes from the layout.
        if (!StringUtils.isEmpty(userInfoBean.userEmail)){
            etUserEmail.setText(userInfoBean.userEmail);
        }

        etUserEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the clear icon when the text is non-empty and hides it otherwise; this
                // also runs after clickClose empties the field.
                if (!StringUtils.isEmpty(s.toString())){
                    ivClose.setVisibility(View.VISIBLE);
                }else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.user_save)
    public void clickUserSave(View v) {
        // Ignores the tap when FastClickUtils reports it as a fast click.
        if (FastClickUtils.isFastClick()) return;

        // The empty check runs first so an empty field gets its own message instead of a format
        // error.
        if (StringUtils.isEmpty(etUserEmail.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.empty_email));
            return;
        }
        if (!EmailValidator.isValid(etUserEmail.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(R.string.error_email_format));
            return;
        }

        // Only email is set on the request, so the other fields of EditUserRequest stay at their
        // defaults.
        EditUserRequest request = new EditUserRequest();
        request.email = etUserEmail.getText().toString();

        mPresenter.editUser(request);
    }

    @OnClick(R.id.close)
    public void clickClose(View v) {
        if (FastClickUtils.isFastClick()) return;

        // Clearing the text fires the watcher, which hides the clear icon.
        etUserEmail.setText("");
    }

    @Override
    public void onEditSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
