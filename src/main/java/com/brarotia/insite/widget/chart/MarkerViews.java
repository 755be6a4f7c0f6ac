/*
 * Chart marker for a LineChart. On each highlight it finds the entry's position in the chart's
 * first data set and hands the marker's text and image views to an optional listener to fill. It
 * then positions itself centered above the point.
 */
package com.brarotia.insite.widget.chart;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.brarotia.insite.R;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerViews extends MarkerView {

    public LineChart chart;
    public ImageView imageView;
    public TextView contentView;
    public ContentListener listener;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public MarkerViews(Context context, int layoutResource, LineChart chart) {
        super(context, layoutResource);
        this.chart = chart;
        imageView = findViewById(R.id.image);
        contentView = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only the first data set is consulted, and it must be a LineDataSet or the cast fails.
        DataSet dataSet = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
        highlight.getX();
        // The position within that data set is what the listener receives, not the x value.
        int entryIndex = dataSet.getEntryIndex(e);
        dataSet.getEntryForIndex(entryIndex);
        // With no listener set, the marker keeps whatever content its views already hold.
        if (listener != null){
            listener.updateContent(contentView, imageView, entryIndex);
        }

        // The superclass call comes after the listener updates, so the marker is measured with the
        // new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height places the marker centered
        // horizontally, directly above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setListener(ContentListener listener){
        this.listener = listener;
    }

    /**
     * Implemented by callers to fill the marker's views for the entry at the given index.
     */
    public interface ContentListener {
        void updateContent(TextView contentView, ImageView imageView, int index);

    }
}
