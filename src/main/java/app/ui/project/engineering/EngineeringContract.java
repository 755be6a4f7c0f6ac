/*
 * Pairs the engineering detail screen with its presenter: the presenter's requestEngineering takes
 * an EngineeringRequest, and the view's showEngineering receives an EngineeringBean.
 */
package app.ui.project.engineering;

import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

/**
 * 工程详情
 */
public interface EngineeringContract {
    interface EngineeringView extends IView {
         void showEngineering(EngineeringBean body);
    }

    interface EngineeringPresenter extends IPresent {

         void requestEngineering(EngineeringRequest requestBean);
    }
}
