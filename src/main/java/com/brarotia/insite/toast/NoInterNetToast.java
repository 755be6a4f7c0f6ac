/*
 * Shows a fixed, centered "no internet" toast whose layout has no text set from code. One static
 * Toast is built from the application context on first use. Whichever method runs first sets its
 * duration, and it is never changed afterwards.
 */
package com.brarotia.insite.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

public class NoInterNetToast {
    private static Toast mToast;

    private static Toast showCustomerToast(Context mContext, int duration) {
        //自定义布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_no_internet_toast_layout, null);
        //设置背景
        view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_my_toast));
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

    public static void showCustomerToastLong(Context context) {
        // Reuses the cached toast without resetting duration, so this shows short if the short
        // variant ran first.
        if (mToast == null)
            mToast = showCustomerToast(context.getApplicationContext(), Toast.LENGTH_LONG);
        mToast.show();
        // Each display is also passed to VdsAgent.showToast.
        VdsAgent.showToast(mToast);
    }

    public static void showCustomerToastShot(Context context) {
        if (mToast == null)
            mToast = showCustomerToast(context.getApplicationContext(), Toast.LENGTH_SHORT);
        mToast.show();
        VdsAgent.showToast(mToast);
    }
}
