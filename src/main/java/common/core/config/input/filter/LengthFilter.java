package common.core.config.input.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Caps the text at max characters. Input past the cap is cut, and a toast tells the user the cap.
 */
public class LengthFilter implements InputFilter {

    private final int max;
    private final Context context;

    public LengthFilter(int max, Context context) {
        this.max = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        Toast.makeText(context, "最多只能输入" + max + "个字", Toast.LENGTH_SHORT).show();
        if (keep <= 0) {
            return "";
        }
        return source.subSequence(start, start + keep);
    }
}
