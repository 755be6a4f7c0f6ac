// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): a marker placed on the map.
package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

public final class Marker {

    private final AMap map;

    private LatLng position;

    private String title;

    private String snippet;

    private BitmapDescriptor icon;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Asks the map's info window adapter for this marker's window; there is no map drawing here.
     */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }
}
