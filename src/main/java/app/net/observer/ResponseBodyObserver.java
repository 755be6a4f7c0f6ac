/*
 * Hands each raw ResponseBody to the callback's onSuccess and each error to onError as a message.
 * When the stream ends, it dismisses the loading view if the flag is set and the view is showing.
 * onResult and onFinish are never called here.
 */
package app.net.observer;

import app.net.callback.ResponseCallback;
import app.net.view.LoadingView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class ResponseBodyObserver  implements Observer<ResponseBody> {

    public ResponseCallback<ResponseBody> callback;
    public LoadingView listener;
    public boolean dismissLoading;

    public ResponseBodyObserver(ResponseCallback<ResponseBody> callback, LoadingView listener, boolean dismissFlag) {
        this.callback = callback;
        this.listener = listener;
        this.dismissLoading = dismissFlag;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseBody value) {
        // The body is passed on unread and is never closed here, so the callback must consume and
        // close it.
        callback.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e.getMessage());
        if (dismissLoading && null != listener && listener.isShowing()) {
            listener.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if (dismissLoading && null != listener && listener.isShowing()) {
            listener.dismiss();
        }
    }

}
