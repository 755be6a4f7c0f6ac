package contract.project.contract;

import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * The contract list and the single contract share one presenter. Each load method has its own view
 * callback taking the matching bean type.
 */
public interface ContractContracts {
    interface View2 extends BaseView {
        void contractListLoaded(ContractListBean receiptsAttrListBean);

        void contractLoaded(ContractBean receiptsBean);
    }

    interface Presenter extends BasePresenter2 {
        void loadContractList(ContractListRequest receiptsListRequest);
        void loadContract(ContractRequest contractRequest);
    }
}
