/*
 * Shows a data board made of three headline figures and two line charts, all filled from one
 * DataBoardBean. A refresh through fresh asks the presenter for data, and the presenter answers by
 * calling databoardBack. That method sets the text views and hands each list to its draw method.
 * Both draw methods turn list positions into chart x values and share initLineChart, initXAxis and
 * initLineDataSet for styling. The same list must therefore reach both the chart entries and the
 * marker and axis formatters, which read items back by index.
 */
package com.brarotia.insite.ui.main.home.board;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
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
import com.brarotia.insite.mvp.control.main.home.board.BoardControl;
import com.brarotia.insite.mvp.impl.main.home.board.DataBoardPresentImpl;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.widget.chart.MarkerViews;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataBoardFragment extends BrarotiaFragment<DataBoardPresentImpl> implements BoardControl.MyView {

    @BindView(R.id.money_signed_porject_month)
    TextView tvMoneySignedPorjectMonth;
    @BindView(R.id.month_signed_project)
    TextView tvMonthSignedProject;
    @BindView(R.id.count_working_project)
    TextView tvCountWorkingProject;
    @BindView(R.id.performance_trend)
    LineChart lvPerformanceTrend;
    @BindView(R.id.new_order_trend)
    LineChart lvNewOrderTrend;
    /**
     * Filled in initData with the twelve labels "1月" to "12月", in month order.
     */
    ArrayList<String> monthList = new ArrayList<>();

    @Override
    public void initPresent() {
        mPresent = new DataBoardPresentImpl();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_data_board;
    }

    @Override
    public void initView() {
        // Binds this fragment as the presenter's view so that databoardBack can be called on it;
        // the second argument is passed as null.
        mPresent.initPresenter(this, null);
    }

    public int getTitleTop() {
        // getDimension returns pixels for dp_60, and the cast drops the fraction, so 157.5 becomes
        // 157.
        return (int) getResources().getDimension(R.dimen.dp_60);
    }

    @Override
    public void initData() {
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
        }

    }

    @Override
    public void fresh(boolean isRefresh) {
        // The base class runs first; then the presenter loads the board, and its answer arrives
        // later in databoardBack.
        super.fresh(isRefresh);
        mPresent.databoard(isRefresh);
    }

    @Override
    public void databoardBack(DataBoardBean bean) {
        tvMoneySignedPorjectMonth.setText(StringUtils.doubleTrans(bean.thisMonthNewContractMoney));
        tvMonthSignedProject.setText(bean.thisMonthNewProjectNum);
        tvCountWorkingProject.setText(bean.constructionProjectNum);

        // Each chart is styled again and given new data on every response.
        drawPerformanceTrend(bean.contractMoneys);
        drawNewOrderTrend(bean.projectNums);


    }


    private void drawPerformanceTrend(List<DataBoardBean.ContractMoneysBean> list) {
        int color = getResources().getColor(R.color.color_orange_fe6a30);
        Drawable drawable = getResources().getDrawable(R.drawable.fade_66fe6a30_00fe6a30);
        List<Entry> entries = new ArrayList<Entry>();

        // Each entry's x is its list index, so x = 0 is the first item; the marker and the x axis
        // formatter rely on this to look the item up again with list.get.
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i, list.get(i).value));
        }
        // A null label leaves the data set unnamed; initLineChart also sets the legend form to
        // EMPTY.
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        initLineDataSet(lineDataSet, color, drawable);

        LineData lineData = new LineData(lineDataSet);
        initLineChart(lvPerformanceTrend, color, R.drawable.drawable_fe6a30_90, R.string.s_month_f_ten_thousand_yuan, list);

        lvPerformanceTrend.setData(lineData);

    }

    private void drawNewOrderTrend(List<DataBoardBean.ContractMoneysBean> list) {
        int color = getResources().getColor(R.color.color_blue_000ab3);
        Drawable drawable = getResources().getDrawable(R.drawable.fade_66000ab3_00000ab3);
        List<Entry> entries = new ArrayList<Entry>();

        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i, list.get(i).value));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        initLineDataSet(lineDataSet, color, drawable);

        LineData lineData = new LineData(lineDataSet);
        initLineChart(lvNewOrderTrend, color, R.drawable.bg_blue_000ab3_90, R.string.s_month_f_count, list);

        lvNewOrderTrend.setData(lineData);

    }

    private void initLineChart(LineChart lineChart, int color, int drawableId, int formatStr, List<DataBoardBean.ContractMoneysBean> list) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(true);
        // A 300 ms Y animation makes the line rise on each load, while an X animation of 0 shows
        // all points at once.
        lineChart.animateY(300);
        lineChart.animateX(0);
        lineChart.setTouchEnabled(true);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.EMPTY);

        //description
        lineChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        // A friction near 1 lets a fling keep scrolling for a long time before it stops.
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setHighlightPerTapEnabled(true);// 是否在点击的时候高亮
        lineChart.setHighlightPerDragEnabled(true);// 是否在拖动时突出显示值

        //自定义位置
        MarkerViews mMarkerView = new MarkerViews(mContext, R.layout.remark_data_board, lineChart);
        // 将图表的项目标识到图表中
        mMarkerView.setChartView(lineChart);

        // pos is used as an index into list, which matches the entry's x because entries were
        // built from list in order.
        mMarkerView.setListener(new MarkerViews.RemarkTextInPositionListener() {
            @Override
            public void setText(TextView tvContent, ImageView imageView, int pos) {
                DataBoardBean.ContractMoneysBean contractMoney = list.get(pos);
                imageView.setImageResource(drawableId);
                // The marker shows the month, read from the item's year field as "yyyy-MM" and
                // printed as "M", and the value passed through doubleTrans, both inserted into the
                // formatStr string resource.
                tvContent.setText(getString(formatStr, TimeUtil.formatStr(list.get(pos).year, "yyyy-MM", "M"), StringUtils.doubleTrans(contractMoney.value)));
            }
        });
        lineChart.setMarker(mMarkerView);

        XAxis xAxis = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        initXAxis(xAxis, color);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(false);
        // Starting the left axis at 0 keeps the fill anchored to the bottom even when all values
        // are high.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setZeroLineColor(color);
        leftAxis.setTextSize(10);
        leftAxis.setTextColor(getResources().getColor(R.color.color_gray_b9b2b0));

        // Only the left axis shows values.
        rightAxis.setEnabled(false);


        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float is cast to int before the modulo, so labels wrap around the list; with
                // 12 items, x = 13 reads item 1.
                return getString(R.string.s_month, TimeUtil.formatStr(list.get((int) value % list.size()).year, "yyyy-MM", "M"));
            }
        });

    }

    protected void initXAxis(XAxis xAxis, int color) {

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴坐标在底边

        // vertical grid lines
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.color_gray_b9b2b0));
        // A minimum of 0 matches the first entry's x, so the axis starts at the first list item.
        xAxis.setAxisMinimum(0f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGridColor(color);
        // With grid lines off, the dash pattern and grid color set above show only if this is
        // switched on.
        xAxis.setDrawGridLines(false);

        //X轴坐标数值
        xAxis.setLabelCount(11, false);
        xAxis.setXOffset(0.5f);


    }

    private void initLineDataSet(LineDataSet lineDataSet, int color, Drawable drawable) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);

        // Circles are off, so the circle color set above has no visible effect unless this is
        // turned on.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);

        lineDataSet.setFormSize(15.f);//图例的大小
        // Values are not drawn, so the "万" formatter below matters only if drawing is turned on;
        // it would print 12.5 as "12.5万".
        lineDataSet.setDrawValues(false);
        lineDataSet.setFillDrawable(drawable);

        lineDataSet.setMode(LineDataSet.Mode.LINEAR);

        // Highlight lines are off, so a highlighted point is shown only by the marker view.
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + "万";
            }
        });
    }

    private float formatFloat(float value) {
        // new BigDecimal(float) takes the float's exact binary value before rounding half up to
        // two places, so 1.005f, stored as 1.00499999…, becomes 1.0, while 2.346f becomes 2.35.
        BigDecimal bg = new BigDecimal(value);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

}
