/*
 * Abstract base fragment that builds its view as a FrameLayout holding the subclass body with a
 * weak-network placeholder above it. The placeholder is offset by getWeakNetTopMargin so the area
 * over it stays visible. showNetError and showNetNormal swap which of the two is visible, and the
 * refresh button calls retryLoad, which in this class only creates the presenter when it is
 * missing. An optional no-permission layout is looked up by id inside the body, and the hide and
 * show calls do nothing when it is absent.
 */
package com.brarotia.insite.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarotia.base.ui.BaseFragment;
import com.brarotia.insite.R;

import app.click.MultiClickListener;

import com.brarotia.base.mvp.BasePresenter;

public abstract class BrarotiaFragment<T extends BasePresenter> extends BaseFragment<T> {

    public boolean needLoad;
    public View bodyView;
    public View weakNetView;
    public View noPermissionView;

    public BrarotiaFragment(Context context) {
        super(context);
    }

    @Override
    public View createView(LayoutInflater inflater, int layoutResID, ViewGroup parent) {
        FrameLayout contentView = (FrameLayout) inflater.inflate
                (R.layout.fragment_brarotia, parent, false);
        // The parent only supplies layout params here; attachToRoot is false, so the views are
        // added to the frame by hand.
        bodyView = inflater.inflate(layoutResID, parent, false);
        weakNetView = inflater.inflate(R.layout.layout_weak_net, parent, false);
        contentView.addView(bodyView);
        contentView.addView(weakNetView);
        FrameLayout.LayoutParams original = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Default offset is the dp_55 dimension; subclasses override getWeakNetTopMargin to change
        // it.
        original.topMargin = getWeakNetTopMargin();
        weakNetView.setLayoutParams(original);
        // The search runs from the frame and the body was added first, so a view with this id in
        // the body layout would be matched before the placeholder's button.
        contentView.findViewById(R.id.weak_net_fresh).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                retryLoad(true);
            }
        });
        weakNetView.setVisibility(View.GONE);
        noPermissionView = bodyView.findViewById(R.id.no_permission_layout);
        return contentView;
    }

    public void retryLoad(boolean specialCaseFresh){
        // Subclasses override this to reload; here it only makes sure a presenter exists.
        if(presenter == null) {
            initPresent();
        }
    }

    public void setNeedLoad(boolean needLoad) {
        this.needLoad = needLoad;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // saved state is never handed on to the base fragment
        savedInstanceState = null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void showNetError() {
        weakNetView.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);

    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void showNetNormal() {
        weakNetView.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);
    }


    public int getWeakNetTopMargin() {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        return (int) getResources().getDimension(R.dimen.dp_55);
    }

    public void hideNoPermission() {
        if (noPermissionView != null) noPermissionView.setVisibility(View.GONE);
    }

    public void showNoPermission() {
        if (noPermissionView != null) noPermissionView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty hook for subclasses to react to permission changes.
     */
    public void onPermissionChanged(boolean show) {
    }
}
