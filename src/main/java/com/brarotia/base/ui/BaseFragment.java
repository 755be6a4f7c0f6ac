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
 * Base page: builds its view once from getLayoutRes through createView, binds it, then creates
 * the presenter and runs initView and initData.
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

    /**
     * The view is made once per instance: when a pager shows the page again, the same view (with
     * its data and presenter) comes back.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView != null) {
            if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
            return contentView;
        }
        contentView = createView(inflater, getLayoutRes(), container);
        unbinder = ButterKnife.bind(this, contentView);
        initPresent();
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
    public void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
