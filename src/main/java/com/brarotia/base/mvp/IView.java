/*
 * View callbacks for loading, network-state and refresh UI, bounding BasePresenter's view type.
 */
package com.brarotia.base.mvp;

/**
 * 类描述：网络请求时调用的view接口
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showNetError();

    void showNetNormal();

    void finishRefresh();
}
