// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): a plain View holding an AMap. Map
// tiles cannot be had here, so it draws nothing.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;

public class MapView extends View {

    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
        BitmapDescriptorFactory.sContext = context.getApplicationContext();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.sContext = context.getApplicationContext();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.sContext = context.getApplicationContext();
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
