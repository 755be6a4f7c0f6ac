/*
 * Connects the project-edit activity's view fields to views in its layout and sends clicks on
 * eight views to the activity's click handlers. The constructor looks up each view by resource id
 * and casts it to the field's widget type. It stores the view on the target, and keeps its own
 * reference to each clicked view so that listener can be removed later. unbind undoes this: it
 * nulls all sixteen fields it set on the target and detaches all eight listeners. A binding can be
 * unbound only once.
 */
package com.brarotia.insite.ui.main.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.FilterTextView;
import com.brarotia.insite.widget.ItemInput;
import com.brarotia.insite.widget.ItemSelect;

public class ProjectModifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private ProjectModifyActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach them. The main head, submit, part-A
   * add and member-select views are held only here, not on the target.
   */
  private View projectStatusView;
  private View dateStartView;
  private View dateEndView;
  private View projectAddrView;
  private View mainHeadView;
  private View btnSubmitView;
  private View partAAddView;
  private View projectMemberSelectView;

  public ProjectModifyActivity_ViewBinding(ProjectModifyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectModifyActivity_ViewBinding(final ProjectModifyActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is not in the source hierarchy, and the quoted text
    // names the field in that error. The AsType form also casts to the given widget class.
    target.iiProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'iiProjectName'", ItemInput.class);
    target.iiProjectCoding = Utils.findRequiredViewAsType(source, R.id.project_coding, "field 'iiProjectCoding'", ItemInput.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.project_status, "field 'iiProjectStatus' and method 'clickProjectStatus'");
    target.iiProjectStatus = Utils.castView(view, R.id.project_status, "field 'iiProjectStatus'", ItemSelect.class);
    projectStatusView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectStatus(p0);
      }
    });
    target.iiProjectArea = Utils.findRequiredViewAsType(source, R.id.project_area, "field 'iiProjectArea'", ItemInput.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'iiDateStart' and method 'clickDate'");
    target.iiDateStart = Utils.castView(view, R.id.date_start, "field 'iiDateStart'", FilterTextView.class);
    dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both date views call the same clickDate, so the clicked view is cast back to
        // FilterTextView and passed in; the handler tells start from end by which view it gets.
        target.clickDate(Utils.castParam(p0, "doClick", 0, "clickDate", 0, FilterTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'iiDateEnd' and method 'clickDate'");
    target.iiDateEnd = Utils.castView(view, R.id.date_end, "field 'iiDateEnd'", FilterTextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the start date; only the passed view differs.
        target.clickDate(Utils.castParam(p0, "doClick", 0, "clickDate", 0, FilterTextView.class));
      }
    });
    target.iiPeriodDay = Utils.findRequiredViewAsType(source, R.id.period_day, "field 'iiPeriodDay'", ItemSelect.class);
    view = Utils.findRequiredView(source, R.id.project_addr, "field 'iiProjectAddr' and method 'clickAddr'");
    target.iiProjectAddr = Utils.castView(view, R.id.project_addr, "field 'iiProjectAddr'", ItemSelect.class);
    projectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddr(p0);
      }
    });
    target.iiSpecificLocation = Utils.findRequiredViewAsType(source, R.id.specific_location, "field 'iiSpecificLocation'", ItemInput.class);
    target.iiGeneralRemark = Utils.findRequiredViewAsType(source, R.id.general_remark, "field 'iiGeneralRemark'", ItemInput.class);
    target.llMainHeadLayout = Utils.findRequiredViewAsType(source, R.id.main_head_layout, "field 'llMainHeadLayout'", LinearLayout.class);
    target.llPartA = Utils.findRequiredViewAsType(source, R.id.part_a_layout, "field 'llPartA'", LinearLayout.class);
    target.llProjectMember = Utils.findRequiredViewAsType(source, R.id.project_member, "field 'llProjectMember'", LinearLayout.class);
    target.tvAddMainHead = Utils.findRequiredViewAsType(source, R.id.add_main_head, "field 'tvAddMainHead'", TextView.class);
    // The empty layouts are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.emptyLayout1 = Utils.findRequiredView(source, R.id.empty_layout1, "field 'emptyLayout1'");
    target.emptyLayout2 = Utils.findRequiredView(source, R.id.empty_layout2, "field 'emptyLayout2'");
    // Only a listener is bound here; the target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.main_head, "method 'clickMainHead'");
    mainHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMainHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_a_add, "method 'clickPartA'");
    partAAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPartA(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_member_select, "method 'clickProjectMemberSelect'");
    projectMemberSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectMemberSelect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectModifyActivity target = this.target;
    // A second unbind throws. Clearing this.target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the target no longer refers to these views after unbind.
    target.iiProjectName = null;
    target.iiProjectCoding = null;
    target.iiProjectStatus = null;
    target.iiProjectArea = null;
    target.iiDateStart = null;
    target.iiDateEnd = null;
    target.iiPeriodDay = null;
    target.iiProjectAddr = null;
    target.iiSpecificLocation = null;
    target.iiGeneralRemark = null;
    target.llMainHeadLayout = null;
    target.llPartA = null;
    target.llProjectMember = null;
    target.tvAddMainHead = null;
    target.emptyLayout1 = null;
    target.emptyLayout2 = null;

    // Removing each listener drops the anonymous listener that holds the target. After this,
    // clicks on these views no longer reach the activity. Then the reference here is cleared.
    projectStatusView.setOnClickListener(null);
    projectStatusView = null;
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    projectAddrView.setOnClickListener(null);
    projectAddrView = null;
    mainHeadView.setOnClickListener(null);
    mainHeadView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    partAAddView.setOnClickListener(null);
    partAAddView = null;
    projectMemberSelectView.setOnClickListener(null);
    projectMemberSelectView = null;
  }
}
