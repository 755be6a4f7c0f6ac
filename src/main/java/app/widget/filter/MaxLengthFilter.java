package app.widget.filter;

import android.content.Context;

import common.core.config.input.filter.LengthFilter;

/**
 * Caps the text at max characters with a toast (see LengthFilter).
 */
public class MaxLengthFilter extends LengthFilter {

    public MaxLengthFilter(int max, Context context) {
        super(max, context);
    }
}
