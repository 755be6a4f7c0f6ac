/*
 * Connects UserPositionModifyActivity's position field, clear icon and save button to the views in
 * its layout. The constructor finds each required view by id, fills the activity's fields, and
 * sets debounced listeners that call clickClose and clickUserSave. unbind later clears those
 * fields and listeners.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class UserPositionModifyActivity_ViewBinding implements Unbinder {
  private UserPositionModifyActivity target;

  private View closeView;

  private View userSaveView;

  public UserPositionModifyActivity_ViewBinding(UserPositionModifyActivity target) {
    // The decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UserPositionModifyActivity_ViewBinding(final UserPositionModifyActivity target, View source) {
    this.target = target;

    View view;
    target.etUserPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'etUserPosition'", EditText.class);
    // One lookup for the close id supplies both the ivClose field and the clickClose listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'ivClose' and method 'clickClose'");
    target.ivClose = Utils.castView(view, R.id.close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Taps that arrive in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose(p0);
      }
    });
    // The save button is not a field on the activity; it is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.user_save, "method 'clickUserSave'");
    userSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPositionModifyActivity target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserPosition = null;
    target.ivClose = null;

    // Detaching the listeners stops them from keeping a reference to the activity after the
    // bindings are released.
    closeView.setOnClickListener(null);
    closeView = null;
    userSaveView.setOnClickListener(null);
    userSaveView = null;
  }
}
