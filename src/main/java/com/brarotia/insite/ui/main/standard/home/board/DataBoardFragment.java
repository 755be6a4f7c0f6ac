/*
 * Shows a data board of three counters and two line charts, filled from a DataBoardBean.
 * initPresent creates the DataBoardPresenter and attaches this fragment to it, retryLoad asks it
 * to load, and the presenter answers through showDataBoard. That method writes the counters and
 * hands each list to a bind method. Each bind method turns the beans into entries whose x is the
 * list index, styles the data set, configures the chart and its marker, then sets the data. The
 * chart callbacks keep the same list, so axis labels and markers map an x value back to its bean
 * by index.
 */
package com.brarotia.insite.ui.main.standard.home.board;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.home.DataBoardBean;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.widget.chart.MarkerViews;

import app.util.StringUtils;
import app.util.TimeUtils;
import contract.home.board.DataBoardContract;
import app.main.standard.board.DataBoardPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataBoardFragment extends BrarotiaFragment<DataBoardPresenter> implements DataBoardContract.View2 {
    /**
     * These five views are assigned by DataBoardFragment_ViewBinding and set back to null when it
     * unbinds, so they can only be used between binding and unbind.
     */
    @BindView(R.id.new_order_trend)
    public LineChart lvNewOrderTrend;
    @BindView(R.id.performance_trend)
    public LineChart lvPerformanceTrend;
    @BindView(R.id.count_working_project)
    public TextView tvCountWorkingProject;
    @BindView(R.id.money_signed_porject_month)
    public TextView tvMoneySignedPorjectMonth;
    @BindView(R.id.month_signed_project)
    public TextView tvMonthSignedProject;

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public DataBoardFragment() {
        this(null);
    }

    public DataBoardFragment(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_data_board;
    }

    @Override
    public void showDataBoard(DataBoardBean data) {
        // Only the contract money goes through StringUtils.formatNumber; the two project counts
        // are handed to setText as they arrive.
        tvMoneySignedPorjectMonth.setText(StringUtils.formatNumber(data.thisMonthNewContractMoney));
        tvMonthSignedProject.setText(data.thisMonthNewProjectNum);
        tvCountWorkingProject.setText(data.constructionProjectNum);
        // The performance chart gets contractMoneys and the new order chart gets projectNums, and
        // both lists are read as ContractMoneysBean.
        bindPerformanceTrend(data.contractMoneys);
        bindNewOrderTrend(data.projectNums);
    }

    @Override
    public void retryLoad(boolean isVisible) {
        // The base class runs first, then the presenter reloads; presenter is only set in
        // initPresent, so that must have run before any retry.
        super.retryLoad(isVisible);
        presenter.loadDataBoard(isVisible);
    }

    public ArrayList<String> monthLabels = new ArrayList<>();

    @Override
    public void initData() {
        for (int i = 1; i < 13; i++)
            monthLabels.add(i + "月");
    }

    @Override
    public void initPresent() {
        presenter = new DataBoardPresenter();
        // Attaches this fragment as the view that receives showDataBoard; the second argument is
        // passed as null.
        presenter.getView(this, null);
    }

    @Override
    public void initView() {
        // This placeholder shows until showDataBoard calls setData, for example before the first
        // load returns.
        lvNewOrderTrend.setNoDataText(getString(R.string.no_chart_data));
        lvPerformanceTrend.setNoDataText(getString(R.string.no_chart_data));
    }

    public int getChartMinHeight() {
        return (int) getResources().getDimension(R.dimen.dp_60);
    }

    private float roundToTwoDecimals(float val) {
        BigDecimal bd = new BigDecimal(val);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private void bindNewOrderTrend(List<DataBoardBean.ContractMoneysBean> data) {
        List<Entry> entryValues = new ArrayList<>();
        // Entry x is the index i, so for twelve items x runs 0 to 11, and the axis formatter and
        // marker can read data.get(x) back.
        for (int i = 0; i < data.size(); i++) {
            entryValues.add(new Entry(i, data.get(i).value));
        }
        LineDataSet dataSet = new LineDataSet(entryValues, null);
        styleLineDataSet(dataSet, getResources().getColor(R.color.color_blue_000ab3), getResources().getDrawable(R.drawable.fade_66000ab3_00000ab3));
        LineData lineData = new LineData(dataSet);
        // The chart is configured before setData, so the data lands on an already styled chart.
        setupLineChart(lvNewOrderTrend, getResources().getColor(R.color.color_blue_000ab3), R.drawable.bg_blue_000ab3_90, R.string.s_month_f_count, data);
        lvNewOrderTrend.setData(lineData);
    }

    /**
     * 签单业绩趋势
     */
    private void bindPerformanceTrend(List<DataBoardBean.ContractMoneysBean> data) {
        List<Entry> entryValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entryValues.add(new Entry(i, data.get(i).value));
        }
        LineDataSet dataSet = new LineDataSet(entryValues, null);
        styleLineDataSet(dataSet, getResources().getColor(R.color.color_orange_fe6a30), getResources().getDrawable(R.drawable.fade_66fe6a30_00fe6a30));
        LineData lineData = new LineData(dataSet);
        // Same steps as bindNewOrderTrend, with the orange color and fill, the orange marker image
        // and the ten-thousand-yuan format string.
        setupLineChart(lvPerformanceTrend, getResources().getColor(R.color.color_orange_fe6a30), R.drawable.drawable_fe6a30_90, R.string.s_month_f_ten_thousand_yuan, data);
        lvPerformanceTrend.setData(lineData);
    }

    public void configureXAxis(XAxis xAxis, int colorResId) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.color_gray_b9b2b0));
        // Starting the axis at 0 puts the first entry, x 0, at the left edge.
        xAxis.setAxisMinimum(0f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGridColor(colorResId);
        xAxis.setDrawGridLines(false);
        // Asks for about 11 labels without forcing the count, so the library may place fewer than
        // twelve.
        xAxis.setLabelCount(11, false);
        xAxis.setXOffset(0.5f);
    }

    private void setupLineChart(LineChart lineChart, int colorResId, int selectDrawableId, int formatTextId, List<DataBoardBean.ContractMoneysBean> data) {
        // Tap and drag highlighting stay on while X and Y scaling and double-tap zoom are off, so
        // touches select points and show the marker but do not zoom.
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(true);
        lineChart.animateY(300);
        lineChart.animateX(0);
        lineChart.setTouchEnabled(true);
        lineChart.getLegend().setForm(Legend.LegendForm.EMPTY);
        lineChart.getDescription().setEnabled(false);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setHighlightPerDragEnabled(true);

        // The marker uses the fragment's context field, and its listener fills the text and image
        // for the highlighted point.
        MarkerViews mv = new MarkerViews(context, R.layout.remark_data_board, lineChart);
        mv.setChartView(lineChart);
        mv.setListener(new MarkerViews.ContentListener() {
            @Override
            public void updateContent(TextView tvContent, ImageView imageview, int position) {
                // position indexes the same list the entries were built from; the month label
                // comes from the bean's year field, as it does on the x axis.
                DataBoardBean.ContractMoneysBean item = data.get(position);
                imageview.setImageResource(selectDrawableId);
                tvContent.setText(getString(formatTextId, TimeUtils.formatDate(data.get(position).year, "yyyy-MM", "M"), StringUtils.formatNumber(item.value)));
            }
        });
        lineChart.setMarker(mv);

        XAxis xAxis = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();

        configureXAxis(xAxis, colorResId);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(false);
        // The y axis starts at zero, so a series of small values is not stretched from its own
        // minimum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setZeroLineColor(colorResId);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_gray_b9b2b0));
        rightAxis.setEnabled(false);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates the axis value, and because the axis starts at 0 the modulo
                // keeps the index inside the list; for example, 12.0 with 12 items reads index 0.
                return getString(R.string.s_month,
                        TimeUtils.formatDate(data.get((int) value % data.size()).year, "yyyy-MM", "M"));
            }
        });
    }

    /**
     * colorResId receives a color already resolved by getResources().getColor, and it tints both
     * the line and the circles.
     */
    private void styleLineDataSet(LineDataSet dataSet, int colorResId, Drawable selectDrawable) {
        dataSet.setColor(colorResId);
        dataSet.setCircleColor(colorResId);
        dataSet.setLineWidth(1f);
        // Circles, value labels and highlight lines are off, so the chart shows a bare line over
        // the gradient fill.
        dataSet.setDrawCircles(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(true);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15f);
        dataSet.setDrawValues(false);
        dataSet.setFillDrawable(selectDrawable);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + "万";
            }
        });
    }
}
