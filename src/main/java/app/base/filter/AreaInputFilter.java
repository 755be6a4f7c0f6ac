package app.base.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Building area filter: digits and one decimal point, at most two digits after the point
 * ("123.45"). An edit that would break this is refused.
 */
public class AreaInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.matches("^\\d*(\\.\\d{0,2})?$")) {
            return null;
        }
        return "";
    }
}
