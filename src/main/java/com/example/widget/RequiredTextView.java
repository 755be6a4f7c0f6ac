/*
 * Shows a label with a prefix in front of its text. The prefix is colored with prefixColor when
 * required, and with a fully transparent color otherwise, so it takes up space either way. The
 * attribute constructors read required, prefix, prefix color and android:text, then render through
 * setText(String). setPrefix and the public fields only store state, which takes effect on the
 * next setText(String) call.
 */
package com.example.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RequiredTextView extends AppCompatTextView {

    public String prefix = "* ";
    public int prefixColor = Color.argb(0xff, 0xfb, 0x44, 0x3b);
    public boolean required;


    /**
     * Reads no attributes, so the field initial values apply.
     */
    public RequiredTextView(Context context) {
        super(context);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        required = typedArray.getBoolean(R.styleable.RequiredTextView_required, true);
        // An unset prefix comes back null and is replaced by "* " below.
        prefix = typedArray.getString(R.styleable.RequiredTextView_prefix);
        // Defaults to Color.RED here rather than the field's initial value.
        prefixColor = typedArray.getInteger(R.styleable.RequiredTextView_prefix_color, Color.RED);
        String text = typedArray.getString(R.styleable.RequiredTextView_android_text);
        if (TextUtils.isEmpty(prefix)) {
            prefix = "* ";
        }
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        typedArray.recycle();
        setText(text);
    }

    public void setPrefix(boolean required) {
        this.required = required;
    }

    /**
     * Overloads setText rather than overriding the CharSequence version, so only String arguments
     * get the prefix. For example, prefix "* " and text "Name" give "* Name" with the color span
     * over offsets 0 to 2.
     */
    public void setText(String text) {
        text = prefix + text;
        Spannable spannable = new SpannableString(text);
        if (required) {

            spannable.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(Color.argb(0, 0, 0, 0)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        super.setText(spannable);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


}
