package shared.format.text.unit;

import app.text.core.util.FormatUtils;

/**
 * A distance in metres, as the server sends it, as short text.
 */
public class DistanceFormatter {

    /**
     * "850" gives "850m", "1234.5" gives "1.2km". Text that is not a number is returned as it is.
     */
    public static String format(String meters) {
        try {
            return FormatUtils.formatDistance(Double.parseDouble(meters));
        } catch (NumberFormatException e) {
            return meters;
        }
    }
}
