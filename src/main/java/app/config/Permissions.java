/*
 * Holds a custom permission name string in a nested class.
 */
package app.config;

public final class Permissions {

  public static final class MipushPermission {
    public static final String mipushReceivePermission = "com.example.fieldapp.permission.MIPUSH_RECEIVE";
  }
}
