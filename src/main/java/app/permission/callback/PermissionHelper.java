package app.permission.callback;

import app.permission.model.Permission;

import java.util.List;

/**
 * The default steps of PermissionCallback. Each takes the callback and the granted and denied
 * lists; the callers that override a step call the matching method here to keep the default.
 */
public class PermissionHelper {

    /**
     * Routes an answer: all granted goes to onAccepted; otherwise a permission denied for good
     * goes to onRefusedForever, a mixed answer to onPartial, and the rest to onRationale.
     */
    public static void dispatch(PermissionCallback callback, List<Permission> accepted, List<Permission> denied) {
        if (denied.isEmpty()) {
            callback.onAccepted(accepted);
            return;
        }
        for (Permission permission : denied) {
            if (!permission.shouldShowRationale) {
                callback.onRefusedForever(accepted, denied);
                return;
            }
        }
        if (!accepted.isEmpty()) {
            callback.onPartial(accepted, denied);
        } else {
            callback.onRationale(accepted, denied);
        }
    }

    public static void onResult(PermissionCallback callback, List<Permission> accepted, List<Permission> denied) {
        dispatch(callback, accepted, denied);
    }

    public static void handleRationale(PermissionCallback callback, List<Permission> accepted, List<Permission> denied) {
        callback.onDenied(denied);
    }

    public static void showRationale(PermissionCallback callback, List<Permission> accepted, List<Permission> denied) {
        callback.onDenied(denied);
    }

    public static void handleRefused(PermissionCallback callback, List<Permission> accepted, List<Permission> denied) {
        callback.onDenied(denied);
    }
}
