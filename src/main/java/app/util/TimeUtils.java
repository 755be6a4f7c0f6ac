package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Current time, date parts and date text conversion. Several names do the same job because the
 * callers use each of them: now, currentTime, currentTimeMillis, getCurrentTime, getTimestamp and
 * timestamp all give the current time in milliseconds.
 */
public class TimeUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static long currentTime() {
        return now();
    }

    public static long getCurrentTime() {
        return now();
    }

    public static long getTimestamp() {
        return now();
    }

    public static long timestamp() {
        return now();
    }

    /**
     * The current time in milliseconds as text, e.g. "1700000000000".
     */
    public static String getCurrentTimeString() {
        return String.valueOf(now());
    }

    public static String currentTimeString() {
        return getCurrentTimeString();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentYear() {
        return getYear();
    }

    public static int getCurrentMonth() {
        return getMonth();
    }

    public static int getCurrentDay() {
        return getDay();
    }

    public static int currentYear() {
        return getYear();
    }

    public static int currentMonth() {
        return getMonth();
    }

    public static int currentDay() {
        return getDay();
    }

    /**
     * The current time in the given pattern, e.g. "yyyy.MM.dd".
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Rewrites a date text from one pattern to another: ("2020-05-06", "yyyy-MM-dd",
     * "yyyy.MM.dd") gives "2020.05.06". Text that does not parse is returned unchanged.
     */
    public static String convert(String value, String fromPattern, String toPattern) {
        if (StringUtils.isEmpty(value)) return value;
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    public static String convertFormat(String value, String fromPattern, String toPattern) {
        return convert(value, fromPattern, toPattern);
    }

    public static String formatDate(String value, String fromPattern, String toPattern) {
        return convert(value, fromPattern, toPattern);
    }

    public static String formatTime(String value, String fromPattern, String toPattern) {
        return convert(value, fromPattern, toPattern);
    }

    public static String format(String value, String fromPattern, String toPattern) {
        return convert(value, fromPattern, toPattern);
    }

    /**
     * A duration in milliseconds as whole seconds: 59500 gives "59".
     */
    public static String formatSeconds(int millis) {
        return String.valueOf(millis / 1000);
    }

    /**
     * Milliseconds of a date text in the given pattern; 0 when it does not parse.
     */
    public static long toMillis(String value, String pattern) {
        if (StringUtils.isEmpty(value)) return 0;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date.
     */
    public static long toMillis(String value) {
        return toMillis(value, DATE_PATTERN);
    }

    public static long parseToMillis(String value) {
        return toMillis(value, DATE_PATTERN);
    }

    /**
     * Whole days from start to end, both "yyyy-MM-dd": 2020-05-01 to 2020-05-03 gives 2.
     */
    public static long daysBetween(String start, String end) {
        return Math.round((toMillis(end) - toMillis(start)) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
