package com.example.amap;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.maps2d.MapView;

/**
 * The AMap 2D map view of the map screen; the activity passes its lifecycle calls on to it.
 */
public class MyMap extends MapView {

    public MyMap(Context context) {
        super(context);
    }

    public MyMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
