/*
 * Binds the mobile change screen. Both edit texts are looked up and typed into the activity. The
 * send button is typed as CountDownTimeView and given a debouncing listener for clickSmsSend, and
 * the confirm button gets only a listener for clickAffirmChange. The two clickable views are kept
 * here so unbind can detach their listeners after clearing the activity's fields.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;

public class UserMobileModifyActivity_ViewBinding implements Unbinder {
    public UserMobileModifyActivity target;

    public View viewSmsSend;

    public View viewAffirmChange;

    @UiThread
    public UserMobileModifyActivity_ViewBinding(UserMobileModifyActivity target) {
        // Searches the whole window's decor view, so the content view must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMobileModifyActivity_ViewBinding(final UserMobileModifyActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'etSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sms_send, "field 'tvSmsSend' and method 'clickSmsSend'");
        // castView throws if the layout's sms_send view is not a CountDownTimeView, which the
        // activity needs for its countdown calls.
        target.tvSmsSend = Utils.castView(view, R.id.sms_send, "field 'tvSmsSend'", CountDownTimeView.class);
        viewSmsSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSmsSend(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.affirm_change, "method 'clickAffirmChange'");
        viewAffirmChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAffirmChange(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMobileModifyActivity target = this.target;
        // Nulling target before the rest makes a second unbind throw instead of running the
        // cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSmsCode = null;
        target.tvSmsSend = null;

        // Detaching the listeners drops the views' references to the activity, which each listener
        // captures.
        viewSmsSend.setOnClickListener(null);
        viewSmsSend = null;
        viewAffirmChange.setOnClickListener(null);
        viewAffirmChange = null;
    }
}
