/*
 * Connects UserEmailModifyActivity to its layout: it fills the email field, uses the close view
 * both as the ivClose field and as the clickClose trigger, and sends taps on the save view to
 * clickUserSave. unbind clears the fields and listeners, and it fails if called twice.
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

public class UserEmailModifyActivity_ViewBinding implements Unbinder {
	public UserEmailModifyActivity target;

	public View viewClose;
	public View viewUserSave;

	@UiThread
	public UserEmailModifyActivity_ViewBinding(UserEmailModifyActivity target) {
		// With no root given, views are looked up from the window's decor view.
		this(target,  target.getWindow().getDecorView());
	}

	@UiThread
	public UserEmailModifyActivity_ViewBinding(final UserEmailModifyActivity target, View source) {
		this.target = target;

		View view;
		target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'etUserEmail'", EditText.class);
		// The close view is fetched once and used for both the ivClose field and the clickClose
		// listener.
		view = Utils.findRequiredView(source, R.id.close, "field 'ivClose' and method 'clickClose'");
		target.ivClose = Utils.castView(view, R.id.close, "field 'ivClose'", ImageView.class);
		viewClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickClose(clickedView);
			}
		});
		viewUserSave = Utils.findRequiredView(source, R.id.user_save, "method 'clickUserSave'");
		viewUserSave.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickUserSave(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UserEmailModifyActivity target = this.target;
		// A second unbind call fails, because target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etUserEmail = null;
		target.ivClose = null;

		// Listeners are detached before the view references are dropped.
		viewClose.setOnClickListener(null);
		viewClose = null;
		viewUserSave.setOnClickListener(null);
		viewUserSave = null;
	}
}
