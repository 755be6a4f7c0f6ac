// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): which map controls are shown. There is
// no map drawing here, so the settings are only kept.
package com.amap.api.maps2d;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    private boolean compassEnabled;

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
