/*
 * Sends a new project's data to the server in one addProject call, and on success passes the
 * created project back to the step-two activity. It uses the plain BaseModel, since nothing is
 * uploaded here.
 */
package app.project.presenter;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.ui.main.standard.project.NewProjectStep2Activity;

import contract.project.NewProjectContract;

/**
 * Describe: 创建新工程
 */
public class NewProjectStep2Presenter extends BasePresenter<NewProjectStep2Activity, BaseModel> implements NewProjectContract.Presenter  {


    @Override
    public void createProject(NewProjectRequest request) {
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).addProject(request),new NetResponseObserver<NewProjectBean>(view) {
            @Override
            public void onSuccess(NewProjectBean newProjectBean) {
                super.onSuccess(newProjectBean);
                // Skipped when the presenter no longer holds a view by the time the reply arrives.
                if (view != null) {
                    view.showNewProject(newProjectBean);
                }
            }
        });
    }
}
