// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): what a new marker looks like. There is
// no map drawing here, so the options have no effect.
package com.amap.api.maps2d.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }
}
