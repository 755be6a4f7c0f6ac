/*
 * Binds ScheduleActivity's annotated fields to views found under a root view and wires the
 * schedule button to clickGoSchedule through ButterKnife's DebouncingOnClickListener. unbind
 * undoes this once: it nulls every bound field and detaches the click listener, and a second call
 * throws IllegalStateException.
 */
package com.brarotia.insite.ui.main.standard.project.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemProgress;

public class ScheduleActivity_ViewBinding implements Unbinder {
    public ScheduleActivity target;

    /**
     * Kept so that unbind can remove the click listener after the target's fields are nulled.
     */
    public View scheduleBtnView;

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        this.target = target;

        View view;
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'tvStatus'", TextView.class);
        target.ipProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'ipProgress'", ItemProgress.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.work_content, "field 'tvContent'", TextView.class);
        // The button is looked up once and serves both the tvScheduleBtn field and the click
        // handler; if it is missing, findRequiredView throws with a message naming both uses.
        view = Utils.findRequiredView(source, R.id.schedule_btn, "field 'tvScheduleBtn' and method 'clickGoSchedule'");
        target.tvScheduleBtn = Utils.castView(view, R.id.schedule_btn, "field 'tvScheduleBtn'", TextView.class);
        scheduleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGoSchedule(v);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.rnview, "field 'frameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScheduleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above rejects any later call.
        this.target = null;

        target.tvStatus = null;
        target.ipProgress = null;
        target.tvContent = null;
        target.tvScheduleBtn = null;
        target.frameLayout = null;

        scheduleBtnView.setOnClickListener(null);
        scheduleBtnView = null;
    }
}
