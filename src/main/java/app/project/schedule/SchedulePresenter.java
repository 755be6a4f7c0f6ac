/*
 * Supplies the schedule screen with engineering data: requestEngineering fetches it through
 * ProjectApi.listEngineering under ApiClient.subscribe and passes the EngineeringBean to
 * view.showEngineering.
 */
package app.project.schedule;

import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.ui.main.standard.project.schedule.ScheduleActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import app.ui.project.engineering.EngineeringContract;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

/**
 * Implements the engineering contract's presenter while binding to ScheduleActivity, so that
 * activity must provide showEngineering.
 */
public class SchedulePresenter extends BasePresenter<ScheduleActivity, BaseModel> implements EngineeringContract.EngineeringPresenter {

    @Override
    public void requestEngineering(EngineeringRequest request) {
        ApiClient.subscribe(view, ApiClient.create(ProjectApi.class).listEngineering(request),
                new NetResponseObserver<EngineeringBean>(view) {
                    @Override
                    public void onSuccess(EngineeringBean object) {
                        super.onSuccess(object);
                        // The view is checked at callback time, and a null view drops the result.
                        if (view != null) {
                            view.showEngineering(object);
                        }
                    }
                });
    }
}
