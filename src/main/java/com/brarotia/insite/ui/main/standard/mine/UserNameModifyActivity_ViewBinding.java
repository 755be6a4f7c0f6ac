/*
 * Binds the name edit screen. The name field is looked up and typed into the activity. The clear
 * icon is typed into the activity and given a debouncing listener for clickClose, and the save
 * view gets only a listener for clickUserSave. Both clickable views are kept in fields so unbind
 * can detach their listeners.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class UserNameModifyActivity_ViewBinding implements Unbinder {
    public UserNameModifyActivity target;

    public View viewClose;

    public View viewUserSave;

    @UiThread
    public UserNameModifyActivity_ViewBinding(UserNameModifyActivity target) {
        // Searches the whole window, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserNameModifyActivity_ViewBinding(final UserNameModifyActivity target, View source) {
        this.target = target;

        View view;
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'etUserName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'ivClose' and method 'clickClose'");
        target.ivClose = Utils.castView(view, R.id.close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_save, "method 'clickUserSave'");
        viewUserSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserSave(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNameModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call throws instead of repeating the
        // cleanup.
        this.target = null;

        // The activity's view fields read null after this point.
        target.etUserName = null;
        target.ivClose = null;

        // Removing each listener releases that view's hold on the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewUserSave.setOnClickListener(null);
        viewUserSave = null;
    }
}
