package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import shared.base.filter.EmojiInputFilter;

/**
 * Search text filter: drops emoji (see EmojiInputFilter) and line breaks.
 */
public class InputTextFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (EmojiInputFilter.isEmoji(c) || c == '\n' || c == '\r') {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        return changed ? kept.toString() : null;
    }
}
