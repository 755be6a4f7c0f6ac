/*
 * Presenter for the project-switch activity that handles location permission, the
 * location-services check and project lookup by coordinates. Each method forwards to a helper, the
 * Android settings screen or ProjectApi, then reports back through the activity's callbacks.
 */
package app.project.change;

import android.content.Intent;

import app.api.project.ProjectApi;
import app.contract.main.project.ProjectContract;
import app.net.error.NetResponseObserver;
import app.util.PermissionUtils;

import com.brarotia.insite.domain.main.project.ProjectQueryLatlngBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.ui.main.minimalism.switchsite.ProjectChangeActivity;

import location.LocationUtils;
import base.dialog.LoadingDialog;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class ProjectChangePresenter extends BasePresenter<ProjectChangeActivity, BaseModel> implements ProjectContract.ProjectPresenter {

    @Override
    public void requestLocationPermission() {
        // Only forwards to PermissionUtils with request code 1001.
        PermissionUtils.request(view, 1001);
    }

    @Override
    public void queryProjects(ProjectQueryRequest request, String keyword, boolean isSearch, boolean showLoading) {
        // Only the request goes to the server. keyword and isSearch are held by the callback and
        // passed unchanged to showProjectLatlng, and showLoading decides the flag passed with the
        // LoadingDialog.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).queryProjectByLngLat(request), new NetResponseObserver<ProjectQueryLatlngBean>(view) {
            @Override
            public void onSuccess(ProjectQueryLatlngBean projectBean) {
                super.onSuccess(projectBean);
                if (view != null) {
                    view.showProjectLatlng(projectBean, keyword, isSearch);
                }
            }
        }, new LoadingDialog(view), showLoading);
    }

    @Override
    public void checkLocationEnabled() {
        // 定位服务是否已开启
        if (LocationUtils.isLocationEnabled(view)) {
            view.onLocationEnabled();
        } else {
            view.onLocationDisabled();
        }
    }

    @Override
    public void openLocationSettings() {
        // The intent opens the system location settings screen. It is started for a result with
        // request code 1002, so the activity's onActivityResult must recognise that code to react
        // on return.
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        view.startActivityForResult(intent, 1002);
    }
}
