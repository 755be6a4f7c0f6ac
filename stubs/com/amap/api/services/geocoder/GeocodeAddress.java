// Stand-in for the AMap search SDK (com.amap.api.services): a place found by name.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public final class GeocodeAddress {

    private String adcode;

    private LatLonPoint latLonPoint;

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
