/*
 * Loads the engineering list for the schedule screen. The presenter's query maps onto
 * ProjectService.engineeringList, and the result goes to ScheduleActivity.queryBack.
 */
package com.brarotia.insite.mvp.impl.main.project.schedule;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.schedule.ScheduleControl;
import com.brarotia.insite.ui.main.project.schedule.ScheduleActivity;

public class SchedulePresentImpl extends BasePresenter<ScheduleActivity,BaseModel>  implements ScheduleControl.MyPresent {

    @Override
    public void query(EngineeringRequest request) {
        // The base callBackResult in BrarotiaCallBack runs before the bean is forwarded to the
        // view.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).engineeringList(request), new BrarotiaCallBack<EngineeringBean>(mView) {
            @Override
            public void callBackResult(EngineeringBean bean) {
                super.callBackResult(bean);
                // Skips delivery if the view has been detached before the response arrives.
                if (mView !=null){
                    mView.queryBack(bean);
                }
            }
        });
    }
}
