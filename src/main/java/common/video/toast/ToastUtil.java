package common.video.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast for the camera screens.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
