/*
 * Lists camera devices, fetches an access token and deletes a device, each through ApiClient with
 * a NetResponseObserver bound to the camera list view. Results go to matching view callbacks only
 * while the view is attached. The device list request also maps one specific error code to the
 * view's empty-list state.
 */
package app.daily.newdaily.presenter;

import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.domain.main.project.EzvizListRequest;
import com.brarotia.insite.domain.main.project.daily.EzivzAccessToken;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteAndAddCamer;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteCamerRequest;
import com.brarotia.insite.ui.main.standard.project.daily.EzvizAudioListActivity;
import com.brarotia.insite.ui.main.standard.project.daily.bean.EzvizBean;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import app.upload.model.FileUploader;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.project.daily.EzvizCameraListContracts;

import java.util.List;

public class EzvizAudioListPresenter extends BasePresenter<EzvizAudioListActivity, FileUploader> implements EzvizCameraListContracts.Presenter {

    @Override
    public void loadCameraList(EzvizListRequest cameraListRequest) {
        // A successful reply is a plain List of EzvizBean handed to getListBack as is.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).listEzvizDevices(cameraListRequest), new NetResponseObserver<List<EzvizBean>>(view) {
            @Override
            public void onSuccess(List<EzvizBean> ezvizBean) {
                super.onSuccess(ezvizBean);
                if(null!=view)view.getListBack(ezvizBean);
            }

            @Override
            public void onError(int errorCode, String throwable) {//200001
                super.onError(errorCode, throwable);
                if (200001 == errorCode) {
                    if (null != view) view.noCamerListData();
                }
            }
        });
    }

    @Override
    public void loadAccessToken(EngineeringRequest bean) {
        // The token object is passed on to getAccessToken unchanged. This presenter does not keep
        // it.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).getEzvizToken(bean), new NetResponseObserver<EzivzAccessToken>(view) {
            @Override
            public void onSuccess(EzivzAccessToken data) {
                super.onSuccess(data);
                if(null!=view)view.getAccessToken(data);
            }
        });
    }

    @Override
    public void deleteCamera(EzvizDeleteCamerRequest bean) {
        // The delete result is forwarded to getDelateCamer. Failures get only the base handling.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).deleteEzvizDevice(bean), new NetResponseObserver<EzvizDeleteAndAddCamer>(view) {
            @Override
            public void onSuccess(EzvizDeleteAndAddCamer data) {
                super.onSuccess(data);
                if(view!=null)view.getDelateCamer(data);
            }
        });
    }
}
