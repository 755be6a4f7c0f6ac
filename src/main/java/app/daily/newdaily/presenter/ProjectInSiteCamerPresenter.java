/*
 * Adds and deletes camera devices for the site camera screen through ApiClient calls bound to the
 * view. Adding overrides the error paths. One error code hands the returned data to the view,
 * other codes go to the base error handling, and plain onError and onFail do nothing for that
 * request. Deleting forwards only the success result.
 */
package app.daily.newdaily.presenter;

import com.brarotia.insite.domain.main.project.daily.EzvizAddCamerBean;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteAndAddCamer;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteCamerRequest;
import com.brarotia.insite.ui.main.standard.project.daily.ProjectInSiteCamerActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import app.upload.model.FileUploader;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.project.daily.EzvizAddCameraContracts;

public class ProjectInSiteCamerPresenter extends BasePresenter<ProjectInSiteCamerActivity, FileUploader> implements EzvizAddCameraContracts.Presenter {

    @Override
    public void addCamera(EzvizAddCamerBean bean) {
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).addEzvizDevice(bean), new NetResponseObserver<EzvizDeleteAndAddCamer>(view) {
            @Override
            public void onSuccess(EzvizDeleteAndAddCamer data) {
                super.onSuccess(data);
                if(null!=view)view.getAddMessage(data);
            }

            @Override
            public void onErrorWithData(int errorCode, String throwable, EzvizDeleteAndAddCamer data) {

                try {
                    if (errorCode == 200002) {
                        if (null != view) view.getErrorBindAlreadyCamer(data);
                    } else if (errorCode != 200) {
                        super.onError(errorCode, throwable);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int leveErrorCode, String errorCodeFromServe) {
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    @Override
    public void deleteCamera(EzvizDeleteCamerRequest bean) {
        // Deletion keeps the default error and failure handling and only forwards success to
        // getDelateCamer.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).deleteEzvizDevice(bean), new NetResponseObserver<EzvizDeleteAndAddCamer>(view) {
            @Override
            public void onSuccess(EzvizDeleteAndAddCamer data) {
                super.onSuccess(data);
                if(null!=view)view.getDelateCamer(data);
            }
        });
    }
}
