// Stand-in for the AMap search SDK (com.amap.api.services): the address at a point. Parts that are
// not known are "".
package com.amap.api.services.geocoder;

public final class RegeocodeAddress {

    String formatAddress = "";

    String cityCode = "";

    String adCode = "";

    String township = "";

    String building = "";

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }

    public String getBuilding() {
        return building;
    }
}
