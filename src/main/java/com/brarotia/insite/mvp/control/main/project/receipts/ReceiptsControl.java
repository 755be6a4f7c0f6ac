/*
 * Pairs a documents query taking a ReceiptsRequest with a view callback that receives a
 * ReceiptsBean.
 */
package com.brarotia.insite.mvp.control.main.project.receipts;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;

public interface ReceiptsControl {
    interface MyPresent extends IPresent {
        public void queryDocumentsFiles(ReceiptsRequest request);
    }

    interface MyView extends IView {
        public void queryDocumentsFilesBack(ReceiptsBean bean);
    }
}
