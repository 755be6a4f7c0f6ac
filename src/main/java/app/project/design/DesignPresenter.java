/*
 * Loads design files for DesignActivity: loadDesign builds a ProjectApi client and hands its
 * queryDesignFiles call to ApiClient.subscribe together with the view. On success it forwards the
 * DesignBean to view.designLoaded.
 */
package app.project.design;

import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;
import com.brarotia.insite.ui.main.standard.project.design.DesignActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import contract.project.design.DesignContracts;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class DesignPresenter extends BasePresenter<DesignActivity, BaseModel> implements DesignContracts.Presenter {

    @Override
    public void loadDesign(DesignRequest request) {
        // The same view is given to both subscribe and the observer, and results reach the screen
        // only through the onSuccess override below.
        ApiClient.subscribe(view, ApiClient.create(ProjectApi.class).queryDesignFiles(request),
                new NetResponseObserver<DesignBean>(view) {
                    @Override
                    public void onSuccess(DesignBean object) {
                        super.onSuccess(object);
                        // The anonymous observer reads the view field when the response arrives,
                        // not when the request is sent, so the field is checked for null at that
                        // moment.
                        if (view != null) {
                            view.designLoaded(object);
                        }
                    }
                });
    }
}
