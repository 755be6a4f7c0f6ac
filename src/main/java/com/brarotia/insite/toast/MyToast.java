/*
 * Shows a centered toast with a custom layout and message text. One static Toast is built on first
 * use and then reused, so later calls only change its text and duration.
 */
package com.brarotia.insite.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

public class MyToast {
    /**
     * Shared by both show methods. It is built from the application context, so it does not keep
     * an Activity alive.
     */
    private static Toast mToast;

    /**
     * Inflates the custom layout with a null parent, sets the background and message text, then
     * centers the toast with zero offsets.
     */
    private static Toast showCustomerToast(Context mContext, String msg, int duration) {
        //自定义布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_customer_toast_layout, null);
        //设置背景
        view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_my_toast));
        //完成对自定义控件的相关操作
        TextView textView = view.findViewById(R.id.txt_msg);
        //显示自定义的文字
        textView.setText(msg);
        //自定义Toast对象
        Toast toast = new Toast(mContext.getApplicationContext());
        //设置显示的持续时间
        toast.setDuration(duration);
        //设置显示的位置，此方法决定在Toast显示在当前界面中的哪个位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //将布局设置给Toast
        toast.setView(view);
        return toast;
    }

    public static void showCustomerToastLong(Context context, String msg) {
        // First call builds the toast. Later calls find R.id.txt_msg again in the cached view, so
        // the layout must keep that id.
        if (mToast == null)
            mToast = showCustomerToast(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        else {
            //完成对自定义控件的相关操作
            TextView textView = mToast.getView().findViewById(R.id.txt_msg);
            //显示自定义的文字
            textView.setText(msg);
            //设置时长
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
        // Each display is also passed to VdsAgent.showToast right after show().
        VdsAgent.showToast(mToast);
    }

    public static void showCustomerToastShot(Context context, String msg) {
        // Same reuse as the long variant; only the duration differs.
        if (mToast == null)
            mToast = showCustomerToast(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        else {
            //完成对自定义控件的相关操作
            TextView textView = mToast.getView().findViewById(R.id.txt_msg);
            //显示自定义的文字
            textView.setText(msg);
            //设置时长
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
        VdsAgent.showToast(mToast);
    }
}
