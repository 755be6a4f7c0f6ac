package app.filter;

import shared.base.filter.EmojiInputFilter;

/**
 * Search text filter: drops emoji (see EmojiInputFilter) and line breaks.
 */
public class InputTextFilter extends EmojiInputFilter {

    @Override
    protected boolean drops(char c) {
        return super.drops(c) || c == '\n' || c == '\r';
    }
}
