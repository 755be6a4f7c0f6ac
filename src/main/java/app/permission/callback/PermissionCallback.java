package app.permission.callback;

import app.permission.model.Permission;
import lib.common.permission.callback.PermissionCallbackDefaults;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the answer to a PermissionRequest. Only onAccepted and onDenied must be written: when
 * every permission is granted onAccepted gets them all, otherwise the answer ends in onDenied with
 * the denied ones. The other methods are steps on the way that a caller may override; their
 * defaults are in PermissionHelper and PermissionCallbackDefaults.
 */
public interface PermissionCallback {

    void onAccepted(List<Permission> accepted);

    void onDenied(List<Permission> denied);

    /**
     * The raw answer, one entry per requested permission. An entry left empty (the request was
     * interrupted) counts as denied.
     */
    default void onResult(Permission... results) {
        List<Permission> accepted = new ArrayList<>();
        List<Permission> denied = new ArrayList<>();
        for (Permission permission : results) {
            if (permission == null) {
                denied.add(new Permission(null, false));
            } else if (permission.granted) {
                accepted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        onResult(accepted, denied);
    }

    /**
     * See PermissionHelper.dispatch.
     */
    default void onResult(List<Permission> accepted, List<Permission> denied) {
        PermissionHelper.dispatch(this, accepted, denied);
    }

    /**
     * Some granted, some denied. Passes the denied ones to onDenied.
     */
    default void onPartial(List<Permission> accepted, List<Permission> denied) {
        PermissionCallbackDefaults.onPartial(this, accepted, denied);
    }

    /**
     * All denied, the system would still ask again. Passes the denied ones to onDenied.
     */
    default void onRationale(List<Permission> accepted, List<Permission> denied) {
        PermissionHelper.handleRationale(this, accepted, denied);
    }

    default void onRationaleRequired(List<Permission> accepted, List<Permission> denied) {
        PermissionHelper.handleRationale(this, accepted, denied);
    }

    /**
     * At least one denied with "don't ask again". Passes the denied ones to onDenied.
     */
    default void onRefusedForever(List<Permission> accepted, List<Permission> denied) {
        PermissionHelper.handleRefused(this, accepted, denied);
    }
}
