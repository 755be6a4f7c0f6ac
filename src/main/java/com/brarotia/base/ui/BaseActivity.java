/*
 * Gives every screen the same start-up order and view binding, and releases the binding on
 * destroy. Subclasses supply the layout and override only the empty hooks they need.
 */
package com.brarotia.base.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout of getLayoutRes, binds its views, then creates the presenter and
 * runs initView and initData.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {

    public T mPresenter;
    public Context context;
    private Unbinder unbinder;

    public abstract int getLayoutRes();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set before any hook runs, so initPresent, initView and initData can use it.
        context = this;
        initContentView(getLayoutRes());
        // Binding must follow setContentView because the views exist only once the layout is set.
        // The hooks that follow can rely on bound fields.
        unbinder = ButterKnife.bind(this);
        initPresent();
        initView();
        initData();
    }

    public void initContentView(int layoutId) {
        setContentView(layoutId);
    }

    public void initPresent() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showNetError() {
    }

    public void showNetNormal() {
    }

    public void finishRefresh() {
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before binding has set unbinder. Unbinding
        // clears the bound view fields before the activity goes.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
