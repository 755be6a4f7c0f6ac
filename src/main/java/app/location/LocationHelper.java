package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Gets the device position through the AMap location client. getInstance and with, startLocation
 * and locate are the same calls under the names the callers use.
 */
public class LocationHelper {

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocationHelper getInstance(Context context) {
        return new LocationHelper(context);
    }

    public static LocationHelper with(Context context) {
        return getInstance(context);
    }

    /**
     * Starts locating. Each fix (or failed attempt, with its error code set) is passed to
     * callback.onLocationResult; with callback.once the client stops after the first one. Else it
     * goes on until the caller stops and destroys the returned client.
     */
    public AMapLocationClient startLocation(final LocationCallback callback) {
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(callback.once);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (callback.once) {
                    client.stopLocation();
                    client.onDestroy();
                }
                callback.onLocationResult(location);
            }
        });
        client.startLocation();
        return client;
    }

    public AMapLocationClient locate(LocationCallback callback) {
        return startLocation(callback);
    }

    /**
     * Receives fixes. The callers override the one of onLocationResult, onLocation and onLocated
     * they name; each passes the fix on to the next, so any of them is reached.
     */
    public abstract static class LocationCallback {
        /**
         * true: stop after the first fix.
         */
        public final boolean once;

        public LocationCallback(boolean once) {
            this.once = once;
        }

        public void onLocationResult(AMapLocation location) {
            onLocation(location);
        }

        public void onLocation(AMapLocation location) {
            onLocated(location);
        }

        public void onLocated(AMapLocation location) {
        }
    }

    /**
     * The same callback under the name one caller uses.
     */
    public abstract static class OnLocationListener extends LocationCallback {
        public OnLocationListener(boolean once) {
            super(once);
        }
    }
}
