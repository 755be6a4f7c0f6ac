/*
 * Connects AboutAppActivity's fields and click handlers to its layout. The constructor looks up
 * each view by id, stores it in the activity's field, and attaches a DebouncingOnClickListener
 * that forwards to the matching handler method. The four clickable views are also kept in the
 * view7f... fields so unbind can detach their listeners. unbind may run once, after which the
 * activity's bound view fields are null.
 */
package com.brarotia.insite.ui.main.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemUserInfo;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  private View view7f08036c;

  private View view7f080328;

  private View view7f080361;

  private View view7f0802a1;

  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // layout is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'tvCurrentVersion'", TextView.class);
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.visit_the_website, "field 'ivWebsite' and method 'clickWebsite'");
    target.ivWebsite = Utils.castView(view, R.id.visit_the_website, "field 'ivWebsite'", ItemUserInfo.class);
    view7f08036c = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap calls clickWebsite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWebsite(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_hotline, "field 'ivHotline' and method 'clickHotline'");
    target.ivHotline = Utils.castView(view, R.id.service_hotline, "field 'ivHotline'", ItemUserInfo.class);
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHotline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_info, "field 'ivVersionInfo' and method 'clickVersionInfo'");
    target.ivVersionInfo = Utils.castView(view, R.id.version_info, "field 'ivVersionInfo'", ItemUserInfo.class);
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersionInfo(p0);
      }
    });
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'tvCompanyInfo'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'tvFileName'", TextView.class);
    // to_score has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.to_score, "method 'clickToScore'");
    view7f080328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToScore(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersion = null;
    target.ivWebsite = null;
    target.ivHotline = null;
    target.ivVersionInfo = null;
    target.tvCompanyInfo = null;
    target.tvFileName = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f08036c.setOnClickListener(null);
    view7f08036c = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
  }
}
