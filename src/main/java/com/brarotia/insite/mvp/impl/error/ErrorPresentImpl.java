/*
 * Sends queryNum for the given request to the project service through ApiUtils.doApi and passes
 * the returned bean to the error screen's queryNumBack. The callback is bound to the view, and no
 * model state is used.
 */
package com.brarotia.insite.mvp.impl.error;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.error.ErrorControl;
import com.brarotia.insite.ui.error.ErrorActivity;

public class ErrorPresentImpl extends BasePresenter<ErrorActivity, BaseModel> implements ErrorControl.MyPresent {

    @Override
    public void queryNum(QueryNumRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).queryNum(request), new BrarotiaCallBack<QueryNumBean>(mView) {
            @Override
            public void callBackResult(QueryNumBean bean) {
                // The base callback handling runs before the view is updated.
                super.callBackResult(bean);
                mView.queryNumBack(bean);
            }
        });
    }

}
