/*
 * Presenter for the position edit screen: modify posts the UserInfoRequest to the same
 * modifyUserInfo endpoint that the name screen uses. Success is reported to
 * UserPositionModifyActivity through modifyBack once the base callback has handled the String
 * result.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.UserPositionModifyControl;
import com.brarotia.insite.ui.main.mine.UserPositionModifyActivity;

public class UserPositionModifyPresentImpl extends BasePresenter<UserPositionModifyActivity, BaseModel> implements UserPositionModifyControl.MyPresent {

    @Override
    public void modify(UserInfoRequest request) {
        UserCenterService api= ApiUtils.initRetrofit(UserCenterService.class);
        ApiUtils.doApi(mView, api.modifyUserInfo(request), new BrarotiaCallBack<String>(mView){
            @Override
            public void callBackResult(String info) {
                // Base result handling comes first, and modifyBack is called only while mView is
                // non-null.
                super.callBackResult(info);
                if (mView!=null){
                    mView.modifyBack();
                }
            }
        });
    }
}
