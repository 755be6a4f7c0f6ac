/*
 * Two-text row that inflates a title and a content text. It sets their text, sizes and colors from
 * ItemTitleText attributes, and setText updates the content later.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotia.insite.R;

public class ItemTitleText extends LinearLayout {
    public Context context;
    public TextView titleView;
    public TextView textView;

    public ItemTitleText(Context context) {
        this(context, null);
    }

    public ItemTitleText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTitleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.item_title_text, this);
        titleView = findViewById(R.id.title);
        textView = findViewById(R.id.text);

        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ItemTitleText);
        // 标题设置
        titleView.setText(typedArray.getString(2));
        // The size attribute is read as a dimension resource id, defaulting to size_12, and
        // converted to a pixel value before setTextSize.
        titleView.setTextSize(getResources().getDimension(typedArray.getResourceId(4,
                R.dimen.size_12)));
        titleView.setTextColor(typedArray.getColor(0, getResources().getColor(R.color.color_gray_a6a19f)));
        // 右文字列表字体设置
        textView.setTextSize(getResources().getDimension(typedArray.getResourceId(1,
                R.dimen.size_12)));
        // Index 0 is also used for the title color, so one attribute colors both texts.
        textView.setTextColor(typedArray.getColor(0, getResources().getColor(R.color.color_gray_a6a19f)));
        typedArray.recycle();
    }

    /**
     * 显示内容
     */
    public void setText(String value) {
        textView.setText(value);
    }
}
