/*
 * Declares the contract-detail MVP pair: the Presenter loads from a ContractDetailRequest, and
 * View2 has one callback that takes a ContractDetailBean.
 */
package contract.project.contract;

import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ContractDetailContracts {

    interface View2 extends IView {
        void contractDetailLoaded(ContractDetailBean contractDetailBean);
    }

    interface Presenter extends IPresent {
        void loadContractDetail(ContractDetailRequest contractDetailRequest);
    }
}
