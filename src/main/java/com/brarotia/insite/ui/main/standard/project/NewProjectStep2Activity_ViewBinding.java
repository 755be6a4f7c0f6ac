/*
 * Wires the previous and submit buttons of step 2 to clickPrevious and clickSubmit. Each button is
 * found by id in the source view, which defaults to the window's decor view. Each gets a
 * debouncing click listener and is kept in a field. unbind nulls the target, then detaches both
 * listeners, and a second call throws because target is already null.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class NewProjectStep2Activity_ViewBinding implements Unbinder {
    public NewProjectStep2Activity target;

    public View viewPrevious;
    public View viewSubmit;

    @UiThread
    public NewProjectStep2Activity_ViewBinding(NewProjectStep2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewProjectStep2Activity_ViewBinding(final NewProjectStep2Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.previous_step, "method 'clickPrevious'");
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPrevious(v);
            }
        });
        // The local variable is reused for the second lookup, so each view must be stored in its
        // field before reassignment.
        view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check on target is what makes a repeated unbind fail instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Both listeners capture the activity, so each is cleared before its field is dropped.
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
