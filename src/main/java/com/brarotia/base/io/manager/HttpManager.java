/*
 * Runs network calls that emit a BaseResponse. It checks connectivity first and can show a
 * processing view. It then subscribes on the io scheduler and delivers results on the Android main
 * thread through a PostObserver. That observer routes each response to the HttpCallBack and hides
 * the view when the stream ends. getInstance hands out one shared instance.
 */
package com.brarotia.base.io.manager;

import android.content.Context;

import com.brarotia.base.io.callback.DownloadCallBack;
import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.io.observer.PostObserver;
import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.base.io.ui.ProcessingView;
import com.brarotia.base.util.NetUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 类描述：网络请求管理器
 */
public class HttpManager {

    /**
     * Created when the class loads, so getInstance normally returns this object without entering
     * the synchronized block.
     */
    private static HttpManager instance=new HttpManager();
    private static Object LOCK=new Object();

    public static HttpManager getInstance(){
        if(instance==null){
            synchronized (LOCK){
                if(instance==null){
                    instance=new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * http请求调用框架
     * @param observable
     * @param callBack
     * @param processingView 提示界面
     * @param hideProcessingViewEnd  是否显示提示框并在结束时隐藏
     */
    public <T> void doApi( Context context,Observable<? extends BaseResponse<T>> observable, HttpCallBack<T> callBack
            , ProcessingView processingView, boolean hideProcessingViewEnd){
        // Without a network the callback gets noInterNet and nothing is subscribed, so no
        // processing view is shown.
        if(!NetUtil.isNetWorkAvaiable(context)){
            callBack.noInterNet();
            return;
        }
        // Shown only when hideProcessingViewEnd is true and the view is not already up, matching
        // PostObserver, which hides it under the same flag.
        if(hideProcessingViewEnd &&processingView!=null && !processingView.isProcessingShow()){
            processingView.processingShow();
        }
        // Request work runs on the io scheduler, while callbacks run on the main thread so they
        // can update the UI.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostObserver(callBack, processingView, hideProcessingViewEnd));
    }

    //下载文件
    public void download(Observable<? extends ResponseBody> observable, DownloadCallBack callBack, String downFilePath){
    }
}
