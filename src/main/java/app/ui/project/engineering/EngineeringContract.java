package app.ui.project.engineering;

import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

/**
 * 工程详情
 */
public interface EngineeringContract {
    /**
     * View side of the engineering details screen; it receives the loaded engineering data to
     * render.
     */
    interface EngineeringView extends BaseView {
         void showEngineering(EngineeringBean body);
    }

    interface EngineeringPresenter extends BasePresenter2 {

         /**
          * Loads engineering details for the given request and hands the result to
          * showEngineering.
          */
         void requestEngineering(EngineeringRequest requestBean);
    }
}
