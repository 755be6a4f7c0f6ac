/*
 * Backs the city picker. loadCities and matchCity call the address API and hand the replies to the
 * view, checking view for null first. The remaining methods check location services, request the
 * location permission and open the system location settings.
 */
package app.main.presenter.address;

import android.content.Intent;
import android.provider.Settings;

import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.address.CityMatchBean;
import com.brarotia.insite.domain.main.address.CityMatchRequest;
import com.brarotia.insite.domain.main.address.CityQueryBean;
import com.brarotia.insite.ui.main.minimalism.address.SelectCityActivity;

import app.api.address.AddressApi;
import app.contract.main.address.CityContract;
import app.net.error.NetResponseObserver;
import app.util.PermissionUtils;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

import location.LocationUtils;

import java.util.List;

public class CityPresenter extends BasePresenter<SelectCityActivity, BaseModel> implements CityContract.CityPresenter {

    @Override
    public void loadCities() {
        ApiClient.execute(view, ApiClient.create(AddressApi.class).getCityGroups(new EmptyRequest()), new NetResponseObserver<List<CityQueryBean>>(view) {
            @Override
            public void onSuccess(List<CityQueryBean> data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCityList(data);
                }
            }
        });
    }

    @Override
    public void matchCity(CityMatchRequest request, String address, boolean local) {
        // Only request is sent to the server. address and local are passed unchanged to
        // showCityMatch along with the reply.
        ApiClient.execute(view, ApiClient.create(AddressApi.class).matchCity(request), new NetResponseObserver<CityMatchBean>(view) {
            @Override
            public void onSuccess(CityMatchBean data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCityMatch(data, address, local);
                }
            }
        }, null, false);
    }

    @Override
    public void checkLocationEnabled() {
        if (LocationUtils.isLocationEnabled(view)) {
            view.onLocationEnabled();
        } else {
            view.onLocationDisabled();
        }
    }

    @Override
    public void requestLocationPermission() {
        //申请位置权限
        PermissionUtils.requestLocation(view, 1001);
    }

    @Override
    public void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is started for a result, so on return the view gets a result with
        // request code 1002 and can check location again.
        view.startActivityForResult(intent, 1002);
    }
}
