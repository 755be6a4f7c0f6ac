/*
 * Pairs a design-file query taking a DesignRequest with a view callback that receives a
 * DesignBean.
 */
package com.brarotia.insite.mvp.control.main.project.design;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;

public interface DesignControl {
    interface MyPresent extends IPresent {
        public void queryDesignFiles(DesignRequest request);
    }

    interface MyView extends IView {
        public void queryDesignFilesBack(DesignBean bean);
    }
}
