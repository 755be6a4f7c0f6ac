package app.contract.main.address;

import com.brarotia.insite.domain.main.address.CityMatchBean;
import com.brarotia.insite.domain.main.address.CityMatchRequest;
import com.brarotia.insite.domain.main.address.CityQueryBean;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

import java.util.List;

/**
 * @param 城市切换管理器
 */
public interface CityContract {

    interface CityView extends BaseView {

        void showCityLoading();

        void hideCityLoading();

        void showCityList(List<CityQueryBean> list);

        /**
         * lngLat and isOpen are the same values passed to matchCity.
         */
        void showCityMatch(CityMatchBean cityMatchBean, String lngLat, boolean isOpen);
    }

    interface CityPresenter extends BasePresenter2 {

        void loadCities();

        void matchCity(CityMatchRequest cityMatchRequest, String lngLat, boolean isOpen);

        /**
         * Cancel, clear and release are separate calls; each can be invoked on its own.
         */
        void cancelCityMatch();

        void clearCityMatch();

        void releaseCityMatch();
    }
}
