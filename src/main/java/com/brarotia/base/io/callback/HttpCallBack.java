/*
 * Request callback: only callBackResult must be implemented; the error and no-network hooks
 * default to no-ops.
 */
package com.brarotia.base.io.callback;

/**
 * @desc: 请求回调
 */
public abstract class HttpCallBack<T> {
    public abstract void callBackResult(T t);

    public void callBackError(String errorMsg) {
    }

    public void callBackErrorMsg(int code, String msg) {
    }
    public void noInterNet() {
    }
}
