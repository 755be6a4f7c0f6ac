package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Null-safe string checks and the number formats the screens show. The names that do the same
 * job (isEqual, isEquals, equals, same, isSame, isSameText, isMatch, matches) are all kept,
 * because the callers use each of them.
 */
public class StringUtils {

    /**
     * True when str is null or has no characters.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when any of the strings is null or empty.
     */
    public static boolean isEmpty(String... strs) {
        return isAnyEmpty(strs);
    }

    public static boolean isAnyEmpty(String... strs) {
        if (strs == null) return true;
        for (String s : strs) {
            if (isEmpty(s)) return true;
        }
        return false;
    }

    public static boolean isAllEmpty(String... strs) {
        if (strs == null) return true;
        for (String s : strs) {
            if (!isEmpty(s)) return false;
        }
        return true;
    }

    /**
     * Two nulls are equal; a null never equals a non-null string.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean same(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSameText(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isMatch(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return isEqual(a, b);
    }

    /**
     * True when str equals one of the candidates.
     */
    public static boolean equalsAny(String str, String... candidates) {
        if (candidates == null) return false;
        for (String c : candidates) {
            if (isEqual(str, c)) return true;
        }
        return false;
    }

    /**
     * True when str contains one of the parts.
     */
    public static boolean containsAny(String str, String[] parts) {
        if (str == null || parts == null) return false;
        for (String p : parts) {
            if (p != null && str.contains(p)) return true;
        }
        return false;
    }

    /**
     * UmShareUtils reports a missing Douyin (TikTok) app with no message, so an empty message
     * means "not installed".
     */
    public static boolean isTiktokNotInstalled(String message) {
        return isEmpty(message);
    }

    /**
     * "1234567.5" gives "1,234,567.50". Text that is not a number is returned as it is; null gives
     * "0.00".
     */
    public static String formatMoney(String money) {
        if (isEmpty(money)) return "0.00";
        try {
            return new DecimalFormat("#,##0.00").format(new BigDecimal(money.trim()));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * "20" gives "20.00%".
     */
    public static String formatPercent(String rate) {
        if (isEmpty(rate)) return "0.00%";
        try {
            return new DecimalFormat("0.00").format(new BigDecimal(rate.trim())) + "%";
        } catch (NumberFormatException e) {
            return rate + "%";
        }
    }

    public static String formatRate(String rate) {
        return formatPercent(rate);
    }

    /**
     * Drops a zero fraction: "12.00" gives "12", "12.50" gives "12.5".
     */
    public static String formatNumber(String number) {
        if (isEmpty(number)) return "0";
        try {
            BigDecimal value = new BigDecimal(number.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatNumber(float number) {
        return formatNumber(String.valueOf(number));
    }
}
