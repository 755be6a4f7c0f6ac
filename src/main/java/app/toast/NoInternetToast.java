/*
 * Builds and shows a short, centered toast whose custom view has an icon and a message. A new
 * Toast is created on every call, with nothing shared between calls, and it is then passed to
 * VdsAgent.showToast.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

public class NoInternetToast {

    /**
     * resid must be a drawable resource id for the img ImageView; the text goes into the TextView
     * found by com.umeng.R.id.text.
     */
    public static void showNoInternetToast(Context context, int resid, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_no_internet_toast_layout, null);
        view.setBackgroundDrawable(context.getResources().getDrawable((R.drawable.bg_my_toast)));
        ((ImageView) view.findViewById(R.id.img)).setImageResource(resid);
        ((TextView) view.findViewById(com.umeng.R.id.text)).setText(text);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
        VdsAgent.showToast(toast);
    }

}
