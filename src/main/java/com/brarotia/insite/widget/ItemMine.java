/*
 * A row that inflates item_mine into itself and fills an icon, title, point indicator, value text
 * and arrow from ItemMine attributes. The icon is hidden when no image is given, and the point and
 * arrow are hidden unless their flags are set. The value text is black unless a colour attribute
 * is given. After construction, the setters change the point and the value text.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotia.insite.R;

public class ItemMine extends RelativeLayout {

    public ImageView iconView, pointView, arrowView;
    public TextView titleView, valueView;
    public View itemView;

    public Context context;

    public ItemMine(Context context) {
        this(context, null);
    }

    public ItemMine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.item_mine, this);

        iconView = findViewById(R.id.item_img);
        titleView = findViewById(R.id.item_text1);
        pointView = findViewById(R.id.item_point);
        valueView = findViewById(R.id.item_text2);
        arrowView = findViewById(R.id.item_arrow);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemMine);
        // A resource id of 0 means no icon attribute, and the icon is then removed from the layout
        // rather than left blank.
        int imgRes = typedArray.getResourceId(0, 0);
        if (imgRes == 0) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageResource(imgRes);
        }
        titleView.setText(typedArray.getString(3));
        setPointVisible(typedArray.getBoolean(2, false));
        valueView.setText(typedArray.getString(5));
        valueView.setTextColor(typedArray.getColor(6, getResources().getColor(R.color.black)));
        arrowView.setVisibility(typedArray.getBoolean(1, false) ? VISIBLE : GONE);
        typedArray.recycle();
    }


    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed.
     */
    public void setPointVisible(Boolean visible) {
        if (visible) {
            pointView.setVisibility(VISIBLE);
        } else {
            pointView.setVisibility(GONE);
        }
    }

    public void setTextView2(String string) {

        valueView.setText(string);
    }

    /**
     * Resolves a string resource id, so an id that is not a string resource throws.
     */
    public void setTextView2(int resid) {

        valueView.setText(resid);
    }
}
