// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): how the map shows the user's position.
package com.amap.api.maps2d.model;

public final class MyLocationStyle {

    private long interval;

    private int myLocationType;

    private BitmapDescriptor myLocationIcon;

    private float strokeWidth;

    private int radiusFillColor;

    private int strokeColor;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }
}
