package app.feature.common.helper.view.dialog.common.date.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

/**
 * The system date picker dialog, with months counted from 1.
 */
public class DatePickerDialogs {

    /**
     * Opens on year-month-day (month 1 to 12) and reports the date the user sets, month again 1 to 12.
     */
    public static void showDatePicker(Activity activity, int year, int month, int day, OnDateSetListener listener) {
        new DatePickerDialog(activity, (view, y, m, d) -> listener.onDateSet(y, m + 1, d), year, month - 1, day).show();
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }
}
