package app.core.util;

import java.util.Locale;

/**
 * Byte counts as short text for download progress.
 */
public class SizeUtils {

    /**
     * 512 gives "512B", 1536 gives "1.5KB", 3145728 gives "3.0MB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double value = bytes / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
