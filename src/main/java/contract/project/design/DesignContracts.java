/*
 * Declares the design MVP pair: the Presenter loads from a DesignRequest, and View2 has one
 * callback that takes a DesignBean.
 */
package contract.project.design;

import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface DesignContracts {
    interface View2 extends IView {
        void designLoaded(DesignBean designBean);
    }

    interface Presenter extends IPresent {
        void loadDesign(DesignRequest designRequest);
    }
}
