/*
 * Wires the submit button of step 1 to clickSubmit. The constructor finds the view by id inside
 * the given source view, defaulting to the window's decor view. It installs a debouncing click
 * listener and keeps the view so unbind can detach it. unbind clears the target first, so a second
 * call throws.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class NewProjectStep1Activity_ViewBinding implements Unbinder {
    public NewProjectStep1Activity target;

    public View viewSubmit;

    @UiThread
    public NewProjectStep1Activity_ViewBinding(NewProjectStep1Activity target) {
        // The decor view is searched, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewProjectStep1Activity_ViewBinding(final NewProjectStep1Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops its reference to the activity held through target.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
