/*
 * Shows centered custom-layout toasts. makeToast builds a toast from a text and a duration. The
 * show methods keep one shared static Toast: the first call creates it, and later calls only
 * change its text and duration. Each show is passed to VdsAgent.showToast.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

public class CustomerToast {

    /**
     * The layout is inflated with no parent. The toast itself is built on the application context,
     * so it does not hold on to the passed Activity.
     */
    public static Toast makeToast(Context activity, String txt, int duration) {
        View view = LayoutInflater.from(activity).inflate(R.layout.my_customer_toast_layout, null);
        view.setBackgroundDrawable(activity.getResources().getDrawable((R.drawable.bg_my_toast)));
        ((TextView) view.findViewById(R.id.txt_msg)).setText(txt);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        return toast;
    }

    /**
     * Shared by both show methods; it is created lazily and then reused for the life of the
     * process.
     */
    public static Toast toast;

    public static void showShortToast(Context act, String text) {
        if (toast == null) {
            // Only the first call builds the view. After that, the txt_msg TextView of the
            // existing view is rewritten.
            toast = makeToast(act.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            ((TextView) toast.getView().findViewById(R.id.txt_msg)).setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
        VdsAgent.showToast(toast);
    }

    public static void showLongToast(Context act, String text) {
        if (toast == null) {
            toast = makeToast(act.getApplicationContext(), text, Toast.LENGTH_LONG);
        } else {
            ((TextView) toast.getView().findViewById(R.id.txt_msg)).setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
        VdsAgent.showToast(toast);
    }
}
