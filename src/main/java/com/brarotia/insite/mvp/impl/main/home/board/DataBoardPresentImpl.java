/*
 * Loads the data-board figures for a fragment and hands them back to it. databoard issues a single
 * request using the fragment's context and can show a dialog while it runs. If the fragment is
 * still attached, the result bean is passed to databoardBack.
 */
package com.brarotia.insite.mvp.impl.main.home.board;

import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.home.HomeService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.home.DataBoardBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.home.board.BoardControl;
import com.brarotia.insite.ui.main.home.board.DataBoardFragment;

public class DataBoardPresentImpl extends BasePresenter<DataBoardFragment, BaseModel> implements BoardControl.MyPresent {

    @Override
    public void databoard(boolean isShowDialog) {
        // mView and its mContext are dereferenced before the request starts, so this must be
        // called while the view is set; isShowDialog decides whether the MyDialog is shown during
        // the request.
        ApiUtils.doApi(mView.mContext, ApiUtils.initRetrofit(HomeService.class).databoard(new EmptyRequest()), new BrarotiaCallBack<DataBoardBean>(mView.mContext, mView) {
            @Override
            public void callBackResult(DataBoardBean result) {
                super.callBackResult(result);
                // The view may have been detached while the request was in flight, so the result
                // is dropped rather than delivered.
                if (mView == null) return;
                mView.databoardBack(result);
            }
        }, new MyDialog(mView.mContext), isShowDialog);
    }
}
