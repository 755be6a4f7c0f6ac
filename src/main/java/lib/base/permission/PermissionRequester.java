package lib.base.permission;

import app.permission.PermissionRequest;

/**
 * The entry point of PermissionRequest under the name MainActivity uses.
 */
public class PermissionRequester {

    public static PermissionRequest getInstance() {
        return PermissionRequest.getInstance();
    }
}
