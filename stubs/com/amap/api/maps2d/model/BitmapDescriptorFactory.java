// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): makes map icons from bitmaps and
// resources. Resources are read through the context of the last MapView created.
package com.amap.api.maps2d.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    public static Context sContext;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(sContext.getResources(), resId));
    }
}
