/*
 * Presenter behind ContactInsideActivity. It calls the same ProjectService query with a
 * ContactARequest as the ContactA presenter, but routes the ContactABean to this activity's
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
import com.brarotia.insite.mvp.control.main.project.contact.ContactInsideControl;
import com.brarotia.insite.ui.main.project.contact.ContactInsideActivity;

public class ContactInsidePresentImpl extends BasePresenter<ContactInsideActivity, BaseModel> implements ContactInsideControl.MyPresent {


    @Override
    public void query(ContactARequest request) {
        // The request and response types match ContactAPresentImpl. Only the activity that
        // receives the result differs.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).query(request), new BrarotiaCallBack<ContactABean>(mView) {
            @Override
            public void callBackResult(ContactABean value) {
                // The base callback handling runs first, then the null check drops the result if
                // the view is already gone.
                super.callBackResult(value);
                if (mView != null)
                    ((ContactInsideActivity) mView).queryBack(value);
            }
        });
    }
}
