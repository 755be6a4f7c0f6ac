/*
 * Turns BaseResponse items from a subscribed Observable into HttpCallBack calls. Code 200 passes
 * the data, any other code passes the code and message, and a thrown error passes its message.
 * When hideProcessingViewEnd is set, the processing view is hidden on error or completion if it is
 * showing.
 */
package com.brarotia.base.io.observer;

import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.base.io.ui.ProcessingView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PostObserver<T> implements Observer<BaseResponse<T>> {

    HttpCallBack<T> callBack;
    ProcessingView processingView;
    boolean hideProcessingViewEnd;
    public PostObserver(HttpCallBack<T> callBack, ProcessingView processingView,boolean hideProcessingViewEnd) {
        this.callBack=callBack;
        this.processingView=processingView;
        this.hideProcessingViewEnd=hideProcessingViewEnd;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        // Only exactly 200 counts as success, so 201 goes to callBackErrorMsg.
        if(baseResponse.code==200){
            //成功
            callBack.callBackResult(baseResponse.data);
        }else{
            callBack.callBackErrorMsg(baseResponse.code, baseResponse.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        callBack.callBackError(e.getMessage());
        // The view is hidden here too, because onComplete is not called after onError.
        if(hideProcessingViewEnd &&processingView!=null && processingView.isProcessingShow()){
            processingView.processingHide();
        }
    }

    @Override
    public void onComplete() {
        if(hideProcessingViewEnd &&processingView!=null && processingView.isProcessingShow()){
            processingView.processingHide();
        }
    }
}
