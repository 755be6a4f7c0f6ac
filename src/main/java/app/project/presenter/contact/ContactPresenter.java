/*
 * Loads a project's contacts with queryProjectUsers and passes the resulting ContactABean to
 * contactLoaded. The result is delivered only if a view is still attached. The base
 * NetResponseObserver handling is the only reaction to errors or failures.
 */
package app.project.presenter.contact;

import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.ui.main.standard.project.contact.ContactAActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.project.contact.ContactContracts;

public class ContactPresenter extends BasePresenter<ContactAActivity, BaseModel> implements ContactContracts.Presenter {

    @Override
    public void loadContact(ContactARequest req) {
        // The request is passed through untouched; whatever filtering it carries is decided by the
        // caller.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).queryProjectUsers(req), new NetResponseObserver<ContactABean>(view) {
            @Override
            public void onSuccess(ContactABean data) {
                super.onSuccess(data);
                if (null != view) {
                    view.contactLoaded(data);
                }
            }
        });
    }
}
