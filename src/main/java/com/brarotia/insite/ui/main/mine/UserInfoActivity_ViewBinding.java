/*
 * Wires UserInfoActivity to its layout. The constructor finds each required view and stores the
 * five the activity keeps in its fields, checking their types with castView. It also attaches a
 * debouncing click listener to nine views, each forwarding the tap to its handler; both the photo
 * panel and the cancel button go to clickcancel. Every clicked view is also kept in a field here
 * so unbind can detach its listener. unbind nulls the activity's fields and all listeners and may
 * run once, since a second call throws.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemUserInfo;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null marks the bindings as already released.
   */
  private UserInfoActivity target;

  private View view2131231576;

  private View view2131231580;

  private View view2131231578;

  private View view2131231579;

  private View view2131231584;

  private View view2131230842;

  private View view2131231399;

  private View view2131231261;

  private View view2131230844;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view has
    // another type. The quoted text names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'ivImg' and method 'clickUserImg'");
    target.ivImg = Utils.castView(view, R.id.user_img, "field 'ivImg'", CircleImageView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'iuName' and method 'clickUserName'");
    target.iuName = Utils.castView(view, R.id.user_name, "field 'iuName'", ItemUserInfo.class);
    view2131231580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_job, "field 'iuJob' and method 'clickUserJob'");
    target.iuJob = Utils.castView(view, R.id.user_job, "field 'iuJob'", ItemUserInfo.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserJob(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mobile, "field 'iuMobile' and method 'clickUserMobile'");
    target.iuMobile = Utils.castView(view, R.id.user_mobile, "field 'iuMobile'", ItemUserInfo.class);
    view2131231579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserMobile(p0);
      }
    });
    // The panel itself is clickable and routes to clickcancel, so a tap on its background closes
    // it.
    view = Utils.findRequiredView(source, R.id.user_select_photo, "field 'vSelectPhoto' and method 'clickcancel'");
    target.vSelectPhoto = view;
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancel(p0);
      }
    });
    // These four views only get click handlers, and the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.camera, "method 'clickCamera'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCamera(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot, "method 'clickShoot'");
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShoot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "method 'clickPhoto'");
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickcancel'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.iuName = null;
    target.iuJob = null;
    target.iuMobile = null;
    target.vSelectPhoto = null;

    // Detaching the listeners stops the stored views from calling into the released activity.
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231579.setOnClickListener(null);
    view2131231579 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
  }
}
