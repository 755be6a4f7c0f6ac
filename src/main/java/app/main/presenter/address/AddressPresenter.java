/*
 * Drives the address picker with the AMap search services. searchAddress runs a paged keyword
 * search limited to a city, searchAround reverse-geocodes a point behind a loading dialog, and
 * checkLocationEnabled reports whether location is on. Both search objects are built in bindView
 * and wired to the listener fields, whose callbacks forward results to the view, so bindView must
 * run before either search.
 */
package app.main.presenter.address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.brarotia.insite.ui.main.minimalism.address.SelectAddrActivity;

import app.contract.main.address.AddressContract;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.dialog.LoadingDialog;

import location.LocationUtils;

public class AddressPresenter extends BasePresenter<SelectAddrActivity, BaseModel> implements AddressContract.AddressPresenter {

    public GeocodeSearch geocodeSearch;//坐标查询地址
    public PoiSearch poiSearch;//地址搜索

    public LoadingDialog loadingDialog;

    @Override
    public void bindView(SelectAddrActivity v, BaseModel m) {
        super.bindView(v, m);
        // Both searches take the activity as their context, and both fields stay null until
        // bindView runs.
        poiSearch = new PoiSearch(v, null);
        poiSearch.setOnPoiSearchListener(poiListener);
        geocodeSearch = new GeocodeSearch(v);
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
    }

    @Override
    public void searchAddress(String address, String city, int page) {
        PoiSearch.Query query = new PoiSearch.Query(address, "", city);
        // Results come ten per page, the page number is chosen by the caller, and
        // setCityLimit(true) keeps results inside the given city.
        query.setPageSize(10);
        query.setPageNum(page);
        query.setCityLimit(true);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    public PoiSearch.OnPoiSearchListener poiListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }

        @Override
        public void onPoiSearched(PoiResult data, int i) {
            if (view != null && data != null) {
                // The keyword and page are read from the result's own query, so the view can tell
                // which request a reply answers. The int result code is not checked.
                view.showPoiResults(data.getQuery().getQueryString(), data.getQuery().getPageNum(), data.getPois());
            }
        }
    };

    public void searchAround(LatLonPoint point) {
        // The dialog is created on first use and reused afterwards. It is shown after the
        // asynchronous request starts and dismissed in onRegeocodeSearched.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(view);
        }
        // 以该点为中心查询周边地址
        RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);// 发起查询
        loadingDialog.show();
    }

    public GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult data, int i) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (view != null) {
                // data is forwarded without a null check, so the view receives whatever the search
                // returned, including null.
                view.showGeocodeResult(data);
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult data, int i) {

        }
    };

    @Override
    public void checkLocationEnabled() {
        if (LocationUtils.isLocationEnabled(view)) {
            view.onLocationEnabled();
        } else {
            view.onLocationDisabled();
        }
    }

}
