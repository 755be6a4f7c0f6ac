/*
 * Holds build-time constants for app identity, versioning, backend address and feature switches.
 */
package app.config;

public final class AppConfig {
  /**
   * These fields are compile-time constants that javac inlines into any class using them, so those
   * classes need recompiling after a change.
   */
  public static final boolean isDebug = false;

  public static final String applicationId = "com.example.fieldapp";

  public static final String buildType = "release";

  public static final String channelSuffix = "_360";

  public static final int versionCode = 12;

  public static final String versionName = "1.5.0";

  public static final String baseUrl = "https://gateway.example";

  public static final boolean enableLogging = false;

  public static final boolean enableAnalytics = true;

  public static final String environment = "release";
}
