/*
 * Base HTTP callback that ties network outcomes to the screen. Success and transport errors switch
 * the view between its normal and network-error states. Server errors show the message as a toast
 * and may open the login or error screen. Lack of connectivity shows a dedicated toast. Subclasses
 * supply the type-specific handling, and an override that skips super loses this behaviour.
 */
package com.brarotia.insite.http.callback;

import android.content.Context;
import android.content.Intent;

import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.toast.NoInterNetToast;
import com.brarotia.insite.ui.error.ErrorActivity;
import com.brarotia.insite.ui.login.LoginActivity;

/**
 * 请求回调
 */

public abstract class BrarotiaCallBack<T> extends HttpCallBack<T> {
    Context context;
    /**
     * Optional view; when it is null, the context is used as the view if it implements IView.
     */
    IView iView;

    public BrarotiaCallBack(Context context) {
        this.context = context;
    }

    public BrarotiaCallBack(Context context, IView iView) {
        this.context = context;
        this.iView = iView;
    }

    @Override
    public void callBackResult(T t) {
        // An explicit iView takes priority over the context; if neither is an IView, no state
        // change is shown.
        if (iView != null)
            iView.showNetNormal();
        else if (context instanceof IView)
            ((IView) context).showNetNormal();
    }

    @Override
    public void callBackError(String des) {
        Logger.d(des);
        if (iView != null)
            iView.showNetError();
        else if (context instanceof IView)
            ((IView) context).showNetError();
    }

    /**
     * 服务器返回错误
     */
    @Override
    public void callBackErrorMsg(int code, String msg) {
        Logger.d(code + " " + msg);
        // The toast is shown for every code, before any navigation.
        MyToast.showCustomerToastShot(context, msg);
        // Code 400 opens the login screen. Codes 10013, 10018, 10019 and 10028 open ErrorActivity
        // with the code under params_data. Any other code is only logged and toasted.
        if (code == 400) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else if (code == 10013 || code == 10018 || code == 10019 || code == 10028) {
            Intent intent = new Intent(context, ErrorActivity.class);
            intent.putExtra("params_data", code);
            context.startActivity(intent);
        }

    }


    @Override
    public void noInterNet() {
        // super is called so the base class's no-network handling still runs before the toast.
        super.noInterNet();
        NoInterNetToast.showCustomerToastShot(context);
    }
}
