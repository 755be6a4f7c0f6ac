package com.example.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most collapsedLines lines, ending in an ellipsis, until it is expanded. A tap
 * toggles between the two before the click listener runs.
 */
public class CollapsibleTextView extends AppCompatTextView {

    private int collapsedLines = 3;
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        applyLines();
    }

    public void setFullString(String text) {
        setText(text);
    }

    public void setCollapsedLines(int lines) {
        collapsedLines = lines;
        applyLines();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyLines();
    }

    @Override
    public boolean performClick() {
        setExpanded(!expanded);
        return super.performClick();
    }

    private void applyLines() {
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
