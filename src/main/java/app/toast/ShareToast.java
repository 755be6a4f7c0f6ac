/*
 * Builds and shows a short, centered toast with an icon and two lines of text. A new Toast and
 * view are created on every call, and the toast is handed to VdsAgent.showToast after it is shown.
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

public class ShareToast {

    /**
     * text1 fills R.id.text1 and text2 fills the view found by com.umeng.R.id.text2; resid sets
     * the img icon.
     */
    public static void showShareToast(Context context, int resid, String text1, String text2) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_share_toast_layout, null);
        view.setBackgroundDrawable(context.getResources().getDrawable((R.drawable.bg_my_toast)));
        ((ImageView) view.findViewById(R.id.img)).setImageResource(resid);
        ((TextView) view.findViewById(R.id.text1)).setText(text1);
        ((TextView) view.findViewById(com.umeng.R.id.text2)).setText(text2);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
        VdsAgent.showToast(toast);
    }

}
