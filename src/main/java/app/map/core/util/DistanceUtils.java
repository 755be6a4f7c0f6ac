/*
 * Computes the great-circle distance in metres between two map points on a sphere of the Earth's
 * mean radius.
 */
package app.map.core.util;

import com.amap.api.maps2d.model.LatLng;

/**
 * Straight-line distance between two map points.
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS = 6371000;

    /**
     * Great-circle distance in metres (haversine formula).
     */
    public static double calculateDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Points one degree of latitude apart on the same longitude give a ≈ 0.0000762, so about
        // 111195 metres.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
