/*
 * Connects SelectAddrActivity's view fields and click handlers to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. For clickable views it also installs a debouncing listener that
 * calls the matching activity method. The views that got listeners are kept in fields, so unbind
 * can remove the listeners after clearing the activity's references.
 */
package com.brarotia.insite.ui.main.minimalism.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectAddrActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the binding as cleared.
   */
  public SelectAddrActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  public View viewCityName;

  public View viewCityClear;

  public View viewCityCancel;

  public View viewCitySelect;

  public View viewToMark;

  @UiThread
  public SelectAddrActivity_ViewBinding(SelectAddrActivity target) {
    // With no root given, views are looked up in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddrActivity_ViewBinding(final SelectAddrActivity target, View source) {
    this.target = target;

    View view;
    // city_name is both the tvCityName field and a trigger for clickSelectCity, as city_select is
    // below. The description string names the field and method in the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.city_name, "field 'tvCityName' and method 'clickSelectCity'");
    target.tvCityName = Utils.castView(view, R.id.city_name, "field 'tvCityName'", TextView.class);
    viewCityName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectCity();
      }
    });
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.addr_edit, "field 'etAddr'", EditText.class);
    // The assignment inside the call lets one lookup supply both the field and the listener
    // target.
    target.ivClear = Utils.castView(view = Utils.findRequiredView(source, R.id.city_clear, "field 'ivClear' and method 'clickClear'"), R.id.city_clear, "field 'ivClear'", ImageView.class);
    viewCityClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.tvCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.city_cancel, "field 'tvCancel' and method 'clickCityCancel'"), R.id.city_cancel, "field 'tvCancel'", TextView.class);
    viewCityCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickCityCancel receives the clicked view; the other handlers take no argument.
        target.clickCityCancel(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutRecycler = Utils.findRequiredView(source, R.id.layout_recycler, "field 'layoutRecycler'");
    target.layoutHintInput = Utils.findRequiredView(source, R.id.layout_hint_input, "field 'layoutHintInput'");
    target.layoutEmptyAddr = Utils.findRequiredView(source, R.id.layout_empty_addr, "field 'layoutEmptyAddr'");
    view = Utils.findRequiredView(source, R.id.city_select, "method 'clickSelectCity'");
    viewCitySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_mark, "method 'clickToMark'");
    viewToMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToMark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddrActivity target = this.target;
    // A second unbind fails here instead of touching the fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.etAddr = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.layoutRecycler = null;
    target.layoutHintInput = null;
    target.layoutEmptyAddr = null;

    // Removing the listeners stops these views from calling into the activity.
    viewCityName.setOnClickListener(null);
    viewCityName = null;
    viewCityClear.setOnClickListener(null);
    viewCityClear = null;
    viewCityCancel.setOnClickListener(null);
    viewCityCancel = null;
    viewCitySelect.setOnClickListener(null);
    viewCitySelect = null;
    viewToMark.setOnClickListener(null);
    viewToMark = null;
  }
}
