// Stand-in for the AMap location SDK (com.amap.api.location): a position fix with the city it
// lies in. Error code 0 means the fix is good.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String city = "";

    private String cityCode = "";

    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return 0;
    }
}
