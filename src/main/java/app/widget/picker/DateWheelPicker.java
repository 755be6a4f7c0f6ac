/*
 * Keeps the picked date as three ints and mirrors it on three NumberPicker wheels that addWheels
 * builds when the dialog shows. A change on any wheel reads all three wheel values back, then
 * updateWheels clamps the date into the range and narrows each wheel's bounds to match. submit
 * reports the stored fields when OK is pressed. The range and selection setters only store values,
 * so they take effect when the wheels are next built.
 */
package app.widget.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels inside a date range. Months are 1-based. The pick is reported as
 * strings, month and day zero-padded to two digits ("2024", "05", "07").
 */
public class DateWheelPicker extends WheelPickerDialog {

    /**
     * Range start; the year defaults to fifty years before today, the month and day to January 1.
     */
    private int startYear;
    private int startMonth = 1;
    private int startDay = 1;
    /**
     * Range end, defaulting to December 31 fifty years after today.
     */
    private int endYear;
    private int endMonth = 12;
    private int endDay = 31;
    /**
     * Current pick with a 1-based month; it starts at today and is rewritten by every wheel
     * change.
     */
    private int year;
    private int month;
    private int day;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    /**
     * Created in addWheels and null before then, so updateWheels can only run after the wheels
     * exist.
     */
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnDatePickListener listener;

    /**
     * Reads today once; a date outside the default hundred-year span is clamped later by
     * updateWheels.
     */
    public DateWheelPicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        startYear = year - 50;
        endYear = year + 50;
    }

    /**
     * month is 1-based; the values are stored as given and used from the next updateWheels on.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * Nothing is checked here; updateWheels later caps the day at the month's length and clamps
     * the date into the range.
     */
    public void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Units shown after the numbers, e.g. "年", "月", "日"; null shows none.
     */
    public void setLabels(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    // The wheels show whole numbers with their own spacing and divider; these settings are kept
    // only as values callers may set.

    public void setDividerVisible(boolean visible) {
    }

    public void setDividerColors(int color, int backgroundColor) {
    }

    public void setIntegerOnly(boolean integerOnly) {
    }

    public void setItemPadding(int padding) {
    }

    public void setLongPressEnabled(boolean enabled) {
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        // Only month and day are zero-padded, so a year shows as 2024 followed by its unit, and
        // May shows as 05.
        yearWheel.setFormatter(value -> label(value, false, yearLabel));
        monthWheel.setFormatter(value -> label(value, true, monthLabel));
        dayWheel.setFormatter(value -> label(value, true, dayLabel));
        // One listener serves all three wheels and reads every wheel back rather than using only
        // newValue, so a year change keeps the chosen month and day before they are re-clamped.
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            year = yearWheel.getValue();
            month = monthWheel.getValue();
            day = dayWheel.getValue();
            // The bounds must be redone after each change because the day limit depends on year
            // and month, e.g. moving from March 31 to February of 2023 cuts the day to 28.
            updateWheels();
        };
        yearWheel.setOnValueChangedListener(changed);
        monthWheel.setOnValueChangedListener(changed);
        dayWheel.setOnValueChangedListener(changed);
        // Zero width with weight 1 splits the row into three equal columns.
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Sets the first bounds and values; until this call the wheels still have NumberPicker's
        // default range.
        updateWheels();
    }

    /**
     * Clamps the date into the range and sets each wheel's bounds for the chosen year and month.
     */
    private void updateWheels() {
        // Dates are encoded as yyyymmdd numbers so that one comparison orders them: 2024-05-07
        // becomes 20240507.
        long start = startYear * 10000L + startMonth * 100 + startDay;
        long end = endYear * 10000L + endMonth * 100 + endDay;
        // Capped before encoding, so an over-long day such as 31 in April is compared as 30.
        day = Math.min(day, daysInMonth(year, month));
        long date = year * 10000L + month * 100 + day;
        // An out-of-range date snaps to the nearer end of the range as a whole, not field by
        // field.
        if (date < start) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (date > end) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        // Months and days are only restricted in the boundary year and month; e.g. with a start of
        // 2020-03-15, year 2020 offers months 3 to 12, and March of that year offers days 15
        // onward.
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? endDay : daysInMonth(year, month);
        setRange(yearWheel, startYear, endYear, year);
        setRange(monthWheel, minMonth, maxMonth, month);
        // The extra min keeps an end day such as 31 from going past the end of a shorter month.
        setRange(dayWheel, minDay, Math.min(maxDay, daysInMonth(year, month)), day);
    }

    @Override
    public void submit() {
        // Nothing is sent without a listener; Locale.US keeps the padded digits in ASCII.
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year),
                    String.format(Locale.US, "%02d", month), String.format(Locale.US, "%02d", day));
        }
    }

    private static String label(int value, boolean padded, String unit) {
        String text = padded ? String.format(Locale.US, "%02d", value) : String.valueOf(value);
        return unit == null ? text : text + unit;
    }

    /**
     * clear() drops the current time fields so only the given year and month decide the maximum;
     * month goes back to Calendar's 0-based form, and February 2024 gives 29.
     */
    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
