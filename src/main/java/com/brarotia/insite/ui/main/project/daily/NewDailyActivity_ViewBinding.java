/*
 * Wires NewDailyActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's field and attaches debounced click handlers that call clickEngineeringProject
 * and clickSubmit. Unbind nulls those fields and detaches both handlers. The two clickable views
 * are also kept here, because unbind needs them after the activity's fields are cleared.
 */
package com.brarotia.insite.ui.main.project.daily;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

/**
 * 新增日记
 *
 */
public class NewDailyActivity_ViewBinding implements Unbinder {
  public NewDailyActivity_ViewBinding(NewDailyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewDailyActivity_ViewBinding(final NewDailyActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'ivWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'tvTemperature'", TextView.class);
    // The selector is both a field and a click target, so it is looked up once, then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.engineering_project_select, "field 'tvProjectSelect' and method 'clickEngineeringProject'");
    target.tvProjectSelect = Utils.castView(view, R.id.engineering_project_select, "field 'tvProjectSelect'", TextView.class);
    // Kept so unbind can remove the listener; the submit button below has no activity field, so
    // this holder is its only reference.
    viewProjectSelect = view;
    // Debounced listener, which filters rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEngineeringProject(v);
      }
    });
    target.etProjectInput = Utils.findRequiredViewAsType(source, R.id.engineering_project_input, "field 'etProjectInput'", EditText.class);
    target.tvInfoLength = Utils.findRequiredViewAsType(source, R.id.project_info_length, "field 'tvInfoLength'", TextView.class);
    target.etProjectInfo = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'etProjectInfo'", EditText.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rvRecycler'", RecyclerView.class);
    target.etOtherWork = Utils.findRequiredViewAsType(source, R.id.the_other_work, "field 'etOtherWork'", EditText.class);
    target.cbOwnerVisible = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'cbOwnerVisible'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewDailyActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivWeather = null;
    target.tvTemperature = null;
    target.tvProjectSelect = null;
    target.etProjectInput = null;
    target.tvInfoLength = null;
    target.etProjectInfo = null;
    target.rvRecycler = null;
    target.etOtherWork = null;
    target.cbOwnerVisible = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    viewProjectSelect.setOnClickListener(null);
    viewProjectSelect = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }

  private NewDailyActivity target;

  private View viewProjectSelect;

  private View viewSubmit;
}
