package app.permission.model;

import lib.permission.core.model.SpecialPermission;

/**
 * The answer for one requested permission.
 */
public class Permission {

    /**
     * The Android permission name, e.g. "android.permission.CAMERA".
     */
    public final String name;
    public final boolean granted;
    /**
     * For a denied permission: true while the system would still ask again, false once the user
     * chose "don't ask again".
     */
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, !granted);
    }

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    public Permission(boolean granted, SpecialPermission special) {
        this(special == null ? null : special.name(), granted);
    }
}
