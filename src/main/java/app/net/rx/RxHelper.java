/*
 * Starts network calls made as RxJava Observables. Each subscribe method first checks connectivity
 * and shows the loading view if asked. It then runs the call on the io scheduler and delivers
 * results on the Android main thread. subscribeRaw passes the raw ResponseBody to a
 * ResponseBodyObserver, while subscribe unwraps BaseResponse through a GenericResponseObserver.
 * The observer dismisses the loading view shown here under the same flag.
 */
package app.net.rx;

import android.content.Context;

import com.brarotia.base.io.request.BaseResponse;

import com.brarotia.base.io.callback.DownloadCallBack;
import app.net.callback.ResponseCallback;
import app.net.observer.GenericResponseObserver;
import app.net.observer.ResponseBodyObserver;
import app.net.util.NetworkUtils;
import app.net.view.LoadingView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class RxHelper {

    /**
     * Created when the class loads, so the locked branch in getInstance runs only if this field
     * has been set to null.
     */
    public static RxHelper instance = new RxHelper();
    public static Object lock = new Object();

    public static RxHelper getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new RxHelper();
                }
            }
        }
        return instance;
    }

    public <T> void subscribeRaw(Context context, Observable<ResponseBody> observable,
                                 ResponseCallback<ResponseBody> callback, LoadingView loading, boolean dismissFlag) {

        // Without a network, onNoNetwork is the only callback: no loading view is shown and the
        // observable is never subscribed.
        if(!NetworkUtils.isNetworkAvailable(context)){
            callback.onNoNetwork();
            return;
        }

        if (dismissFlag && null != loading && !loading.isShowing()) {
            loading.show();
        }

        // unsubscribeOn also moves disposal of the upstream off the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseBodyObserver(callback, loading, dismissFlag));
    }

    public <T> void subscribe(Context context, Observable<? extends BaseResponse<T>> observable,
                               ResponseCallback<T> callback, LoadingView loading, boolean dismissFlag) {

        if(!NetworkUtils.isNetworkAvailable(context)){
            callback.onNoNetwork();
            return;
        }

        if (dismissFlag && null != loading && !loading.isShowing()) {
            loading.show();
        }

        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenericResponseObserver<T>(callback, loading, dismissFlag));
    }

    public void saveToFile(Observable<? extends ResponseBody> observable,
                           DownloadCallBack callback, String filePath) {
    }

}
