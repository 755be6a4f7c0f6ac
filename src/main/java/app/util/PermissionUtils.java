package app.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Starts the system request for the location permissions; the answer goes to the activity's
 * onRequestPermissionsResult under requestCode.
 */
public class PermissionUtils {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static void requestLocation(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, LOCATION, requestCode);
    }

    public static void request(Activity activity, int requestCode) {
        requestLocation(activity, requestCode);
    }
}
