// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): a marker placed on the map.
package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

public final class Marker {

    private final AMap map;

    public Marker(AMap map) {
        this.map = map;
    }

    /**
     * There is no map drawing here, so the title is not kept.
     */
    public void setTitle(String title) {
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
