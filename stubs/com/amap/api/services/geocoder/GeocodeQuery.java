// Stand-in for the AMap search SDK (com.amap.api.services): a search for a place by name, within
// a city (name, city code or adcode). The search finds nothing here, so the query is not kept.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    public GeocodeQuery(String locationName, String city) {
    }
}
