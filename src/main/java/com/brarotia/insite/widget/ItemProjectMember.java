/*
 * A compound row that inflates item_project_member into itself and exposes setters for three of
 * its text fields. The child lookups happen in init, which the three-argument constructor calls
 * and to which the other two constructors delegate, so the setters can be used right after
 * construction.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotia.insite.R;

public class ItemProjectMember extends LinearLayout {
    Context mContext;
    TextView name;
    TextView position;
    TextView mobile;
    ImageView close;

    public ItemProjectMember(Context context) {
        this(context, null);
    }

    public ItemProjectMember(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemProjectMember(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // The layout is attached to this view, so the findViewById calls below search its new
        // children.
        inflate(context, R.layout.item_project_member , this);

        name = findViewById(R.id.name);
        position = findViewById(R.id.position);
        mobile = findViewById(R.id.mobile);
        close = findViewById(R.id.close);
    }


    public void setName(String value) {
        name.setText(value);
    }

    public void setPosition(String value) {
        position.setText(value);
    }

    public void setMobile(String value) {
        mobile.setText(value);
    }
}
