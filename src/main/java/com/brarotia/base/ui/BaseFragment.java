package com.brarotia.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: creates the presenter once, then builds its view from getLayoutRes through
 * createView, binds it and runs initView and initData.
 */
public abstract class BaseFragment<T> extends Fragment {

    public Context context;
    public T presenter;
    public View contentView;
    private Unbinder unbinder;

    public BaseFragment(Context context) {
        this.context = context;
    }

    public abstract int getLayoutRes();

    public View createView(LayoutInflater inflater, int layoutResID, ViewGroup parent) {
        return inflater.inflate(layoutResID, parent, false);
    }

    /** The presenter is made once per instance; a pager may build the view again. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresent();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = createView(inflater, getLayoutRes(), container);
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        initData();
        return contentView;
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
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
