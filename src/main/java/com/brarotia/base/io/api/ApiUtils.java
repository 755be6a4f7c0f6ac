/*
 * Static entry point for the networking layer: the initRetrofit overloads turn a Retrofit
 * interface into a service through HttpFactory, and doApi, upload and download hand the resulting
 * Observables to the HttpManager or DownloadCenter singletons. The overloads differ only in which
 * defaults they fill in before delegating.
 */
package com.brarotia.base.io.api;

import android.content.Context;

import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.io.download.DownloadCenter;
import com.brarotia.base.io.factory.FactoryType;
import com.brarotia.base.io.factory.HttpFactory;
import com.brarotia.base.io.manager.HttpManager;
import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.base.io.ui.ProcessingView;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

/**
 * @desc: 网络工具类
 */


public class ApiUtils {

    /**
     * Shortest form: always a POST-type client with no context and no extra interceptors.
     */
    public static <T> T initRetrofit(Class<T> clazz) {
        return new HttpFactory().createT(clazz, FactoryType.POST);
    }

    public static <T> T initRetrofit(Context context, Class<T> clazz, FactoryType type,
                                     Interceptor... interceptors) {
        return new HttpFactory().createT(context, clazz, type, interceptors);
    }

    public static <T> T initRetrofit(Context context, Class<T> clazz, FactoryType type, String host,
                                     Interceptor... interceptors) {
        return new HttpFactory().createT(context, clazz, type, host, interceptors);
    }


    /**
     * Defaults to a new MyDialog built from the same context and asks for it to be shown while the
     * request runs.
     */
    public static <T> void doApi(Context context, Observable<BaseResponse<T>> o, HttpCallBack back) {
        doApi(context, o, back, new MyDialog(context), true);
    }

    public static <T> void doApi(Context context, Observable<? extends BaseResponse<T>> o, HttpCallBack back, ProcessingView processingView) {
        doApi(context, o, back, processingView, true);
    }

    public static <T> void doApi(Context context, Observable<? extends BaseResponse<T>> o, HttpCallBack back, ProcessingView processingView, boolean showProcessing) {
        HttpManager.getInstance().doApi(context, o, back, processingView, showProcessing);
    }

    public static <T> void download(Observable<ResponseBody> o, File saveToFile) {
        DownloadCenter.getInstance().download(o, saveToFile, 10000);
    }

    /**
     * Same HttpManager path as doApi, but with no progress view and showProcessing false, so
     * nothing is shown during the upload.
     */
    public static <T> void upload(Context context, Observable<BaseResponse<T>> o, HttpCallBack back) {
        HttpManager.getInstance().doApi(context, o, back, null, false);
    }


}
