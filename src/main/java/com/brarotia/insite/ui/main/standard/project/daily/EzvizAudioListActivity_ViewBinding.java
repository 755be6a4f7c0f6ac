/*
 * Binds the activity's view fields by id, wires the add-camera text's click to onClickAddCamer,
 * and undoes both on unbind. The one-argument constructor binds against the window's decor view.
 * The two-argument one looks up each required view in source and casts it to the field's type. It
 * also keeps the clicked view so unbind can detach its listener after the target's fields are
 * cleared. unbind can run only once; a second call throws IllegalStateException because target has
 * already been set to null.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EzvizAudioListActivity_ViewBinding implements Unbinder {
  public EzvizAudioListActivity target;

  /**
   * Holds the tv_add_camer view so that unbind can still remove its listener after the target's
   * field is nulled.
   */
  public View view7f0803ed;

  @UiThread
  public EzvizAudioListActivity_ViewBinding(EzvizAudioListActivity target) {
    // Lookups happen right away against the decor view, so the activity's content view must
    // already be set. ButterKnife's required-view helpers throw if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EzvizAudioListActivity_ViewBinding(final EzvizAudioListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.ll_add_camer = Utils.findRequiredViewAsType(source, R.id.ll_add_camer, "field 'll_add_camer'", LinearLayout.class);
    // Looked up once as a plain View, then cast, because the same view serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tv_add_camer, "field 'tv_add_camer' and method 'onClickAddCamer'");
    target.tv_add_camer = Utils.castView(view, R.id.tv_add_camer, "field 'tv_add_camer'", TextView.class);
    view7f0803ed = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCamer();
      }
    });
    target.ll_no_device = Utils.findRequiredViewAsType(source, R.id.ll_no_device, "field 'll_no_device'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EzvizAudioListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.radio_group = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.ll_add_camer = null;
    target.tv_add_camer = null;
    target.ll_no_device = null;
    target.refreshLayout = null;

    // The listener is removed through the saved reference, since target.tv_add_camer was nulled
    // above.
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
  }
}
