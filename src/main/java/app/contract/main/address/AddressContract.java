package app.contract.main.address;

import com.amap.api.services.core.PoiItem;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;
import app.lib.widget.data.model.GeocodeResult;

import java.util.ArrayList;

public interface AddressContract {

    interface AddressView extends BaseView {

        void showAddressLoading();

        void hideAddressLoading();

        /**
         * city and position are the same values searchAddress takes, so results can be matched to
         * their query.
         */
        void showPoiResults(String city, int position, ArrayList<PoiItem> list);

        void showGeocodeResult(GeocodeResult state);
    }

    interface AddressPresenter extends BasePresenter2 {

        void searchAddress(String city, String search, int position);

        /**
         * Stops a search that is still running.
         */
        void cancelSearch();
    }
}
