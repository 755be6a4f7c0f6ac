/*
 * Asks the server for a project number on behalf of the error screen. queryNum sends the caller's
 * QueryNumRequest unchanged to ProjectApi.queryProjectNum and hands the returned QueryNumBean to
 * the screen's showQueryNum, with no other state kept in the presenter.
 */
package app.ui.error;

import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;
import com.brarotia.insite.ui.error.ErrorActivity;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import app.contract.error.QueryNumContract;

public class ErrorPresenter extends BasePresenter<ErrorActivity, BaseModel> implements QueryNumContract.QueryNumPresenter {

    @Override
    public void queryNum(QueryNumRequest requestBody) {
        ApiClient.subscribe(mView, ApiClient
                .create(ProjectApi.class)
                .queryProjectNum(requestBody), new NetResponseObserver<QueryNumBean>(mView) {
                    @Override
                    public void onSuccess(QueryNumBean queryNumBean) {
                        super.onSuccess(queryNumBean);
                        // The bean reaches the view exactly as received; this presenter does no
                        // checks of its own on it or on mView.
                        ErrorPresenter.this.mView.showQueryNum(queryNumBean);
                    }
                });
    }
}
