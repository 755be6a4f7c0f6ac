// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers cannot be had here.
// A search by name finds nothing. The address at a point is the configured city: the system
// properties insite.city, insite.citycode and insite.adcode ("" when unset). Answers come on the
// main thread with code 1000 (success), as AMap's do.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class GeocodeSearch {

    private static final int CODE_SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGeocodeSearched(new GeocodeResult(new ArrayList<GeocodeAddress>()), CODE_SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = new RegeocodeAddress();
        address.formatAddress = System.getProperty("insite.city", "");
        address.cityCode = System.getProperty("insite.citycode", "");
        address.adCode = System.getProperty("insite.adcode", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), CODE_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
