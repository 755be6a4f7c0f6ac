/*
 * A labelled text field that inflates item_input into itself and configures a RequiredTextView
 * title and an EditText from ItemInput attributes. Attribute indices 2 and 3 set the title's
 * prefix flag and text, index 1 an optional length limit, index 4 an optional input type, and
 * index 0 the hint. Callers read and write the text through getValue and setValue and watch edits
 * through setListener.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.widget.RequiredTextView;
import com.brarotia.insite.R;

import app.util.StringUtils;

public class ItemInput extends LinearLayout {

    public EditText editText;
    public RequiredTextView titleView;

    public Context context;

    public ItemInput(Context context) {
        this(context, null);
    }

    public ItemInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.item_input, this);

        titleView = findViewById(R.id.item_title);
        editText = findViewById(R.id.item_edit);

        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ItemInput);
        titleView.setPrefix(typedArray.getBoolean(2, false));
        titleView.setText(typedArray.getString(3));

        // -1 marks an absent attribute, which leaves the EditText's own filters and input type
        // unchanged.
        int maxLength = typedArray.getInt(1, -1);
        if (maxLength != -1) {
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(inputFilters);
        }

        int inputType = typedArray.getInt(4, -1);
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        editText.setHint(typedArray.getString(0));

        typedArray.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public String getValue() {
        return editText.getText().toString();
    }

    /**
     * Adds a watcher rather than replacing one, so each call registers another.
     */
    public void setListener(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Null or empty values are ignored, so this cannot clear existing text; getEditText gives
     * direct access for that.
     */
    public void setValue(String valueInput) {
        if (!StringUtils.isEmpty(valueInput)) {
            editText.setText(valueInput);
        }
    }
}
