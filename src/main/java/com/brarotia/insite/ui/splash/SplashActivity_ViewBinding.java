/*
 * Connects SplashActivity's pager, start button and indicator fields to views in its layout, and
 * routes clicks on the start view to clickStart. The one-argument constructor uses the window's
 * decor view as the search root. unbind nulls the target's fields and detaches the click listener,
 * and may be called only once.
 */
package com.brarotia.insite.ui.splash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ViewPagerIndicator;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the target is cleared.
   */
  public View startView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    // The same view fills the tvStart field and receives the click handler; castView fails if it
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.start, "field 'tvStart' and method 'clickStart'");
    target.tvStart = Utils.castView(view, R.id.start, "field 'tvStart'", TextView.class);
    startView = view;
    // The debouncing listener drops clicks arriving in quick succession, limiting repeated
    // launches from clickStart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStart(clickedView);
      }
    });
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tvStart = null;
    target.mViewPagerIndicator = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
