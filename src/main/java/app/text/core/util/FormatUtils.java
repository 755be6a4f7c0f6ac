package app.text.core.util;

import java.util.Locale;

/**
 * Distances as short text.
 */
public class FormatUtils {

    /**
     * Metres under 1000 as whole metres ("850m"), from 1000 on as kilometres with one decimal
     * ("1.2km").
     */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            return String.format(Locale.US, "%dm", Math.round(meters));
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }
}
