/*
 * Pairs a schedule query with a view callback, using the shared EngineeringRequest and
 * EngineeringBean types.
 */
package com.brarotia.insite.mvp.control.main.project.schedule;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;

public interface ScheduleControl {
    interface MyPresent extends IPresent {
        public void query(EngineeringRequest request);
    }

    interface MyView extends IView {
        public void queryBack(EngineeringBean bean);
    }
}
