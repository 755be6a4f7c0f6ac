/*
 * Defines presenter and view contracts with two request paths, a list query and a count-and-sum
 * query, and gives the view one callback for each.
 */
package com.brarotia.insite.mvp.control.main.project.contract;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;

public interface ContractControl {
    interface MyPresent extends IPresent {
        public void query(ContractListRequest request);

        /**
         * Takes a ContractRequest rather than the list request, and its view counterpart receives
         * a ContractBean instead of the list bean.
         */
        public void queryNumAndSumMoney(ContractRequest request);
    }

    interface MyView extends IView {
        public void queryBack(ContractListBean bean);

        public void queryNumAndSumMoneyBack(ContractBean bean);
    }
}
