/*
 * Presenter for editing an existing project: it loads the street choices and the current project
 * detail, then submits the edited NewProjectRequest. Each call goes through ApiUtils.doApi with a
 * BrarotiaCallBack tied to ProjectModifyActivity and reports back through the view's callback
 * methods. Loading the detail and the streets are separate requests, so their results may reach
 * the view in either order. No state is kept besides the inherited mView.
 */
package com.brarotia.insite.mvp.impl.main.project;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.StreetBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.ProjectModifyControl;
import com.brarotia.insite.ui.main.project.ProjectModifyActivity;

import java.util.List;

public class ProjectModifyPresentImpl extends BasePresenter<ProjectModifyActivity, BaseModel> implements ProjectModifyControl.MyPresent {

    @Override
    public void getStreet() {
        // This is the same street request as in the new-project flow, made with an EmptyRequest.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).getStreet(new EmptyRequest())
                , new BrarotiaCallBack<List<StreetBean>>(mView) {
                    @Override
                    public void callBackResult(List<StreetBean> bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            mView.getStreetBack(bean);
                        }
                    }
                });
    }

    @Override
    public void edit(NewProjectRequest request) {
        // Edits reuse the NewProjectRequest type that is used for creation, sent to the edit
        // endpoint.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).edit(request)
                , new BrarotiaCallBack<NewProjectBean>(mView) {
                    @Override
                    public void callBackResult(NewProjectBean bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            // The NewProjectBean from the server is discarded, and the view is
                            // only told that the edit succeeded.
                            mView.editCallBack();
                        }
                    }
                });
    }

    @Override
    public void queryProjectDetail(ProjectDetailRequest request) {
        // This calls the same get endpoint as the detail screen, here to fill the form with the
        // current values.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).get(request)
                , new BrarotiaCallBack<ProjectDetailBean>(mView) {
                    @Override
                    public void callBackResult(ProjectDetailBean bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            mView.queryProjectDetailBack(bean);
                        }
                    }
                });
    }
}
