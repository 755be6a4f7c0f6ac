/*
 * Loads the user's letters for the communicate book screen. loadLetters sends an empty request to
 * SystemUserApi.getUserLetters and passes the returned UserLettersBean to the screen's
 * showLetters, unless the view reference is null by the time the response arrives.
 */
package app.ui.communicate.book;

import com.brarotia.insite.domain.communicate.UserLettersBean;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.systemuser.SystemUserApi;
import app.net.error.NetResponseObserver;
import app.contract.letters.LettersContract;

public class CommunicateBookPresenter extends BasePresenter<CommunicateBookActivity, BaseModel> implements LettersContract.LettersPresenter {

    @Override
    public void loadLetters() {
        ApiClient.subscribe(mView, ApiClient
                .create(SystemUserApi.class)
                .getUserLetters(new EmptyRequest()), new NetResponseObserver<UserLettersBean>(mView) {
                    @Override
                    public void onSuccess(UserLettersBean userLettersBean) {
                        super.onSuccess(userLettersBean);
                        // The response comes back after the request was made, so mView is checked
                        // again here; when it is null the letters are dropped and nothing is
                        // shown.
                        if (CommunicateBookPresenter.this.mView == null) {
                            return;
                        }
                        CommunicateBookPresenter.this.mView.showLetters(userLettersBean);
                    }
                });
    }
}
