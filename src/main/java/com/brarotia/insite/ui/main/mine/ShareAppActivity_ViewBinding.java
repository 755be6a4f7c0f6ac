/*
 * Connects ShareAppActivity to its layout. The constructor looks up the view pager and its
 * indicator and stores them in the activity's fields. It then attaches click listeners to the
 * share_posters and share_link views, which forward to clickSharePosters and clickShareLink. The
 * listeners are debouncing ones, so a quick repeat tap is dropped. unbind reverses all of this by
 * nulling the activity fields and detaching both listeners, and it may run only once.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ViewPagerIndicator;

public class ShareAppActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected and rejected.
   */
  private ShareAppActivity target;

  private View view2131231398;

  private View view2131231395;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.share_posters, "method 'clickSharePosters'");
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSharePosters(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link, "method 'clickShareLink'");
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareLink(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mViewPagerIndicator = null;

    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
  }
}
