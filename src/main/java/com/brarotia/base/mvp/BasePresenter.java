/*
 * Holds one presenter's view and model in two pairs of fields. initPresenter sets mView and
 * mModel, while attach and its aliases set both pairs.
 */
package com.brarotia.base.mvp;

public class BasePresenter<V extends IView,M extends IModel> {

    protected M mModel;
    protected V mView;
    public V view;
    public M model;


    public void initPresenter(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }

    /**
     * Attaches the view and the model; attachView, bindView and getView do the same.
     */
    public void attach(V v, M m) {
        initPresenter(v, m);
        this.view = v;
        this.model = m;
    }

    public void attachView(V v, M m) {
        attach(v, m);
    }

    public void bindView(V v, M m) {
        attach(v, m);
    }

    public void getView(V v, M m) {
        attach(v, m);
    }

    /**
     * destroy clears only mView and mModel, and the public pair is cleared here, so onDestroy
     * releases both.
     */
    public void onDestroy() {
        destroy();
        view = null;
        model = null;
    }

    public void destroy(){
        if (mView != null) {
            mView = null;
        }
        if (mModel != null) {
            mModel = null;
        }

    }
}
