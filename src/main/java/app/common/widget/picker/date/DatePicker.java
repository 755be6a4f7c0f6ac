package app.common.widget.picker.date;

import android.app.Activity;

import app.widget.picker.DateWheelPicker;

/**
 * Date wheel picker under the names of its older API: setSelectedItem, setCanLoop and the title
 * and menu colours. Its listeners are DateWheelPicker listeners.
 */
public class DatePicker extends DateWheelPicker {

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedDate(year, month, day);
    }

    public void setCanLoop(boolean canLoop) {
        setLoopEnabled(canLoop);
    }

    public void setSelectedTextColor(int color) {
        setTextColors(color, color);
    }

    // The default Cancel/OK footer and the NumberPicker wheels have their own look; these
    // settings are kept only as values callers may set.

    public void setTextStyleEnabled(boolean enabled) {
    }

    public void setItemSpacing(int spacing) {
    }

    public void setMenuBackgroundColor(int color) {
    }

    public void setMenuTextColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setTitleBackgroundColor(int color) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public interface OnDatePickListener extends DateWheelPicker.OnDatePickListener {
    }

    public interface OnDatePickedListener extends DateWheelPicker.OnDatePickListener {
    }
}
