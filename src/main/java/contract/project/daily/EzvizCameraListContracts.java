/*
 * Declares the MVP pair for a camera list. The Presenter loads the list, fetches an access token
 * and deletes a camera, and View2 receives the list, the token, the delete result, or a separate
 * no-data signal.
 */
package contract.project.daily;

import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.domain.main.project.EzvizListRequest;
import com.brarotia.insite.domain.main.project.daily.EzivzAccessToken;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteAndAddCamer;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteCamerRequest;
import com.brarotia.insite.ui.main.standard.project.daily.bean.EzvizBean;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface EzvizCameraListContracts {
    interface View2 extends IView {
        /**
         * Receives EzvizBean items, a UI-package bean rather than a domain type.
         */
        void getListBack(List<EzvizBean> ezvizBeans);
        void getAccessToken(EzivzAccessToken bean);
        void getDelateCamer(EzvizDeleteAndAddCamer bean);
        /**
         * Takes no arguments and is distinct from getListBack, so an empty result can be handled
         * apart from a list.
         */
        void noCamerListData();
    }

    interface Presenter extends IPresent {
        void loadCameraList(EzvizListRequest ezvizListRequest);
        /**
         * The token request is built from an EngineeringRequest, not from the EzvizListRequest
         * used for the list.
         */
        void loadAccessToken(EngineeringRequest engineeringRequest);
        void deleteCamera(EzvizDeleteCamerRequest ezvizDeleteCamerRequest);
    }
}
