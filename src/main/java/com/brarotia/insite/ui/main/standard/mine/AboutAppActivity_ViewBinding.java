/*
 * Binds AboutAppActivity's views and click handlers from a root view and clears them again in
 * unbind. The constructor looks up each required view by id and puts it, cast to its type, into
 * the activity's fields. For the four clickable items it also keeps the view and installs a
 * DebouncingOnClickListener that calls the matching click method. unbind may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemUserInfo;

public class AboutAppActivity_ViewBinding implements Unbinder {
  public AboutAppActivity target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  public View viewWebsite;

  public View viewHotline;

  public View viewVersionInfo;

  public View viewToScore;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'tvCurrentVersion'", TextView.class);
    // ButterKnife's findRequiredView throws when the id is missing. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.visit_the_website, "field 'ivWebsite' and method 'clickWebsite'");
    target.ivWebsite = Utils.castView(view, R.id.visit_the_website, "field 'ivWebsite'", ItemUserInfo.class);
    viewWebsite = view;
    // The debouncing listener filters out rapid repeated clicks before calling clickWebsite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWebsite(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_hotline, "field 'ivHotline' and method 'clickHotline'");
    target.ivHotline = Utils.castView(view, R.id.service_hotline, "field 'ivHotline'", ItemUserInfo.class);
    viewHotline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHotline(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_info, "field 'ivVersionInfo' and method 'clickVersionInfo'");
    target.ivVersionInfo = Utils.castView(view, R.id.version_info, "field 'ivVersionInfo'", ItemUserInfo.class);
    viewVersionInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVersionInfo(v);
      }
    });
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'tvCompanyInfo'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'tvFileName'", TextView.class);
    // to_score has no field in the activity, only the clickToScore handler, so just the view is
    // kept.
    view = Utils.findRequiredView(source, R.id.to_score, "method 'clickToScore'");
    viewToScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToScore(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, which makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.tvCurrentVersion = null;
    target.ivWebsite = null;
    target.ivHotline = null;
    target.ivVersionInfo = null;
    target.tvCompanyInfo = null;
    target.tvFileName = null;

    // Listeners are removed from the kept views so they no longer reach the activity.
    viewWebsite.setOnClickListener(null);
    viewWebsite = null;
    viewHotline.setOnClickListener(null);
    viewHotline = null;
    viewVersionInfo.setOnClickListener(null);
    viewVersionInfo = null;
    viewToScore.setOnClickListener(null);
    viewToScore = null;
  }
}
