package lib.common.filter;

import shared.base.filter.EmojiInputFilter;

/**
 * City name filter: only letters (Chinese characters included) pass.
 */
public class CityInputFilter extends EmojiInputFilter {

    @Override
    protected boolean drops(char c) {
        return !Character.isLetter(c);
    }
}
