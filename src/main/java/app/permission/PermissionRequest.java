package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.permission.proxy.PermissionFragment;

import app.permission.callback.PermissionCallback;
import app.permission.model.Permission;
import lib.permission.core.model.SpecialPermission;

/**
 * Asks for runtime permissions: PermissionRequest.getInstance().with(activity).request(names,
 * callback). getInstance, create and get are the same entry, as are with and from.
 */
public class PermissionRequest {

    private static final String FRAGMENT_TAG = "permission_request";

    private Activity activity;

    public static PermissionRequest getInstance() {
        return new PermissionRequest();
    }

    public static PermissionRequest create() {
        return getInstance();
    }

    public static PermissionRequest get() {
        return getInstance();
    }

    /**
     * The activity to ask from; it must be a FragmentActivity when a system dialog is needed.
     */
    public PermissionRequest with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionRequest from(Activity activity) {
        return with(activity);
    }

    /**
     * When every permission is already granted the callback is answered at once; otherwise the
     * system dialog is shown through a headless PermissionFragment, which answers the callback
     * when the user has decided.
     */
    public void request(String[] permissions, PermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Permission[] results = new Permission[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = new Permission(permissions[i], true);
            }
            callback.onResult(results);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = PermissionFragment.newInstance();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.requestRuntimePermissions(permissions, callback);
    }

    /**
     * Whether the user has allowed a settings-screen permission.
     */
    public boolean isGranted(SpecialPermission permission) {
        switch (permission) {
            case INSTALL_UNKNOWN_APP:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
            case WRITE_SYSTEM_SETTINGS:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity);
            case SYSTEM_ALERT_WINDOW:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
            default:
                return false;
        }
    }
}
