/*
 * Loads the design-file list for a project through ProjectService and hands the result to
 * DesignActivity through queryDesignFilesBack.
 */
package com.brarotia.insite.mvp.impl.main.project.design;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.design.DesignControl;
import com.brarotia.insite.ui.main.project.design.DesignActivity;

public class DesignPresentImpl extends BasePresenter<DesignActivity,BaseModel> implements DesignControl.MyPresent {

    @Override
    public void queryDesignFiles(DesignRequest request) {
        // doApi runs the Retrofit call against the view. The override calls BrarotiaCallBack's own
        // callBackResult before forwarding the bean, so the base handling comes first.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).queryDesignFiles(request), new BrarotiaCallBack<DesignBean>(mView) {
            @Override
            public void callBackResult(DesignBean bean) {
                super.callBackResult(bean);
                super.callBackResult(bean);
                // The view may have been detached by the time the response arrives, so the bean is
                // delivered only while mView is set.
                if (mView !=null){
                    mView.queryDesignFilesBack(bean);
                }
            }
        });
    }

}
