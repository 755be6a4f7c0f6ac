/*
 * Implements the communicate presenter for CommunicateBookActivity: queryUsers sends an
 * EmptyRequest to UserApiService's letter call through ApiUtils, and passes the returned
 * UserLettersBean to the activity's queryUsersBack.
 */
package com.brarotia.insite.mvp.impl.communicatre;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.communicate.UserApiService;
import com.brarotia.insite.domain.communicate.UserLettersBean;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.communicate.CommunicateControl;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;

public class CommunicatePresentImpl extends BasePresenter<CommunicateBookActivity, BaseModel> implements CommunicateControl.MyPresent {

    @Override
    public void queryUsers() {
        // mView goes both to doApi and to the BrarotiaCallBack constructor, so both receive the
        // view for this call.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(UserApiService.class).letter(new EmptyRequest()), new BrarotiaCallBack<UserLettersBean>(mView) {
            @Override
            public void callBackResult(UserLettersBean bean) {
                // The base callBackResult runs first, so its handling of the bean happens before
                // the view is updated.
                super.callBackResult(bean);
                // mView may be null when the response arrives, so queryUsersBack is only called on
                // a present view.
                if (mView != null) {
                    mView.queryUsersBack(bean);
                }
            }
        });
    }
}
