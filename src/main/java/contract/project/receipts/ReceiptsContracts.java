package contract.project.receipts;

import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * Contract pairing the receipts presenter with the view that receives the loaded ReceiptsBean.
 */
public interface ReceiptsContracts {
    interface View2 extends BaseView {
        void receiptsLoaded(ReceiptsBean receiptsBean);
    }

    interface Presenter extends BasePresenter2 {
        void loadReceipts(ReceiptsRequest receiptsRequest );
    }
}
