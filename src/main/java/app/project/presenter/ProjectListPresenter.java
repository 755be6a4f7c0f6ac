/*
 * Loads the project list for the list fragment in two stages. It first asks LocationHelper for the
 * current position and writes latitude and longitude into the query, and only inside that location
 * callback does it send queryProjects.
 */
package app.project.presenter;

import app.api.project.ProjectApi;
import app.location.LocationHelper;
import app.net.error.NetResponseObserver;

import base.dialog.LoadingDialog;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

import com.amap.api.location.AMapLocation;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.ui.main.standard.project.ProjectListFragment;

import contract.project.ProjectFilterContract;

public class ProjectListPresenter  extends BasePresenter<ProjectListFragment, BaseModel> implements ProjectFilterContract.Presenter {


    @Override
    public void filterProjects(final ProjectQueryRequest queryRequest, final boolean refresh, final boolean showdialog) {
        // 经纬度
        LocationHelper.getInstance(MyApplication.getInstance()).startLocation(new LocationHelper.LocationCallback(true) {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                // The coordinates are written into the caller's request object before the view
                // check, so the request keeps them even when no query is sent.
                queryRequest.lat = String.valueOf(aMapLocation.getLatitude());
                queryRequest.lng = String.valueOf(aMapLocation.getLongitude());
                if (view == null) {
                    return;
                }
                // Passes the fragment's context to ApiClient; the observer is given both the
                // context and the fragment.
                ApiClient.execute(view.context, ApiClient.getService(ProjectApi.class).queryProjects(queryRequest), new NetResponseObserver<ProjectQueryBean>(view.context, view) {
                    @Override
                    public void onSuccess(ProjectQueryBean projectQueryBean) {
                        super.onSuccess(projectQueryBean);
                        if (view != null) {
                            view.showProjectList(projectQueryBean, refresh);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        if (view != null) {
                            // Both error and failure clear the list with a null result and refresh
                            // set to true. The caller's refresh flag is used only on success.
                            view.showProjectList(null, true);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        super.onFailure(status, message);
                        if (view != null) {
                            view.showProjectList(null, true);
                        }
                    }
                }, view.context == null ? null : new LoadingDialog(view.context), showdialog);
            }
        });
    }
}
