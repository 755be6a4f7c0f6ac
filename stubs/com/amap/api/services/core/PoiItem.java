// Stand-in for the AMap search SDK (com.amap.api.services): one place found by a POI search.
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;

    private final LatLonPoint latLonPoint;

    private final String title;

    private final String snippet;

    private String adCode;

    private String adName;

    private String cityName;

    private String provinceName;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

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

    @Override
    public String toString() {
        return title;
    }
}
