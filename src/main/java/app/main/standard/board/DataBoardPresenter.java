/*
 * Loads the data-board summary through MessageApi and hands the result to the fragment's
 * showDataBoard, using the fragment's context for the request.
 */
package app.main.standard.board;

import app.api.message.MessageApi;
import app.net.error.NetResponseObserver;
import contract.home.board.DataBoardContract;

import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.home.DataBoardBean;
import com.brarotia.insite.ui.main.standard.home.board.DataBoardFragment;

import base.dialog.LoadingDialog;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class DataBoardPresenter extends BasePresenter<DataBoardFragment, BaseModel> implements DataBoardContract.Presenter {

    @Override
    public void loadDataBoard(boolean isNotNull) {
        // Unlike the other presenters, this call supplies a LoadingDialog, and isNotNull is passed
        // through as the flag that follows it. The view is null-checked before the result is
        // shown.
        ApiClient.execute(view.context, ApiClient.create(MessageApi.class).getDataBoard(new EmptyRequest()), new NetResponseObserver<DataBoardBean>(view.context, view) {
            @Override
            public void onSuccess(DataBoardBean dataBoardBean) {
                super.onSuccess(dataBoardBean);
                if (view != null) {
                    view.showDataBoard(dataBoardBean);
                }
            }
        }, new LoadingDialog(view.context), isNotNull);
    }
}
