/*
 * Fills BindPhoneActivity's six view fields from a layout. It also routes four clickable views,
 * is_agree_protocol, sms_send, back and login_submit, to their handlers. back and login_submit are
 * wired for clicks only and get no field on the activity. unbind nulls the fields and detaches the
 * listeners; a second call throws.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CountDownTimeView;
import com.brarotia.insite.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity target;

    /**
     * These views are held here so that unbind can remove each listener, since back and
     * login_submit have no field on the activity at all.
     */
    public View agreeProtocolView;
    public View smsSendView;
    public View backView;
    public View loginSubmitView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, raises an error naming the quoted field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'etSmsCode'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.register_count, "field 'tvCount'", TextView.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.agree_protocol, "field 'tvProtocol'", TextView.class);
        // A single lookup serves both the field and the click handler, and castView then checks
        // the type.
        view = Utils.findRequiredView(source, R.id.is_agree_protocol, "field 'ivIsAgreeProtocol' and method 'clickAgreeProtocol'");
        target.ivIsAgreeProtocol = Utils.castView(view, R.id.is_agree_protocol, "field 'ivIsAgreeProtocol'", ImageView.class);
        agreeProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAgreeProtocol(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sms_send, "field 'tvSmsSend' and method 'clickSmsSend'");
        // The send button is cast to CountDownTimeView, so the layout must use that class at this
        // id.
        target.tvSmsSend = Utils.castView(view, R.id.sms_send, "field 'tvSmsSend'", CountDownTimeView.class);
        smsSendView = view;
        // All debouncing listeners share one flag, so a second tap in the same main-loop pass is
        // ignored. clickSmsSend adds its own FastClickUtils guard on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSmsSend(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view argument is dropped because clickBack takes none.
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_submit, "method 'loginSubmit'");
        loginSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginSubmit(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSmsCode = null;
        target.tvCount = null;
        target.tvProtocol = null;
        target.ivIsAgreeProtocol = null;
        target.tvSmsSend = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        agreeProtocolView.setOnClickListener(null);
        agreeProtocolView = null;
        smsSendView.setOnClickListener(null);
        smsSendView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginSubmitView.setOnClickListener(null);
        loginSubmitView = null;
    }
}
