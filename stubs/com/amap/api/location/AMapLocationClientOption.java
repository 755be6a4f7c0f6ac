// Stand-in for the AMap location SDK (com.amap.api.location): how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean onceLocation;

    /**
     * true: report one fix and stop; false: keep reporting.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
