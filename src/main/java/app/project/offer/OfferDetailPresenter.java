/*
 * Fetches one offer's detail: loadOfferDetail sends the request through ProjectApi.getOffer under
 * ApiClient.subscribe and hands the resulting OfferDetailBean to view.offerDetailLoaded.
 */
package app.project.offer;

import com.brarotia.insite.domain.main.project.offer.OfferDetailBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailRequest;
import com.brarotia.insite.ui.main.standard.project.offer.OfferDetailActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import contract.project.offer.OfferDetailContracts;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class OfferDetailPresenter extends BasePresenter<OfferDetailActivity, BaseModel> implements OfferDetailContracts.Presenter {

    @Override
    public void loadOfferDetail(OfferDetailRequest request) {

        ApiClient.subscribe(view, ApiClient.create(ProjectApi.class).getOffer(request),
                new NetResponseObserver<OfferDetailBean>(view) {
                    @Override
                    public void onSuccess(OfferDetailBean object) {
                        // The base observer's success handling runs first, before the screen is
                        // updated.
                        super.onSuccess(object);
                        // The observer reads the inherited view field at callback time, so a null
                        // view at that point skips the update and the bean is dropped.
                        if (view != null) {
                            view.offerDetailLoaded(object);
                        }
                    }
                });
    }
}
