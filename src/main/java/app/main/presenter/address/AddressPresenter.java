package app.main.presenter.address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.brarotia.insite.ui.main.minimalism.address.SelectAddrActivity;

import app.contract.main.address.AddressContract;

import g.b.a.g.e.c_2;
import g.b.a.g.e.d_2;
import g.b.a.g.e.e_2;
import g.b.a.g.i.a_2;
import g.b.a.g.i.b_2;

import base.mvp.BaseModel;
import base.mvp.BasePresenter;
import base.widget.LoadingDialog;

import location.LocationUtils;

/**
 * Presenter for SelectAddrActivity. It handles keyword POI search and nearby lookup around a
 * point, with results delivered through the listener fields.
 */
public class AddressPresenter extends BasePresenter<SelectAddrActivity, BaseModel> implements AddressContract.AddressPresenter {

    public c_2 geocodeSearch;//坐标查询地址
    public b_2 poiSearch;//地址搜索

    public LoadingDialog loadingDialog;

    @Override
    public void bindView(SelectAddrActivity v, BaseModel m) {
        super.bindView(v, m);
        // The listener fields are set by their initializers before bindView runs, so they are
        // non-null when registered here.
        poiSearch = new b_2(v, null);
        poiSearch.a(poiListener);
        geocodeSearch = new c_2(v);
        geocodeSearch.a(geocodeListener);
    }

    @Override
    public void searchAddress(String address, String city, int page) {
        b_2.b_3 query = new b_2.b_3(address, "", city);
        query.b(10);
        query.a(page);
        query.b(true);
        poiSearch.a(query);
        poiSearch.e();
    }

    public b_2.a_2 poiListener = new b_2.a_2() {

        @Override
        public void a(PoiItem poiItem, int i) {

        }

        @Override
        public void a(a_2 data, int i) {
            if (view != null) {
                view.showPoiResults(data.d().j(), data.d().g(), data.c());
            }
        }
    };

    public void searchAround(LatLonPoint point) {
        // A single dialog is created lazily and reused for every nearby lookup. The geocode
        // callback dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(view);
        }
        // 以该点为中心查询周边地址
        d_2 query = new d_2(point, 200, "autonavi");
        geocodeSearch.b(query);// 发起查询
        loadingDialog.show();
    }

    public c_2.a_2 geocodeListener = new c_2.a_2() {
        @Override
        public void a(e_2 data, int i) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            view.showGeocodeResult(data);
        }

        @Override
        public void a(g.b.a.g.e.b_2 data, int i) {

        }
    };

    @Override
    public void cancelSearch() {
        // Re-checks the location service state and reports it to the view.
        if (LocationUtils.isLocationEnabled(view)) {
            view.onLocationEnabled();
        } else {
            view.onLocationDisabled();
        }
    }

}
