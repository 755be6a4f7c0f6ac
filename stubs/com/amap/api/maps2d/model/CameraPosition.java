// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): where the map camera looks. There is no
// map drawing here, so it is not kept.
package com.amap.api.maps2d.model;

public final class CameraPosition {

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
