package contract.project.design;

import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * Contract pairing the design presenter with the view that receives the loaded DesignBean.
 */
public interface DesignContracts {
    interface View2 extends BaseView {
        void designLoaded(DesignBean designBean);
    }

    interface Presenter extends BasePresenter2 {
        void loadDesign(DesignRequest designRequest);
    }
}
