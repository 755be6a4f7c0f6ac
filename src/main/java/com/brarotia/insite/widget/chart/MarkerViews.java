package com.brarotia.insite.widget.chart;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.brarotia.insite.R;

import g.j.b.a.f.m_2;
import g.j.b.a.f.o;
import g.j.b.a.i.d_2;
import g.j.b.a.p.g_2;

/**
 * Marker whose text and image are filled in by a ContentListener, which is given the entry's
 * index.
 */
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
        imageView = (ImageView) findViewById(R.id.image);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void a(Entry e, d_2 highlight) {
        m_2 dataSet = (o) chart.getLineData().a(0);
        highlight.c();
        // This index is what the listener receives.
        int entryIndex = dataSet.a(e);
        dataSet.b(entryIndex);
        // With no listener set, the content views keep whatever they last showed.
        if (listener != null){
            listener.updateContent(contentView, imageView, entryIndex);
        }

        // Content is updated before the super call runs.
        super.a(e, highlight);
    }

    @Override
    public g_2 getOffset() {
        // Integer halving: a marker 81 px wide gives -40 across and its full height upward.
        return new g_2(-(getWidth() / 2), -getHeight());
    }

    public void setListener(ContentListener listener){
        this.listener = listener;
    }

    public interface ContentListener {
        void updateContent(TextView contentView, ImageView imageView, int index);

    }
}
