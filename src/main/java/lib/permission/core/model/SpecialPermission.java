package lib.permission.core.model;

/**
 * Permissions granted on a system settings screen instead of the runtime dialog.
 */
public enum SpecialPermission {
    INSTALL_UNKNOWN_APP,
    WRITE_SYSTEM_SETTINGS,
    SYSTEM_ALERT_WINDOW
}
