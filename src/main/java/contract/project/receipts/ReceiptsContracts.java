/*
 * Declares the receipts MVP pair: the Presenter loads from a ReceiptsRequest, and View2 has one
 * callback that takes the resulting ReceiptsBean.
 */
package contract.project.receipts;

import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ReceiptsContracts {
    interface View2 extends IView {
        void receiptsLoaded(ReceiptsBean receiptsBean);
    }

    interface Presenter extends IPresent {
        void loadReceipts(ReceiptsRequest receiptsRequest );
    }
}
