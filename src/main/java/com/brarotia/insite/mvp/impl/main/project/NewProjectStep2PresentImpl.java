/*
 * Presenter for the second step of creating a project: it sends the finished NewProjectRequest to
 * ProjectService.add and returns the resulting NewProjectBean to NewProjectStep2Activity.
 */
package com.brarotia.insite.mvp.impl.main.project;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.NewProjectStep2Control;
import com.brarotia.insite.ui.main.project.NewProjectStep2Activity;

public class NewProjectStep2PresentImpl extends BasePresenter<NewProjectStep2Activity, BaseModel> implements NewProjectStep2Control.MyPresent {

    @Override
    public void addNewProject(NewProjectRequest request) {
        // The request is sent exactly as the caller built it, with no validation or defaults added
        // here.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).add(request)
                , new BrarotiaCallBack<NewProjectBean>(mView) {
                    @Override
                    public void callBackResult(NewProjectBean bean) {
                        super.callBackResult(bean);
                        // The null check covers a view that went away while the request was in
                        // flight. In that case the created project bean is discarded.
                        if (mView != null) {
                            mView.addNewProjectBack(bean);
                        }
                    }
                });
    }
}
