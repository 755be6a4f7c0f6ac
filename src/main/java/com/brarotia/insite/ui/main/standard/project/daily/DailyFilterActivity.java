/*
 * Lets the user edit a filter for the daily list and hands it back to the caller as a result. The
 * DailyPageRequest arrives as the "params_data" extra and is copied into the creator field, two
 * date fields and a three-way sync choice. On confirm or reset it is rebuilt from those views and
 * returned under the same key with RESULT_OK. Date fields are filled through a date picker, and
 * confirm is refused when the start date is later than the end date.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.util.StringUtils;
import app.util.TimeUtils;
import app.presenter.order.OrderFilterPresenter;
import app.picker.PickerDialogs;
import app.toast.CustomerToast;
import contract.order.OrderPlaceholderContract;

public class DailyFilterActivity extends BrarotiaActivity<OrderFilterPresenter> implements OrderPlaceholderContract.View2 {

    @BindView(R.id.creator)
    public EditText etCreator;
    @BindView(R.id.create_start)
    public TextView tvCreateStart;
    @BindView(R.id.create_end)
    public TextView tvCreateEnd;
    @BindView(R.id.daily_all)
    public RadioButton rbDailyAll;
    @BindView(R.id.daily_sync)
    public RadioButton rbDailySync;
    @BindView(R.id.daily_not_sync)
    public RadioButton rbDailyNotSync;

    /**
     * Filter shared between prefill and rebuild; it is null when the caller sent none, and
     * createData then creates it.
     */
    public DailyPageRequest request;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_daily_filter;
    }

    @Override
    public void initPresent() {
        mPresenter = new OrderFilterPresenter();
        setTitleText(R.string.condition_query);
    }

    @Override
    public void initView() {
        request = getIntent().getParcelableExtra("params_data");
        analysisData();
    }

    @Override
    public void initData() {

    }

    /**
     * Maps dailyAppletsShow "0" to not synced, "1" to synced, and any other value, null included,
     * to all. With no request the views keep their layout state.
     */
    private void analysisData() {
        if (request != null) {
            etCreator.setText(request.creatorName);
            tvCreateStart.setText(request.startDate);
            tvCreateEnd.setText(request.endDate);
            if (StringUtils.isEqual(request.dailyAppletsShow, "0")) {
                rbDailyNotSync.setChecked(true);
            } else if (StringUtils.isEqual(request.dailyAppletsShow, "1")) {
                rbDailySync.setChecked(true);
            } else {
                rbDailyAll.setChecked(true);
            }
        }
    }

    /**
     * Empty texts become null so an unset criterion is not sent. Returns false after a toast when
     * both dates are set and start is after end. By then creator and dates are already written,
     * while the sync value and page number keep their earlier values.
     */
    private boolean createData() {
        if (request == null) {
            request = new DailyPageRequest();
        }
        if (!StringUtils.isEmpty(etCreator.getText().toString()))
            request.creatorName = etCreator.getText().toString();
        else request.creatorName = null;
        if (!StringUtils.isEmpty(tvCreateStart.getText().toString()))
            request.startDate = tvCreateStart.getText().toString();
        else request.startDate = null;
        if (!StringUtils.isEmpty(tvCreateEnd.getText().toString()))
            request.endDate = tvCreateEnd.getText().toString();
        else request.endDate = null;
        if (request.startDate != null && request.endDate != null) {
            // The comparison is strict, so equal start and end dates pass.
            if (TimeUtils.toMillis(request.startDate) > TimeUtils.toMillis(request.endDate)) {
                CustomerToast.showShortToast(this, getString(R.string.error_create_start_time_above_end_time));
                return false;
            }
        }
        if (rbDailyNotSync.isChecked()) {
            request.dailyAppletsShow = "0";
        }else if (rbDailySync.isChecked()) {
            request.dailyAppletsShow = "1";
        }else {
            request.dailyAppletsShow = null;
        }
        // Each rebuilt filter starts again from page 1.
        request.pageNum = 1;
        return true;
    }

    @OnClick({R.id.create_start, R.id.create_end})
    public void clickDataTextView(TextView view) {
        String text = view.getText().toString();
        // Text that splits on hyphens into three parts seeds the picker with those numbers. An
        // empty field splits into one part, so the picker opens at the values from
        // TimeUtils.getYear, getMonth and getDay. Non-numeric parts make Integer.valueOf throw.
        String[] s = text.split("-");
        if (s.length == 3) {
            PickerDialogs.showDatePicker(this, Integer.valueOf(s[0]), Integer.valueOf(s[1]), Integer.valueOf(s[2]), (year, month, day) -> {
                // Written without padding, in the same year-month-day order that the split above
                // reads back on the next click.
                String date = String.format("%s-%s-%s", year, month, day);
                view.setText(date);
            });
        } else {
            PickerDialogs.showDatePicker(this, TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay(), (year, month, day) -> {
                String date = String.format("%s-%s-%s", year, month, day);
                view.setText(date);
            });
        }
    }

    @OnClick(R.id.filter_reset)
    public void clickFilterReset(View view) {
        etCreator.setText("");
        tvCreateStart.setText("");
        tvCreateEnd.setText("");
        rbDailyAll.setChecked(true);
        // With the dates cleared the order check is skipped, so createData returns true and its
        // result can be ignored.
        createData();
        Intent intent = new Intent();
        intent.putExtra("params_data", request);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @OnClick(R.id.filter_ok)
    public void clickFilterOK(View view) {
        // If the check fails, the screen stays open and nothing is returned.
        if (!createData()) return;
        Intent intent = new Intent();
        request.pageNum = 1;
        intent.putExtra("params_data", request);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
