/*
 * Binds the mobile display screen. The number text view is only looked up and typed. The change
 * icon is stored in the activity and given a debouncing listener that calls clickChangeMobile. The
 * icon is also kept here so unbind can detach its listener, and unbind throws if it is called a
 * second time.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class UserMobileActivity_ViewBinding implements Unbinder {
    public UserMobileActivity target;

    public View viewChangeMobile;

    @UiThread
    public UserMobileActivity_ViewBinding(UserMobileActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMobileActivity_ViewBinding(final UserMobileActivity target, View source) {
        this.target = target;

        View view;
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'tvUserMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_mobile, "field 'tvChangeMobile' and method 'clickChangeMobile'");
        target.tvChangeMobile = Utils.castView(view, R.id.change_mobile, "field 'tvChangeMobile'", ImageView.class);
        viewChangeMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangeMobile(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserMobile = null;
        target.tvChangeMobile = null;

        // The text view has no listener, so only the icon needs detaching.
        viewChangeMobile.setOnClickListener(null);
        viewChangeMobile = null;
    }
}
