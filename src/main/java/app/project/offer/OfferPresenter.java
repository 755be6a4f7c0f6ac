/*
 * Serves the offer screen with two independent loads: loadOffer fetches a summary through
 * queryOfferSummary, and loadOfferList fetches the list through queryOffers. Each call builds a
 * fresh ProjectApi client and subscribes with the view. Each delivers its bean to a separate view
 * callback, so neither load depends on the other or on the order in which they are called.
 */
package app.project.offer;

import com.brarotia.insite.domain.main.project.offer.OfferBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.main.project.offer.OfferListRequest;
import com.brarotia.insite.domain.main.project.offer.OfferRequest;
import com.brarotia.insite.ui.main.standard.project.offer.OfferActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import contract.project.offer.OfferContracts;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class OfferPresenter extends BasePresenter<OfferActivity, BaseModel> implements OfferContracts.Presenter {

    @Override
    public void loadOffer(OfferRequest request) {

        ApiClient.subscribe(view, ApiClient.create(ProjectApi.class).queryOfferSummary(request),
                new NetResponseObserver<OfferBean>(view) {
                    @Override
                    public void onSuccess(OfferBean object) {
                        super.onSuccess(object);
                        // Skips delivery when the view field is null at the moment the summary
                        // arrives.
                        if (view != null) {
                            view.offerLoaded(object);
                        }
                    }
                });
    }

    @Override
    public void loadOfferList(OfferListRequest request) {

        ApiClient.subscribe(view, ApiClient.create(ProjectApi.class).queryOffers(request),
                new NetResponseObserver<OfferListBean>(view) {
                    @Override
                    public void onSuccess(OfferListBean object) {
                        super.onSuccess(object);
                        // This is the same null check for the list. Nothing here orders the
                        // summary and list responses relative to each other.
                        if (view != null) {
                            view.offerListLoaded(object);
                        }
                    }
                });
    }
}
