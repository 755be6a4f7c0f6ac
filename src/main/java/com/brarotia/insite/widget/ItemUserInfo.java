/*
 * User-info row in a RelativeLayout: a title, a value and an arrow, filled from ItemUserInfo XML
 * attributes. The setters change each part afterwards.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotia.insite.R;

public class ItemUserInfo extends RelativeLayout {
    public Context context;
    public TextView titleView;
    public TextView valueView;
    public ImageView arrowView;

    public ItemUserInfo(Context context) {
        this(context, null);
    }

    public ItemUserInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemUserInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.item_user_info, this);
        titleView = findViewById(R.id.item_text1);
        valueView = findViewById(R.id.item_text2);
        arrowView = findViewById(R.id.item_arrow);

        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ItemUserInfo);
        titleView.setText(typedArray.getString(1));
        valueView.setText(typedArray.getString(2));
        valueView.setTextColor(typedArray.getColor(3, getResources().getColor(R.color.black)));
        // The arrow is hidden by default. INVISIBLE still reserves its space, so the layout does
        // not shift when it is toggled.
        arrowView.setVisibility(typedArray.getBoolean(0, false) ? VISIBLE : INVISIBLE);
        typedArray.recycle();
    }

    public void setTextView1(String text) {
        titleView.setText(text);
    }

    public void setTextView2(String text) {
        valueView.setText(text);
    }

    /**
     * Takes a resolved color value, not a resource id.
     */
    public void setTextView2Color(int color) {
        valueView.setTextColor(color);
    }

    public void setArrowVisible(boolean visible) {
        // Uses INVISIBLE rather than GONE, matching the XML default, so the row width stays the
        // same.
        arrowView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
