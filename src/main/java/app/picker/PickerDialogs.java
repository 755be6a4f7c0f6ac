/*
 * Builds and shows three bottom wheel-picker dialogs: a three-level area picker over a StreetBean
 * tree, a year/month/day picker, and a single-column list picker. Each method follows the same
 * order. It creates the picker, inflates a titled header and an OK/Cancel footer, applies colours
 * and sizes from app resources, sets the preselection and listener, and calls show() last. OK
 * calls submit() and then dismiss(), while Cancel only dismisses. No state is kept between calls,
 * and each call builds a fresh picker bound to the given Activity.
 */
package app.picker;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.StreetBean;

import app.click.MultiClickListener;
import app.widget.picker.DateWheelPicker;
import app.widget.picker.OptionsPicker;
import app.widget.picker.SingleWheelPicker;
import app.widget.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PickerDialogs {

    /**
     * Shows a province, city and district picker over the nested areas tree. The second column
     * lists the children of the chosen first entry, and the third lists the children of the chosen
     * second entry. The caller's listener receives the three picked beans.
     */
    public static void showAreaPicker(Activity hostActivity, final List<StreetBean> areas, StreetBean province, StreetBean city, StreetBean district,
                                      OptionsPicker.OnOptionsPickListener<StreetBean, StreetBean, StreetBean> listener) {
        // 选项选择器
        final OptionsPicker picker = new OptionsPicker<>(hostActivity, new OptionsPicker.DataProvider() {
            @Override
            public boolean hasOnlyTwoLevels() {
                // Returning false gives three columns, so provideThirdLevel is consulted as well.
                return false;
            }

            @Override
            @NonNull
            public List<StreetBean> provideFirstLevel() {
                return areas;
            }

            @Override
            @NonNull
            public List<StreetBean> provideSecondLevel(int firstIndex) {
                // For example, firstIndex 2 yields the children of areas[2], which fill the second
                // column.
                return areas.get(firstIndex).children;
            }

            @Override
            @NonNull
            public List<StreetBean> provideThirdLevel(int firstIndex, int secondIndex) {
                // Two hops down: indices (2, 0) yield the children of the first child of areas[2].
                return areas.get(firstIndex).children.get(secondIndex).children;
            }

        });

        // 头部
        View headView = LayoutInflater.from(hostActivity).inflate(R.layout.picker_head_center, null);
        TextView title = headView.findViewById(R.id.title);
        title.setText(hostActivity.getString(R.string.select_cities));
        headView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) hostActivity.getResources().getDimension(R.dimen.dp_60)
        ));
        picker.setHeaderView(headView);

        // 底部
        View foot = LayoutInflater.from(hostActivity).inflate(R.layout.picker_footer, null);
        // OK submits the current wheels and then closes. Cancel closes without submitting, so the
        // listener is not reached from that button.
        foot.findViewById(R.id.ok).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                picker.submit();
                picker.dismiss();
            }
        });
        foot.findViewById(R.id.cancel).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                picker.dismiss();
            }
        });
        picker.setFooterView(foot);
        // 属性
        picker.setExternalSelect(true);// 外部搜索选择
        picker.setLoopEnabled(true);//可以循环获取数据
        // The preselection is all or nothing. If any of the three beans is null, setSelectedItem
        // is skipped entirely.
        if (province != null && city != null && district != null) {
            picker.setSelectedItem(province, city, district);
        }
        picker.setShadowColor(hostActivity.getResources().getColor(R.color.trans));// 画布阴影
        picker.setOffset(0, 0);  // 上下偏移
        picker.setOutsideTouchEnabled(false);// 外部空间点击监听
        picker.setOnOptionsPickListener(listener);// 选中回调
        // The content height is the dp_184_5 dimension converted to pixels, and the cast drops any
        // fraction.
        picker.setContentHeight((int) hostActivity.getResources().getDimension(R.dimen.dp_184_5));// 数据高度
        picker.setVisibleItemCount(3);  // 可见item
        picker.setLineColor(hostActivity.getResources().getColor(R.color.color_orange_fe6a30));// 线
        picker.setTextTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);//选中
        picker.setUnselectedTextColor(hostActivity.getResources().getColor(R.color.color_gray_a6a19f));// 非选中字体颜色
        picker.setLineSpacing(0.0F);  //  间距
        picker.setIndicatorColor(hostActivity.getResources().getColor(R.color.color_orange_fe6a30));// 指示线颜色
        picker.setTextColors(hostActivity.getResources().getColor(R.color.color_black_33), hostActivity.getResources().getColor(R.color.color_gray_a6a19f));//头部字体颜色
        // show() comes only after every setter above, so the dialog opens fully configured.
        picker.show();
    }

    /**
     * Shows a year/month/day wheel picker with a left-aligned header, a white header background,
     * rounded corners and divider lines. Zero in y, m or d means no preselection.
     */
    public static void showDatePicker(Activity hostActivity, int y, int m, int d, DateWheelPicker.OnDatePickListener listener) {


        // 时间选择器
        DateWheelPicker picker = new DateWheelPicker(hostActivity);

        // 头部
        View headView = LayoutInflater.from(hostActivity).inflate(R.layout.picker_head_left, null);
        TextView title = headView.findViewById(R.id.title);
        title.setText(hostActivity.getString(R.string.select_date));
        headView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) hostActivity.getResources().getDimension(R.dimen.dp_60)
        ));
        picker.setHeaderView(headView);

        // 底部
        View foot = LayoutInflater.from(hostActivity).inflate(R.layout.picker_footer, null);
        // The footer wiring is the same as in the area picker: OK submits and then dismisses, and
        // Cancel only dismisses.
        foot.findViewById(R.id.ok).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                picker.submit();
                picker.dismiss();
            }
        });
        foot.findViewById(R.id.cancel).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                picker.dismiss();
            }
        });
        picker.setFooterView(foot);
        // 属性
        picker.setShadowColor(hostActivity.getResources().getColor(R.color.trans));// 画布阴影
        picker.setOffset(0, 0);  // 上下偏移
        picker.setOutsideTouchEnabled(false);// 外部空间点击监听
        picker.setContentHeight((int) hostActivity.getResources().getDimension(R.dimen.dp_184_5));// 数据高度
        picker.setVisibleItemCount(3);  // 可见item
        // Unlike the other two pickers, this one sets an explicit indicator height from dp_3.
        picker.setIndicatorHeight((int) hostActivity.getResources().getDimension(R.dimen.dp_3));// 指示线高度
        picker.setLineColor(hostActivity.getResources().getColor(R.color.color_orange_fe6a30));// 线
        picker.setTextTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);//选中
        picker.setUnselectedTextColor(hostActivity.getResources().getColor(R.color.color_orange_fe6a30));// 非选中字体颜色
        picker.setLineSpacing(0.0F);  //  间距
        picker.setTextColors(hostActivity.getResources().getColor(R.color.color_orange_fe6a30),
                hostActivity.getResources().getColor(R.color.color_gray_a6a19f));//头部字体颜色
        picker.setHeaderBackgroundColor(hostActivity.getResources().getColor(R.color.white)); // 头部背景颜色
        picker.setCornerRadius((int) hostActivity.getResources().getDimension(R.dimen.dp_11)); // 圆角大小
        picker.setLabels(null, null, null);//时分秒单位
        picker.setDividerVisible(true);
        // The two divider colours are the gray_ee and white resources.
        picker.setDividerColors(hostActivity.getResources().getColor(R.color.color_gray_ee), hostActivity.getResources().getColor(R.color.white));
        picker.setIntegerOnly(true);//只允许整数
        picker.setLoopEnabled(true);// 循环
        // The item padding is 10dp converted to pixels through DensityUtils.
        picker.setItemPadding(DensityUtils.dpToPx(hostActivity, 10.0F));
        // The selectable span runs from (2019, 1, 1) to (2050, 12, 31). The start's month and day
        // of 1 show that months and days here count from 1.
        picker.setRangeEnd(2050, 12, 31);
        picker.setRangeStart(2019, 1, 1);
        // The selection is applied after the range has been set. If any part is zero the call is
        // skipped. For example, d = 0 leaves the selection unset even when y and m are valid.
        if (y != 0 && m != 0 && d != 0) {
            picker.setSelectedDate(y, m, d);
        }
        picker.setLongPressEnabled(false);//LongPress
        picker.setOnDatePickListener(listener);
        picker.show();
    }


    /**
     * Shows a one-column wheel over data with firstSelectIndex preselected. The index is passed on
     * unchecked, so callers should keep it within the bounds of data.
     */
    public static void showCompanyPicker(Activity hostActivity, int firstSelectIndex, ArrayList<String> data,
                                         SingleWheelPicker.OnItemPickListener listener) {
        // The picker receives the caller's list itself, and the listener is reported against its
        // entries.
        SingleWheelPicker picker = new SingleWheelPicker<>(hostActivity, data);

        // 头部
        View headView = LayoutInflater.from(hostActivity).inflate(R.layout.picker_head_center, null);
        TextView title = headView.findViewById(R.id.title);
        title.setText(hostActivity.getString(R.string.select_company_jj));
        headView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) hostActivity.getResources().getDimension(R.dimen.dp_60)
        ));
        picker.setHeaderView(headView);

        // 底部
        View foot = LayoutInflater.from(hostActivity).inflate(R.layout.picker_footer, null);
        foot.findViewById(R.id.ok).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                picker.submit();
                picker.dismiss();
            }
        });
        foot.findViewById(R.id.cancel).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                picker.dismiss();
            }
        });
        picker.setFooterView(foot);

        // The preselection is set right after the footer and before the styling calls, in contrast
        // to the other two methods.
        picker.setSelectedIndex(firstSelectIndex);

        // 杂项
        picker.listenBackKey(hostActivity);// 监听返回键

        // 属性
        picker.setExternalSelect(true);
        picker.setLoopEnabled(true);
        picker.setShadowColor(hostActivity.getResources().getColor(R.color.trans));// 画布阴影
        // Like the date picker, and unlike the area picker, this one sets a white header
        // background.
        picker.setHeaderBackgroundColor(hostActivity.getResources().getColor(R.color.white)); // 头部背景颜色
        picker.setOffset(0, 0);  // 上下偏移
        picker.setOutsideTouchEnabled(false);// 外部空间点击监听
        picker.setOnItemPickListener(listener);// 选中回调
        picker.setContentHeight((int) hostActivity.getResources().getDimension(R.dimen.dp_184_5));// 数据高度
        picker.setLineColor(hostActivity.getResources().getColor(R.color.color_orange_fe6a30));// 线
        picker.setTextTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);//选中
        // Unselected text uses gray_d9 here, where the area picker uses gray_a6a19f.
        picker.setUnselectedTextColor(hostActivity.getResources().getColor(R.color.color_gray_d9));// 非选中字体颜色
        picker.setLineSpacing(0.0F);  //  间距
        picker.setIndicatorColor(hostActivity.getResources().getColor(R.color.color_orange_fe6a30));// 指示线颜色
        picker.setTextColors(hostActivity.getResources().getColor(R.color.color_black_33), hostActivity.getResources().getColor(R.color.color_gray_d9));
        picker.show();
    }


}
