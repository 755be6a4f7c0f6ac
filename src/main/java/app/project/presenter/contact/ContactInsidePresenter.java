/*
 * Loads contact detail for a project by calling queryProjectUsers with the given request. On
 * success it hands the ContactABean to contactDetailLoaded when a view is still attached. Errors
 * and failures get only the base observer handling.
 */
package app.project.presenter.contact;

import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.ui.main.standard.project.contact.ContactInsideActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.project.contact.ContactDetailContracts;

public class ContactInsidePresenter extends BasePresenter<ContactInsideActivity, BaseModel> implements ContactDetailContracts.Presenter {

    @Override
    public void loadContactDetail(ContactARequest queryRequest) {
        // This is the same endpoint and request type that ContactPresenter uses. Only the view
        // callback that receives the result differs.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).queryProjectUsers(queryRequest), new NetResponseObserver<ContactABean>(view) {
            @Override
            public void onSuccess(ContactABean data) {
                super.onSuccess(data);
                if (null != view) {
                    view.contactDetailLoaded(data);
                }
            }
        });
    }
}
