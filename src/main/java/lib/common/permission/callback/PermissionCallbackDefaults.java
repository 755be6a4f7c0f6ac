package lib.common.permission.callback;

import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionHelper;
import app.permission.model.Permission;

import java.util.List;

/**
 * Default steps of PermissionCallback, as PermissionHelper has them.
 */
public class PermissionCallbackDefaults {

    /**
     * A mixed answer ends as a denial: the denied ones go to onDenied.
     */
    public static void onPartial(PermissionCallback callback, List<Permission> accepted, List<Permission> denied) {
        callback.onDenied(denied);
    }

    public static void onResult(PermissionCallback callback, List<Permission> accepted, List<Permission> denied) {
        PermissionHelper.dispatch(callback, accepted, denied);
    }
}
