// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): which map controls are shown. There is
// no map drawing here, so the settings have no effect.
package com.amap.api.maps2d;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
