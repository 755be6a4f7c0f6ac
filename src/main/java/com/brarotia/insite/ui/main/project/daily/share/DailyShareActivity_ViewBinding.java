/*
 * Binds the img field and wires the share_posters and share_link views to clickSharePosters and
 * clickShareLink through debouncing listeners. The two clickable views are kept in fields so
 * unbind can remove their listeners.
 */
package com.brarotia.insite.ui.main.project.daily.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class DailyShareActivity_ViewBinding implements Unbinder {
  private DailyShareActivity target;

  private View sharePostersView;

  private View shareLinkView;

  public DailyShareActivity_ViewBinding(DailyShareActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DailyShareActivity_ViewBinding(final DailyShareActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_posters, "method 'clickSharePosters'");
    sharePostersView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its re-enable
    // runnable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSharePosters(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link, "method 'clickShareLink'");
    shareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareLink(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyShareActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    sharePostersView.setOnClickListener(null);
    sharePostersView = null;
    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
  }
}
