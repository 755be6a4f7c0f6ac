/*
 * Connects ProjectInfoManager's form fields to views in source, sends their clicks to its handler
 * methods, and undoes both in unbind. For each clickable view it keeps a private reference so
 * unbind can remove that view's listener; views bound only to a field need no reference. Every
 * lookup is required, so a missing id or a wrong view type throws during binding. Clicks go
 * through DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.brarotia.insite.ui.main.standard.project.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.FilterTextView;
import com.brarotia.insite.widget.ItemInput;
import com.brarotia.insite.widget.ItemSelect;

/**
 * Binds ProjectInfoManager's form views and clicks, in the shape butterknife-compiler generates.
 */
public class ProjectInfoManager_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private ProjectInfoManager target;

  /**
   * This and the nine fields below exist only so unbind can clear the listener on each clickable
   * view.
   */
  private View siteCoverImgView;

  private View projectStatusView;

  private View dateStartView;

  private View dateEndView;

  private View mainHeadLayoutView;

  private View addMainHeadView;

  private View siteCoverDelView;

  private View layoutLoadingView;

  private View layoutRefreshView;

  private View addrArrowView;

  @UiThread
  public ProjectInfoManager_ViewBinding(final ProjectInfoManager target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: found, cast into the target field, saved, then
    // given its listener.
    View view;
    // The description names the field and method and goes into the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.site_cover_img, "field 'ivSiteCover' and method 'clickSiteCover'");
    // castView throws if the found view is not an ImageView.
    target.ivSiteCover = Utils.castView(view, R.id.site_cover_img, "field 'ivSiteCover'", ImageView.class);
    siteCoverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSiteCover(p0);
      }
    });
    target.iiProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'iiProjectName'", ItemInput.class);
    target.iiProjectCoding = Utils.findRequiredViewAsType(source, R.id.project_coding, "field 'iiProjectCoding'", ItemInput.class);
    view = Utils.findRequiredView(source, R.id.project_status, "field 'iiProjectStatus' and method 'clickProjectStatus'");
    target.iiProjectStatus = Utils.castView(view, R.id.project_status, "field 'iiProjectStatus'", ItemSelect.class);
    projectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectStatus(p0);
      }
    });
    // Views bound only to a field get no listener and no saved reference.
    target.iiProjectArea = Utils.findRequiredViewAsType(source, R.id.project_area, "field 'iiProjectArea'", ItemInput.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'iiDateStart' and method 'clickDate'");
    target.iiDateStart = Utils.castView(view, R.id.date_start, "field 'iiDateStart'", FilterTextView.class);
    dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a FilterTextView before clickDate receives it.
        target.clickDate(Utils.castParam(p0, "doClick", 0, "clickDate", 0, FilterTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'iiDateEnd' and method 'clickDate'");
    target.iiDateEnd = Utils.castView(view, R.id.date_end, "field 'iiDateEnd'", FilterTextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The end date calls the same clickDate as the start date and passes itself as the
        // argument.
        target.clickDate(Utils.castParam(p0, "doClick", 0, "clickDate", 0, FilterTextView.class));
      }
    });
    target.iiPeriodDay = Utils.findRequiredViewAsType(source, R.id.period_day, "field 'iiPeriodDay'", ItemSelect.class);
    target.dtAddrText = Utils.findRequiredViewAsType(source, R.id.addr_item_text, "field 'dtAddrText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_head_layout, "field 'llMainHeadLayout' and method 'clickMainHead'");
    target.llMainHeadLayout = Utils.castView(view, R.id.main_head_layout, "field 'llMainHeadLayout'", LinearLayout.class);
    mainHeadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The head layout and the add text below both call clickMainHead.
        target.clickMainHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_main_head, "field 'tvAddMainHead' and method 'clickMainHead'");
    target.tvAddMainHead = Utils.castView(view, R.id.add_main_head, "field 'tvAddMainHead'", TextView.class);
    addMainHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMainHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_cover_del, "field 'siteCoverDel' and method 'clickLlDel'");
    // siteCoverDel is a plain View field, so no cast is needed.
    target.siteCoverDel = view;
    siteCoverDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLlDel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading' and method 'clickLayoutLoading'");
    target.layoutLoading = view;
    layoutLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickLayoutLoading takes no argument, so the clicked view is not passed on.
        target.clickLayoutLoading();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh' and method 'clickLayoutLoading'");
    target.layoutRefresh = view;
    layoutRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The refresh layout shares the loading layout's handler.
        target.clickLayoutLoading();
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ivLoading'", ImageView.class);
    target.iiGeneralRemark = Utils.findRequiredViewAsType(source, R.id.general_remark, "field 'iiGeneralRemark'", ItemInput.class);
    // addr_arrow has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.addr_arrow, "method 'clickAddrArrow'");
    addrArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddrArrow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInfoManager target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target drop its views.
    target.ivSiteCover = null;
    target.iiProjectName = null;
    target.iiProjectCoding = null;
    target.iiProjectStatus = null;
    target.iiProjectArea = null;
    target.iiDateStart = null;
    target.iiDateEnd = null;
    target.iiPeriodDay = null;
    target.dtAddrText = null;
    target.llMainHeadLayout = null;
    target.tvAddMainHead = null;
    target.siteCoverDel = null;
    target.layoutLoading = null;
    target.layoutRefresh = null;
    target.ivLoading = null;
    target.iiGeneralRemark = null;

    // Listeners are removed too, since each one holds the target. The saved views are never null
    // here, because the constructor either sets all ten or throws.
    siteCoverImgView.setOnClickListener(null);
    siteCoverImgView = null;
    projectStatusView.setOnClickListener(null);
    projectStatusView = null;
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    mainHeadLayoutView.setOnClickListener(null);
    mainHeadLayoutView = null;
    addMainHeadView.setOnClickListener(null);
    addMainHeadView = null;
    siteCoverDelView.setOnClickListener(null);
    siteCoverDelView = null;
    layoutLoadingView.setOnClickListener(null);
    layoutLoadingView = null;
    layoutRefreshView.setOnClickListener(null);
    layoutRefreshView = null;
    addrArrowView.setOnClickListener(null);
    addrArrowView = null;
  }
}
