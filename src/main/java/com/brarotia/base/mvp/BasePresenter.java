package com.brarotia.base.mvp;

public class BasePresenter<V extends IView,M extends IModel> {

    protected M mModel;
    protected V mView;


    /**
     * Must run before the presenter uses mView or mModel.
     */
    public void initPresenter(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }

    /**
     * After this both fields are null, so later callbacks must check them.
     */
    public void destroy(){
        if (mView != null) {
            mView = null;
        }
        if (mModel != null) {
            mModel = null;
        }

    }
}
