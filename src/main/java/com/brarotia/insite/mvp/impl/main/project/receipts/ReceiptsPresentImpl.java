/*
 * Queries the document files of a project through ProjectService and delivers them to
 * ReceiptsActivity through queryDocumentsFilesBack.
 */
package com.brarotia.insite.mvp.impl.main.project.receipts;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.receipts.ReceiptsControl;
import com.brarotia.insite.ui.main.project.receipts.ReceiptsActivity;

public class ReceiptsPresentImpl extends BasePresenter<ReceiptsActivity,BaseModel> implements ReceiptsControl.MyPresent {


    @Override
    public void queryDocumentsFiles(ReceiptsRequest request) {
        // The response passes through BrarotiaCallBack, which is built with the view, before this
        // override forwards it.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).queryDocumentsFiles(request), new BrarotiaCallBack<ReceiptsBean>(mView) {
            @Override
            public void callBackResult(ReceiptsBean bean) {
                super.callBackResult(bean);
                // Delivery is skipped once the view has been detached, so a late response after
                // the screen closes is dropped.
                if (mView !=null){
                    mView.queryDocumentsFilesBack(bean);
                }
            }
        });
    }
}
