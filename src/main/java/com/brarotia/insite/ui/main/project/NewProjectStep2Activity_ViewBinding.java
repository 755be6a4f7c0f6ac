/*
 * Connects NewProjectStep2Activity to its layout. The constructor looks up the two list layouts,
 * the two placeholders and four buttons in the source view, assigns the fields, and wires each
 * button to its click method through a DebouncingOnClickListener. unbind reverses all of it once.
 */
package com.brarotia.insite.ui.main.project;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class NewProjectStep2Activity_ViewBinding implements Unbinder {
    private NewProjectStep2Activity target;

    /**
     * The four button views are kept only so unbind can detach their listeners.
     */
    private View view2131231240;
    private View view2131231300;
    private View view2131231278;
    private View view2131231448;

    public NewProjectStep2Activity_ViewBinding(NewProjectStep2Activity target) {
        // Uses the activity's decor view as the source, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewProjectStep2Activity_ViewBinding(final NewProjectStep2Activity target, View source) {
        this.target = target;

        View view;
        target.llPartA = Utils.findRequiredViewAsType(source, R.id.part_a_layout, "field 'llPartA'", LinearLayout.class);
        target.llProjectMember = Utils.findRequiredViewAsType(source, R.id.project_member, "field 'llProjectMember'", LinearLayout.class);
        target.emptyLayout1 = Utils.findRequiredView(source, R.id.empty_layout1, "field 'emptyLayout1'");
        target.emptyLayout2 = Utils.findRequiredView(source, R.id.empty_layout2, "field 'emptyLayout2'");
        // A missing view makes findRequiredView throw, naming the method it was meant for; the
        // local view is reused for each button after being stored in its field.
        view = Utils.findRequiredView(source, R.id.part_a_add, "method 'clickPartA'");
        view2131231240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPartA(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_member_select, "method 'clickProjectMemberSelect'");
        view2131231300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickProjectMemberSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.previous_step, "method 'clickPrevious'");
        view2131231278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrevious(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmit'");
        view2131231448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewProjectStep2Activity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPartA = null;
        target.llProjectMember = null;
        target.emptyLayout1 = null;
        target.emptyLayout2 = null;

        // Dropping the listeners releases the anonymous classes that still reference the activity.
        view2131231240.setOnClickListener(null);
        view2131231240 = null;
        view2131231300.setOnClickListener(null);
        view2131231300 = null;
        view2131231278.setOnClickListener(null);
        view2131231278 = null;
        view2131231448.setOnClickListener(null);
        view2131231448 = null;
    }
}
