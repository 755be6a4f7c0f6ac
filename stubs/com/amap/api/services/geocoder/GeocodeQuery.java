// Stand-in for the AMap search SDK (com.amap.api.services): a search for a place by name, within
// a city (name, city code or adcode).
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;

    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
