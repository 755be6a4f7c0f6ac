package lib.app.core.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. show and showShort are the same call.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }
}
