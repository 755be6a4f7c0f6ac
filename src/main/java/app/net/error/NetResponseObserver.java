/*
 * Abstract base callback that turns network outcomes into UI feedback. Success and error notify an
 * IView: the one given to the constructor, or else the context when it implements IView. Failures
 * are routed by code: 400 clears stored user info and starts LoginActivity, four listed codes
 * start ErrorActivity, and any other code shows a toast. Callers subclass it and may override
 * onSuccess and onFailureWithData to use the data.
 */
package app.net.error;

import android.content.Context;
import android.content.Intent;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.error.ErrorActivity;
import com.brarotia.insite.ui.login.LoginActivity;

import app.toast.CustomerToast;
import app.toast.NoInternetToast;
import app.util2.UserInfoUtils;

import app.net.callback.ResponseCallback;
import com.brarotia.base.mvp.IView;

/**
 * 统一错误处理类
 */

public abstract class NetResponseObserver<T> extends ResponseCallback<T> {

    public Context context;
    /**
     * May be null; onSuccess and onError then fall back to the context.
     */
    private IView view;

    /**
     * Without a view, the network state is shown on the context when it implements IView.
     */
    public NetResponseObserver(Context context) {
        this.context = context;
    }

    public NetResponseObserver(Context context, IView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onComplete() {
        super.onComplete();

    }

    @Override
    public void onSuccess(T t) {
        if (view != null) {
            view.showNetNormal();
        } else if (context instanceof IView) {
            ((IView) context).showNetNormal();
        }
    }

    /**
     * Empty here, so failures that carry data do nothing unless a subclass overrides this.
     */
    @Override
    public void onFailureWithData(int code, String message, T t) {
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        // Needs a non-null context, since the toast text is read from its resources.
        NoInternetToast.showNoInternetToast(context, R.mipmap.close_circle_white, context.getString(R.string.toast_no_internet));
    }

    @Override
    public void onError(String msg) {
        Logger.d(msg);
        if (view != null) {
            view.showNetError();
        } else if (context instanceof IView) {
            ((IView) context).showNetError();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.d(code + " " + msg);
        // Shows the message, then clears stored user info before starting LoginActivity.
        if (code == 400) {
            CustomerToast.showShortToast(context, msg);
            UserInfoUtils.clearUserInfo(context);
            context.startActivity(new Intent(context, LoginActivity.class));
        } else if (code == 10013 || code == 10018 || code == 10019 || code == 10028) {
            Intent intent = new Intent(context, ErrorActivity.class);
            // Passes the failure code to ErrorActivity as an int extra named params_data.
            intent.putExtra("params_data", code);
            context.startActivity(intent);
        } else {
            CustomerToast.showShortToast(context, msg);
        }
    }
}
