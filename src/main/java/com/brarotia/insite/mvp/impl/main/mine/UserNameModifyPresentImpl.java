/*
 * Presenter for the user-name edit screen: modify sends the UserInfoRequest through
 * UserCenterService.modifyUserInfo via ApiUtils.doApi. On success the base callback handles the
 * String result first, and then UserNameModifyActivity is told through modifyBack.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.UserNameModifyControl;
import com.brarotia.insite.ui.main.mine.UserNameModifyActivity;

public class UserNameModifyPresentImpl extends BasePresenter<UserNameModifyActivity, BaseModel> implements UserNameModifyControl.MyPresent {

    @Override
    public void modify(UserInfoRequest request) {
        UserCenterService api= ApiUtils.initRetrofit(UserCenterService.class);
        ApiUtils.doApi(mView, api.modifyUserInfo(request), new BrarotiaCallBack<String>(mView){
            @Override
            public void callBackResult(String info) {
                // The base handling runs first, and modifyBack is skipped whenever the view
                // reference is null.
                super.callBackResult(info);
                if (mView!=null){
                    mView.modifyBack();
                }
            }
        });
    }
}
