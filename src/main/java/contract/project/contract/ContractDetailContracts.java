package contract.project.contract;

import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * Detail contract for one contract, kept apart from ContractContracts with its own request and
 * bean types.
 */
public interface ContractDetailContracts {

    interface View2 extends BaseView {
        void contractDetailLoaded(ContractDetailBean contractDetailBean);
    }

    interface Presenter extends BasePresenter2 {
        void loadContractDetail(ContractDetailRequest contractDetailRequest);
    }
}
