package app.contract.main.address;

import com.amap.api.services.core.PoiItem;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;

public interface AddressContract {

    interface AddressView extends IView {

        void onLocationDisabled();

        void onLocationEnabled();

        /**
         * address and page are the same values searchAddress takes, so results can be matched to
         * their query.
         */
        void showPoiResults(String address, int page, ArrayList<PoiItem> list);

        void showGeocodeResult(RegeocodeResult state);
    }

    interface AddressPresenter extends IPresent {

        void searchAddress(String address, String city, int page);

        /**
         * Reports to the view whether the location service is on.
         */
        void checkLocationEnabled();
    }
}
