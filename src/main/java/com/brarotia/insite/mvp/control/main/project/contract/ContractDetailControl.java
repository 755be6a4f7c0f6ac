/*
 * Defines a single detail lookup: the presenter's get takes a ContractDetailRequest, and the view
 * receives a ContractDetailBean.
 */
package com.brarotia.insite.mvp.control.main.project.contract;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;

public interface ContractDetailControl {

    public interface MyPresent extends IPresent {

        public void get(ContractDetailRequest request);
    }

    public interface MyView extends IView {

        /**
         * Uses the name getCallBack, not the ...Back suffix used by the other contracts here.
         */
        public void getCallBack(ContractDetailBean bean);
    }

}
