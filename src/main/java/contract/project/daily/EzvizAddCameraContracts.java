/*
 * Declares the MVP pair for adding and deleting cameras. Add and delete results and the
 * already-bound error all reach View2 as the same EzvizDeleteAndAddCamer type.
 */
package contract.project.daily;

import com.brarotia.insite.domain.main.project.daily.EzvizAddCamerBean;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteAndAddCamer;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteCamerRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface EzvizAddCameraContracts {
    interface View2 extends IView {
        void getDelateCamer(EzvizDeleteAndAddCamer camerBean);
        void getAddMessage(EzvizDeleteAndAddCamer camerBean);
        /**
         * This callback is separate from getAddMessage, so an already-bound outcome goes through
         * its own method even though the payload type is the same.
         */
        void getErrorBindAlreadyCamer(EzvizDeleteAndAddCamer  bean);
    }

    interface Presenter extends IPresent {
        void addCamera(EzvizAddCamerBean ezvizAddCamerBean);
        /**
         * Uses the same EzvizDeleteCamerRequest type as the camera list contract's deleteCamera.
         */
        void deleteCamera(EzvizDeleteCamerRequest ezvizDeleteCamerRequest);
    }
}
