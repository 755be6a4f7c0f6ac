/*
 * Connects SharePicListActivity's views to their layout IDs and routes clicks on the share photo
 * view to clickSharePhoto, then undoes both on unbind. The one-argument constructor searches the
 * activity's decor view. Each lookup requires the view to exist and to have the expected type.
 */
package com.brarotia.insite.ui.main.common.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class SharePicListActivity_ViewBinding implements Unbinder {
  private SharePicListActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target has been cleared.
   */
  private View sharePhotoView;

  @UiThread
  public SharePicListActivity_ViewBinding(SharePicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePicListActivity_ViewBinding(final SharePicListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectPic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'tvSelectPic'", TextView.class);
    target.tvSelectPicCount = Utils.findRequiredViewAsType(source, R.id.select_pic_count, "field 'tvSelectPicCount'", TextView.class);
    // share_photo is both the ImageView field and the click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.share_photo, "field 'ivSharePhoto' and method 'clickSharePhoto'");
    target.ivSharePhoto = Utils.castView(view, R.id.share_photo, "field 'ivSharePhoto'", ImageView.class);
    sharePhotoView = view;
    // The debouncing listener keeps rapid repeat taps from firing clickSharePhoto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSharePhoto(p0);
      }
    });
    target.llPicLayout = Utils.findRequiredViewAsType(source, R.id.select_pic_layout, "field 'llPicLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SharePicListActivity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSelectPic = null;
    target.tvSelectPicCount = null;
    target.ivSharePhoto = null;
    target.llPicLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    sharePhotoView.setOnClickListener(null);
    sharePhotoView = null;
  }
}
