/*
 * Connects a ProjectDetailActivity to the views of its layout and later undoes that connection.
 * The constructor finds each required view under the source view and assigns the eleven view
 * fields on the target. For each clickable view it attaches a debouncing click listener that
 * forwards to one handler method on the target, and keeps that view in a private field. unbind
 * nulls the target's fields, removes every listener stored that way and drops its own references;
 * it may run only once. Both load_more and work_daily lead to clickWorkDaily.
 */
package com.brarotia.insite.ui.main.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

/**
 * One instance serves one bound activity; a new binding is needed after unbind.
 */
public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private ProjectDetailActivity target;

  /**
   * Each of these View fields keeps one clicked view reachable so that unbind can detach its
   * listener; the names are used as they stand.
   */
  private View view7f08023c;

  private View view7f08018a;

  private View view7f08017e;

  private View view7f0800b0;

  private View view7f0801e3;

  private View view7f0800df;

  private View view7f080256;

  private View view7f0800b6;

  private View view7f080374;

  private View view7f0800af;

  private View view7f080373;

  private View view7f08021e;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Searches the activity window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is missing or has the
    // wrong type.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks the type
    // before the field is assigned.
    view = Utils.findRequiredView(source, R.id.project_change_status, "field 'ivChangeStatus' and method 'clickProjectStatus'");
    target.ivChangeStatus = Utils.castView(view, R.id.project_change_status, "field 'ivChangeStatus'", ImageView.class);
    view7f08023c = view;
    // The debouncing listener filters rapid repeat clicks before calling the handler. Its
    // anonymous class captures target, which is why unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectStatus(p0);
      }
    });
    target.tvProjectStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'tvProjectStatus'", TextView.class);
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.project_area, "field 'tvProjectArea'", TextView.class);
    target.tvProjectPeriod = Utils.findRequiredViewAsType(source, R.id.project_period, "field 'tvProjectPeriod'", TextView.class);
    target.tvProjectAddr = Utils.findRequiredViewAsType(source, R.id.project_addr, "field 'tvProjectAddr'", TextView.class);
    target.llUserImgLayout = Utils.findRequiredViewAsType(source, R.id.user_img_layout, "field 'llUserImgLayout'", LinearLayout.class);
    target.userNames = Utils.findRequiredViewAsType(source, R.id.user_names, "field 'userNames'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'ivEmpty'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // loadMore is declared as a plain View, so no cast is needed. Its clicks go to clickWorkDaily,
    // the same handler that work_daily uses further down.
    view = Utils.findRequiredView(source, R.id.load_more, "field 'loadMore' and method 'clickWorkDaily'");
    target.loadMore = view;
    view7f08018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWorkDaily(p0);
      }
    });
    // Views bound only for a click handler get no field on the target, so the private field is the
    // only reference this binding keeps for unbind.
    view = Utils.findRequiredView(source, R.id.lefticon, "method 'clickBack'");
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_a, "method 'clickContactA'");
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContactA(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offer, "method 'clickOffer'");
    view7f0801e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOffer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design, "method 'clickDesign'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesign(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipts, "method 'clickReceipts'");
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReceipts(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract, "method 'clickContrace'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContrace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_schedule, "method 'clickWorkSchedule'");
    view7f080374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWorkSchedule(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'clickContact'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContact(p0);
      }
    });
    // This is a second route into clickWorkDaily, besides load_more, so that handler runs for
    // clicks on either view.
    view = Utils.findRequiredView(source, R.id.work_daily, "method 'clickWorkDaily'");
    view7f080373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWorkDaily(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_site, "method 'clickPhotoSite'");
    view7f08021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhotoSite(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind fails fast here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so code that runs after unbinding
    // must not touch them.
    target.tvProjectName = null;
    target.ivChangeStatus = null;
    target.tvProjectStatus = null;
    target.tvProjectArea = null;
    target.tvProjectPeriod = null;
    target.tvProjectAddr = null;
    target.llUserImgLayout = null;
    target.userNames = null;
    target.ivEmpty = null;
    target.recyclerView = null;
    target.loadMore = null;

    // Removing the listener breaks the link from the view back to the activity, because the
    // listener's anonymous class holds target. The reference is dropped afterwards.
    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0801e3.setOnClickListener(null);
    view7f0801e3 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f080374.setOnClickListener(null);
    view7f080374 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
    view7f08021e.setOnClickListener(null);
    view7f08021e = null;
  }
}
