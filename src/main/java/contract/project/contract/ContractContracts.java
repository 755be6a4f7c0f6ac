/*
 * Declares the contract MVP pair with two independent loads, one for a list and one for a single
 * contract. Each Presenter method takes its own request type, and View2 has a separate callback
 * for the list bean and for the single bean.
 */
package contract.project.contract;

import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ContractContracts {
    interface View2 extends IView {
        void contractListLoaded(ContractListBean receiptsAttrListBean);

        /**
         * This callback is separate from contractListLoaded, so a view can tell single-contract
         * results apart from list results by the method that is called.
         */
        void contractLoaded(ContractBean receiptsBean);
    }

    interface Presenter extends IPresent {
        void loadContractList(ContractListRequest receiptsListRequest);
        void loadContract(ContractRequest contractRequest);
    }
}
