// Stand-in for the AMap search SDK (com.amap.api.services): one place found by a POI search. The
// search finds nothing here, so no item is ever filled.
package com.amap.api.services.core;

public class PoiItem {

    private LatLonPoint latLonPoint;

    private String title;

    private String snippet;

    private String adCode;

    private String adName;

    private String cityName;

    private String provinceName;

    public String getAdCode() {
        return adCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }
}
