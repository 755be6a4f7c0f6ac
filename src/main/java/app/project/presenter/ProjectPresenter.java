/*
 * Queries the project list for a fragment. While the request runs it can show a loading dialog.
 * Success passes the result and the caller's refresh flag to showProjectList. Both failure and
 * error call showProjectList with null and refresh set to true, so the view has to accept a null
 * result.
 */
package app.project.presenter;

import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.ui.main.standard.project.ProjectFragment;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import base.dialog.LoadingDialog;
import contract.project.ProjectQueryContract;

public class ProjectPresenter extends BasePresenter<ProjectFragment, BaseModel> implements ProjectQueryContract.Presenter {

    @Override
    public void queryProjects(ProjectQueryRequest request, boolean refresh, boolean intercept) {

        // view and view.context are read here without a null check, so the fragment must be
        // attached when this is called. A LoadingDialog is built only when a context exists.
        // intercept is passed straight to executeWithLoading.
        ApiClient.executeWithLoading(view.context, ApiClient.create(ProjectApi.class).queryProjects(request), new NetResponseObserver<ProjectQueryBean>(view.context, view) {
            @Override
            public void onSuccess(ProjectQueryBean queryBean) {
                super.onSuccess(queryBean);
                if (null != view) {
                    view.showProjectList(queryBean, refresh);
                }
            }

            @Override
            public void onFail(String result) {
                // On failure or error the base handling runs first. The view then receives null as
                // a refresh, so it can treat the call as an empty reload.
                super.onFail(result);
                if (null != view) {
                    view.showProjectList(null, true);
                }
            }

            @Override
            public void onError(int errorCode, String throwable) {
                super.onError(errorCode, throwable);
                if (null != view) {
                    view.showProjectList(null, true);
                }
            }
        }, view.context == null ? null : new LoadingDialog(view.context), intercept);
    }


}
