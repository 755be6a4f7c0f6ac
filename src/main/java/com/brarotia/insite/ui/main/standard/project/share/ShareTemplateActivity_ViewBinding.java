/*
 * Finds the share-template screen's views by resource id, stores them in the activity's fields and
 * attaches click listeners that forward to the activity's click methods. The one-argument
 * constructor takes the activity's window decor view as the search root and passes it to the
 * two-argument one. The binding keeps its own reference to each view that got a listener, so that
 * unbind can detach those listeners later. unbind clears both the activity's fields and these
 * references, and it may run only once per binding.
 */
package com.brarotia.insite.ui.main.standard.project.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.GridImageView;

public class ShareTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public ShareTemplateActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their own views.
   */
  public View phoneCallView;

  public View hideTitleView;

  public View model1View;

  public View model2View;

  public View model3View;

  public View model4View;

  public View backView;

  public View changePicView;

  public View submitView;

  @UiThread
  public ShareTemplateActivity_ViewBinding(ShareTemplateActivity target) {
    // Searching from the decor view means each id below must exist somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTemplateActivity_ViewBinding(final ShareTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error message.
    target.gvImageView = Utils.findRequiredViewAsType(source, R.id.grid_image_view, "field 'gvImageView'", GridImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'tvPhoneNum'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.phone_call, "field 'ivPhoneCall' and method 'clickPhoneCall'");
    target.ivPhoneCall = Utils.castView(view, R.id.phone_call, "field 'ivPhoneCall'", ImageView.class);
    phoneCallView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls clickPhoneCall only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoneCall(v);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'tvProjectInfo'", TextView.class);
    target.tvProjectContent = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'tvProjectContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hide_title, "field 'tvHideTitle' and method 'clickHideTitle'");
    target.tvHideTitle = Utils.castView(view, R.id.hide_title, "field 'tvHideTitle'", TextView.class);
    hideTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHideTitle(v);
      }
    });
    target.ivQuCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'ivQuCode'", ImageView.class);
    // All four model views call the same clickChangeModel, so the activity must tell them apart by
    // the View argument it receives.
    view = Utils.findRequiredView(source, R.id.model_1, "field 'viewModel1' and method 'clickChangeModel'");
    target.viewModel1 = view;
    model1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeModel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_2, "field 'viewModel2' and method 'clickChangeModel'");
    target.viewModel2 = view;
    model2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeModel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_3, "field 'viewModel3' and method 'clickChangeModel'");
    target.viewModel3 = view;
    model3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeModel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_4, "field 'viewModel4' and method 'clickChangeModel'");
    target.viewModel4 = view;
    model4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeModel(v);
      }
    });
    // Stored as a plain View with no type check, unlike the typed lookups above.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    // back, change_pic and submit only get listeners; the activity has no fields for them, so this
    // binding holds the only references.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pic, "method 'clickChangePic'");
    changePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangePic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickGeneratePoster'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGeneratePoster(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTemplateActivity target = this.target;
    // target is cleared before anything else, so any later call fails here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImageView = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
    target.ivPhoneCall = null;
    target.tvProjectName = null;
    target.tvProjectInfo = null;
    target.tvProjectContent = null;
    target.tvHideTitle = null;
    target.ivQuCode = null;
    target.viewModel1 = null;
    target.viewModel2 = null;
    target.viewModel3 = null;
    target.viewModel4 = null;
    target.contentLayout = null;

    // Removing each listener drops the anonymous class that refers to the activity, so these views
    // stop holding it.
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    hideTitleView.setOnClickListener(null);
    hideTitleView = null;
    model1View.setOnClickListener(null);
    model1View = null;
    model2View.setOnClickListener(null);
    model2View = null;
    model3View.setOnClickListener(null);
    model3View = null;
    model4View.setOnClickListener(null);
    model4View = null;
    backView.setOnClickListener(null);
    backView = null;
    changePicView.setOnClickListener(null);
    changePicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
