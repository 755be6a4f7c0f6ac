/*
 * Compound row that inflates a title, a value text and an optional right arrow. It configures them
 * from XML attributes of the ItemSelect styleable and exposes the value text for reading and
 * writing.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.widget.RequiredTextView;
import com.brarotia.insite.R;

public class ItemSelect extends LinearLayout {
    public Context context;
    public RequiredTextView titleView;
    public TextView valueText;
    public ImageView arrowView;

    public ItemSelect(Context context) {
        this(context, null);
    }

    public ItemSelect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.item_select, this);
        titleView = findViewById(R.id.item_title);
        valueText = findViewById(R.id.item_text);
        arrowView = findViewById(R.id.item_arrow);

        // The numeric indexes are positions in the ItemSelect styleable array, so reordering that
        // array changes which attribute each call reads.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ItemSelect);
        // 标题设置
        titleView.setPrefix(typedArray.getBoolean(2, false));
        titleView.setTextColor(typedArray.getColor(8, getResources().getColor(R.color.color_gray_a6a19f)));
        titleView.setText(typedArray.getString(7));
        // 输入文字、占位文字设置
        valueText.setHint(typedArray.getString(0));
        valueText.setHintTextColor(typedArray.getColor(1, getResources().getColor(R.color.color_gray_a6a19f)));
        valueText.setTextColor(typedArray.getColor(5, getResources().getColor(R.color.color_black_131212)));
        valueText.setGravity(typedArray.getInteger(6, Gravity.LEFT));
        // 右箭头资源设置
        if (typedArray.getBoolean(3, true)) {
            arrowView.setVisibility(VISIBLE);
            arrowView.setImageResource(typedArray.getResourceId(4,
                    R.mipmap.arrow_bg_white_gray_right));
        } else {
            arrowView.setVisibility(GONE);
        }
        // Recycling must come after the last read, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
    }

    /**
     * 获取文字的长度
     */
    public int getTextLength() {
        // Counts only the entered text; a hint shown in an empty field gives 0.
        return valueText.getText().length();
    }

    /**
     * 获取文字的值
     */
    public String getValue() {
        return valueText.getText().toString();
    }

    public void setText(String value) {
        valueText.setText(value);
    }
}
