/*
 * Presenter behind ContactAActivity. query sends a ContactARequest through ProjectService with
 * ApiUtils.doApi, then hands the ContactABean from the BrarotiaCallBack to the activity's
 * queryBack.
 */
package com.brarotia.insite.mvp.impl.main.project.contact;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.contact.ContactAControl;
import com.brarotia.insite.ui.main.project.contact.ContactAActivity;

public class ContactAPresentImpl extends BasePresenter<ContactAActivity, BaseModel> implements ContactAControl.MyPresent {


    @Override
    public void query(ContactARequest request) {
        // A new service proxy comes from ApiUtils.initRetrofit on each call; nothing is cached in
        // a field. mView goes both to doApi and to the callback's constructor.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).query(request),new BrarotiaCallBack<ContactABean>(mView){
            @Override
            public void callBackResult(ContactABean value) {
                // The base callBackResult runs before the view is notified, so the shared handling
                // happens first.
                super.callBackResult(value);
                // The view can be null by the time the response arrives; without this check, the
                // cast and call would throw a NullPointerException.
                if (mView != null)
                    ((ContactAActivity) mView).queryBack(value);
            }
        });
    }
}
