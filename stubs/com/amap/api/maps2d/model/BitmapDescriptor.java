// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): an icon for the map.
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
