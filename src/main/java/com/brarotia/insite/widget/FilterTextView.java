/*
 * A text view that switches its background between two drawables depending on whether its text is
 * empty. The resource ids are read from XML before the watcher is added. Text set from XML in the
 * super constructor therefore triggers no swap, and only later text changes do.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.StringUtils;
import com.brarotia.insite.R;

/**
 * 可设置有内容与无内容两种背景
 */
public class FilterTextView extends AppCompatTextView {

    Context mContext;
    int bgInputTextRes;//有输入时的背景换成资源图
    int bgNormalRes;//无输入时的背景换成资源图

    public FilterTextView(Context context) {
        this(context , null);
    }

    public FilterTextView(Context context, AttributeSet attrs) {
        // With a default style attribute of 0, the theme's textViewStyle is not consulted for this
        // view.
        this(context, attrs, 0);
    }

    public FilterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        init(context , attrs);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString())) {
                    //无值
                    if(0 != bgNormalRes) {
                        setBackground(mContext.getResources().getDrawable(bgNormalRes));
                    }
                }else{
                    //有值
                    if(0 != bgInputTextRes) {
                        setBackground(mContext.getResources().getDrawable(bgInputTextRes));
                    }
                }
            }
        });
    }


    private void init(Context context , AttributeSet attrs) {
        // Index 1 of the ItemMine styleable holds the empty-text drawable and index 0 the
        // non-empty one.
        TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.ItemMine);

        bgNormalRes = ta.getResourceId(1 , 0);
        bgInputTextRes = ta.getResourceId(0 , 0);
        // The TypedArray is released here and must not be read afterwards.
        ta.recycle();

    }
}
