/*
 * Builds Retrofit services through ServiceFactory and sends each observable call through
 * RxHelper's subscribe. getService and getInstance only call create. subscribe, request and
 * executeWithLoading only call execute, and every execute overload ends in the five-argument one,
 * so a change to either core method reaches every caller. The shorter execute overloads only
 * choose the loading view and dismissFlag.
 */
package base.net.client;

import android.content.Context;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.MyApplication;

import app.net.callback.ResponseCallback;
import app.net.client.ClientHolder;
import app.net.factory.RequestType;
import app.net.factory.ServiceFactory;
import app.net.interceptor.HeaderInterceptor;
import app.net.rx.RxHelper;
import app.net.view.LoadingView;

import io.reactivex.Observable;

/**
 * Entry to the API: creates the Retrofit services and runs their calls, answering on the main
 * thread through the given callback.
 */
public class ApiClient {

    /**
     * A service on the shared POST client, whose header interceptor adds the session token.
     */
    public static <S> S create(Class<S> service) {
        // The holder gets the application context again on every create, and a new ServiceFactory
        // is used each time.
        ClientHolder.getInstance().setContext(MyApplication.getAppContext());
        // Every service made here is a POST service with its own new HeaderInterceptor.
        // getAppContext reads MyApplication's instance, which is null until the application's
        // onCreate sets it, so create must not run earlier.
        return new ServiceFactory().createService(MyApplication.getAppContext(), service, RequestType.POST, new HeaderInterceptor());
    }

    public static <S> S getService(Class<S> service) {
        return create(service);
    }

    public static <S> S getInstance(Class<S> service) {
        return create(service);
    }

    public static <T> void execute(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback) {
        // Without a loading view, dismissFlag is false and nothing is shown while the call runs.
        execute(context, observable, callback, null, false);
    }

    public static <T> void execute(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback, LoadingView loading) {
        // Supplying a loading view sets dismissFlag to true.
        execute(context, observable, callback, loading, true);
    }

    /**
     * With dismissFlag the loading view shows while the call runs.
     */
    public static <T> void execute(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback, LoadingView loading, boolean dismissFlag) {
        // Every overload and alias ends here. Subscribing, threading and calling back are all left
        // to RxHelper.
        RxHelper.getInstance().subscribe(context, observable, callback, loading, dismissFlag);
    }

    public static <T> void subscribe(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback) {
        // Alias of the three-argument execute, with no loading view.
        execute(context, observable, callback);
    }

    public static <T> void subscribe(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback, LoadingView loading, boolean dismissFlag) {
        // Alias of the five-argument execute; the flag is passed as given.
        execute(context, observable, callback, loading, dismissFlag);
    }

    public static <T> void request(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback) {
        execute(context, observable, callback);
    }

    public static <T> void request(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback, LoadingView loading, boolean dismissFlag) {
        execute(context, observable, callback, loading, dismissFlag);
    }

    public static <T> void executeWithLoading(Context context, Observable<? extends BaseResponse<T>> observable, ResponseCallback<T> callback, LoadingView loading, boolean dismissFlag) {
        execute(context, observable, callback, loading, dismissFlag);
    }
}
