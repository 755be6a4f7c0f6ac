/*
 * Opens a looping date picker in one accent colour, limited to 2019-01-01 through 2050-12-31,
 * preselecting either today or a given date.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;

import app.util.TimeUtils;
import app.common.widget.picker.date.DatePicker;
import app.widget.util.DensityUtils;

public class DatePickerUtils {


    public static void showDatePicker(Activity activity, DatePicker.OnDatePickListener onDatePickListener) {
        showDatePickerAt(activity, TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay(), onDatePickListener);
    }

    public static void showDatePickerAt(Activity activity, int year, int month, int day, DatePicker.OnDatePickListener onDatePickListener) {
        //在构造方法中传入当前环境
        DatePicker picker = new DatePicker(activity);
        picker.setCanLoop(true);
        picker.setTextStyleEnabled(true);
        // Converts 10 dp to pixels for the device's screen density.
        picker.setItemSpacing(DensityUtils.dp2px(activity, 10)); //设置间距
        picker.setRangeEnd(2050, 12, 31); //设置最大时间
        picker.setRangeStart(2019, 1, 1); //设置最小时间
        picker.setSelectedTextColor(Color.parseColor("#FE6A30"));
        picker.setMenuBackgroundColor(Color.parseColor("#FE6A30"));
        picker.setMenuTextColor(Color.parseColor("#FE6A30"));
        picker.setDividerColor(Color.parseColor("#FE6A30"));
        picker.setTitleTextColor(Color.parseColor("#FE6A30"));
        picker.setTitleBackgroundColor(Color.parseColor("#FE6A30"));
        // If any of year, month or day is zero, nothing is preselected and the picker keeps its
        // own default; for example, (2030, 0, 15) selects nothing.
        if (!(year == 0 || month == 0 || day == 0))
            picker.setSelectedItem(year, month, day);//默认时间
        picker.setTopLineVisible(false);
        // The listener is attached before show, so the picker already has it when it opens.
        picker.setOnDatePickListener(onDatePickListener);
        picker.show();
    }

}
