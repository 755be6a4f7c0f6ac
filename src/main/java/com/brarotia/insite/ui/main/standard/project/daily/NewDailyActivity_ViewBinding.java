/*
 * Binds the new daily report screen's views into NewDailyActivity fields and wires five clickable
 * views to activity methods, then undoes both on unbind. Each clickable view is first looked up
 * untyped and then cast to its field type. It is kept in one of this binding's own View fields and
 * given a DebouncingOnClickListener that forwards to the matching click method. Those View fields
 * let unbind remove the listeners, which capture the activity, after the target's fields are
 * nulled. A lookup throws if an id is missing or a view has the wrong type, and a second unbind
 * throws.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.widget.TextViewDrawable;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemSelect;
import com.brarotia.insite.widget.edittext.CopyOfREditText;

/**
 * 新建日报
 */
public class NewDailyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public NewDailyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four fields below serve the
   * same purpose for their views.
   */
  public View engineeringProjectSelectView;
  public View dailyDateView;
  public View isLetOwnerSeeView;
  public View llListenVoiceView;
  public View submitView;

  @UiThread
  public NewDailyActivity_ViewBinding(NewDailyActivity target) {
    // Uses the decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDailyActivity_ViewBinding(final NewDailyActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'ivWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'tvTemperature'", TextView.class);
    // Looked up as a plain View before the cast, because the same view both fills tvProjectSelect
    // and receives the click listener.
    View engineeringProjectSelect = Utils.findRequiredView(source, R.id.engineering_project_select, "field 'tvProjectSelect' and method 'clickEngineeringProject'");
    target.tvProjectSelect = Utils.castView(engineeringProjectSelect, R.id.engineering_project_select, "field 'tvProjectSelect'", ItemSelect.class);
    engineeringProjectSelectView = engineeringProjectSelect;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another debounced click
    // before its posted re-enable runs, so a quick double tap reaches clickEngineeringProject only
    // once.
    engineeringProjectSelect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEngineeringProject(p0);
      }
    });
    // itemProjectInput stays a plain View, so no type check is made for it.
    target.itemProjectInput = Utils.findRequiredView(source, R.id.item_project_input, "field 'itemProjectInput'");
    target.tvInfoLength = Utils.findRequiredViewAsType(source, R.id.project_info_length, "field 'tvInfoLength'", TextView.class);
    target.etProjectInfo = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'etProjectInfo'", CopyOfREditText.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rvRecycler'", RecyclerView.class);
    View dailyDate = Utils.findRequiredView(source, R.id.daily_date, "field 'isDailyDate' and method 'clickDailyDate'");
    target.isDailyDate = Utils.castView(dailyDate, R.id.daily_date, "field 'isDailyDate'", ItemSelect.class);
    dailyDateView = dailyDate;
    dailyDate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ItemSelect before clickDailyDate gets it, and throws
        // for any other type; the view passed here is the one this listener was set on, which was
        // already cast to ItemSelect above.
        target.clickDailyDate(Utils.castParam(p0, "doClick", 0, "clickDailyDate", 0, ItemSelect.class));
      }
    });
    View isLetOwnerSee = Utils.findRequiredView(source, R.id.is_let_owner_see, "field 'tvOwnerVisible' and method 'clickIsLetOwnerSee'");
    target.tvOwnerVisible = Utils.castView(isLetOwnerSee, R.id.is_let_owner_see, "field 'tvOwnerVisible'", TextViewDrawable.class);
    isLetOwnerSeeView = isLetOwnerSee;
    isLetOwnerSee.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickIsLetOwnerSee takes no argument, so the clicked view is not passed on.
        target.clickIsLetOwnerSee();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    View llListenVoice = Utils.findRequiredView(source, R.id.ll_listen_voice, "field 'llListenVoice' and method 'clickToListenVoice'");
    target.llListenVoice = Utils.castView(llListenVoice, R.id.ll_listen_voice, "field 'llListenVoice'", LinearLayout.class);
    llListenVoiceView = llListenVoice;
    llListenVoice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToListenVoice();
      }
    });
    target.ic_error_upload = Utils.findRequiredViewAsType(source, R.id.ic_error_upload, "field 'ic_error_upload'", ImageView.class);
    target.ll_to_record = Utils.findRequiredViewAsType(source, R.id.ll_to_record, "field 'll_to_record'", LinearLayout.class);
    // The submit view is described both as field tv_submit and as the source of clickSubmit, so a
    // missing id reports both uses.
    View submit = Utils.findRequiredView(source, R.id.submit, "field 'tv_submit' and method 'clickSubmit'");
    target.tv_submit = Utils.castView(submit, R.id.submit, "field 'tv_submit'", TextView.class);
    submitView = submit;
    submit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so calling unbind again throws instead of running twice.
    NewDailyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivWeather = null;
    target.tvTemperature = null;
    target.tvProjectSelect = null;
    target.itemProjectInput = null;
    target.tvInfoLength = null;
    target.etProjectInfo = null;
    target.rvRecycler = null;
    target.isDailyDate = null;
    target.tvOwnerVisible = null;
    target.rlRoot = null;
    target.llListenVoice = null;
    target.ic_error_upload = null;
    target.ll_to_record = null;
    target.tv_submit = null;

    // Listeners are removed through the views this binding saved, not through the target fields
    // nulled above, which is why this order works; afterwards the views no longer hold listeners
    // that reference the activity.
    engineeringProjectSelectView.setOnClickListener(null);
    engineeringProjectSelectView = null;
    dailyDateView.setOnClickListener(null);
    dailyDateView = null;
    isLetOwnerSeeView.setOnClickListener(null);
    isLetOwnerSeeView = null;
    llListenVoiceView.setOnClickListener(null);
    llListenVoiceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
