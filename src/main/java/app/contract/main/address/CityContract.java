/*
 * Declares city switching's view and presenter. The presenter checks and opens location settings,
 * requests the location permission, loads the city list and matches a city. The view hears whether
 * location is on and receives the city list or a match.
 */
package app.contract.main.address;

import com.brarotia.insite.domain.main.address.CityMatchBean;
import com.brarotia.insite.domain.main.address.CityMatchRequest;
import com.brarotia.insite.domain.main.address.CityQueryBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

import java.util.List;

/**
 * @param 城市切换管理器
 */
public interface CityContract {

    interface CityView extends IView {

        void onLocationDisabled();

        void onLocationEnabled();

        void showCityList(List<CityQueryBean> list);

        /**
         * Carries the same lngLat and isOpen arguments that matchCity takes, alongside the matched
         * city.
         */
        void showCityMatch(CityMatchBean cityMatchBean, String lngLat, boolean isOpen);
    }

    interface CityPresenter extends IPresent {

        void openLocationSettings();

        void matchCity(CityMatchRequest cityMatchRequest, String lngLat, boolean isOpen);

        void checkLocationEnabled();

        void requestLocationPermission();

        void loadCities();
    }
}
