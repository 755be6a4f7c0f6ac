// Stand-in for the AMap location SDK (com.amap.api.location): there is no positioning here, so
// the fixes come, on the main thread, from the system properties insite.lat and insite.lng (0 when
// unset), with insite.city and insite.citycode as their city. The first fix comes at once after
// startLocation, then one every 2 s until stopLocation unless the option asks for one fix only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final long INTERVAL_MILLIS = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AMapLocationClientOption option = new AMapLocationClientOption();

    private AMapLocationListener listener;

    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            }
            listener.onLocationChanged(currentLocation());
            if (started) {
                handler.postDelayed(this, INTERVAL_MILLIS);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("insite.lat", "0")));
        location.setLongitude(Double.parseDouble(System.getProperty("insite.lng", "0")));
        location.setCity(System.getProperty("insite.city", ""));
        location.setCityCode(System.getProperty("insite.citycode", ""));
        location.setAdCode(System.getProperty("insite.adcode", ""));
        return location;
    }
}
