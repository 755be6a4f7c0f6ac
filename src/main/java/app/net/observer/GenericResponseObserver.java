package app.net.observer;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.base.log.Logger;

import app.net.callback.ResponseCallback;
import app.net.view.LoadingView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Only a code of 200 counts as success. The loading view is dismissed on error or completion when
 * dismissFlag was set.
 */
public class GenericResponseObserver<T> implements Observer<BaseResponse<T>> {

    public ResponseCallback<T> callback;
    public LoadingView listener;
    public boolean dismissLoading;

    public GenericResponseObserver(ResponseCallback<T> callback, LoadingView listener, boolean dismissFlag) {
        this.callback = callback;
        this.listener = listener;
        this.dismissLoading = dismissFlag;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Code 200 goes to onSuccess and any other code to onError, which hands on to onFailure. onResult follows in both cases.
     */
    @Override
    public void onNext(BaseResponse<T> value) {
        Logger.d("onNext"+value.code+value.message+value.data);
        //200为成功
        if (value.code == 200) {
            callback.onSuccess(value.data);
        } else {
            callback.onError(value.code, value.message);
        }
        callback.onResult(value.code, value.message, value.data);
    }

    /**
     * onFinish is not called on error, only after normal completion.
     */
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
        // 扩展回调
        callback.onFinish();
    }

}
