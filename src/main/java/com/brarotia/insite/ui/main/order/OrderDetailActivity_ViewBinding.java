/*
 * Connects OrderDetailActivity's view fields and click handlers to views found under a source
 * view, and disconnects them again. The one-argument constructor uses the activity's decor view as
 * the source. The two-argument constructor looks up each id, stores the view in the matching
 * field, and gives order_submit, order_allocation and phone_layout a debouncing listener that
 * forwards to clickOrderSubmit, clickOrderAllocation and clickPhone. unbind clears every field and
 * listener, and a second call throws.
 */
package com.brarotia.insite.ui.main.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.AutoGridImageView;
import com.brarotia.insite.widget.CollapsibleTextView;
import com.brarotia.insite.widget.RatingBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private OrderDetailActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View orderSubmitView;
    private View orderAllocationView;
    private View phoneLayoutView;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvProjectAddr = Utils.findRequiredViewAsType(source, R.id.project_addr, "field 'tvProjectAddr'", TextView.class);
        target.tvConductor = Utils.findRequiredViewAsType(source, R.id.conductor, "field 'tvConductor'", TextView.class);
        target.tvSubmitter = Utils.findRequiredViewAsType(source, R.id.submitter, "field 'tvSubmitter'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'tvContactNumber'", TextView.class);
        target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.complete_date, "field 'tvCompleteDate'", TextView.class);

        target.tvProblemTime = Utils.findRequiredViewAsType(source, R.id.problem_time, "field 'tvProblemTime'", TextView.class);
        target.tvProblemDescript = Utils.findRequiredViewAsType(source, R.id.problem_descript, "field 'tvProblemDescript'", CollapsibleTextView.class);
        target.autoGrid = Utils.findRequiredViewAsType(source, R.id.problem_img, "field 'autoGrid'", AutoGridImageView.class);
        // pickUpView needs no particular type, so the view is found without a cast.
        target.pickUpView = Utils.findRequiredView(source, R.id.problem_img_more, "field 'pickUpView'");

        target.vRejectLayout = Utils.findRequiredView(source, R.id.reject_layout, "field 'vRejectLayout'");
        target.rvRecyclerReject = Utils.findRequiredViewAsType(source, R.id.project_reject, "field 'rvRecyclerReject'", RecyclerView.class);
        target.tvRejectMore = Utils.findRequiredViewAsType(source, R.id.problem_reject_more, "field 'tvRejectMore'", TextView.class);

        target.vFeedbackLayout = Utils.findRequiredView(source, R.id.feedback_layout, "field 'vFeedbackLayout'");
        target.rvRecycler1 = Utils.findRequiredViewAsType(source, R.id.problem_feedback_dispose, "field 'rvRecycler1'", RecyclerView.class);
        target.tvFeedbackMore = Utils.findRequiredViewAsType(source, R.id.problem_feedback_more, "field 'tvFeedbackMore'", TextView.class);

        target.evaluateLayout = Utils.findRequiredView(source, R.id.evaluate_layout, "field 'evaluateLayout'");
        target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_bar, "field 'rbEvaluate'", RatingBar.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'tvEvaluate'", TextView.class);

        target.rvRecycler2 = Utils.findRequiredViewAsType(source, R.id.order_log, "field 'rvRecycler2'", RecyclerView.class);
        target.tvLogMore = Utils.findRequiredViewAsType(source, R.id.order_log_more, "field 'tvLogMore'", TextView.class);

        // order_submit is both a field and a click target: it is found once, cast to TextView for
        // tvSubmit, and then given its listener.
        orderSubmitView = Utils.findRequiredView(source, R.id.order_submit, "field 'tvSubmit' and method 'clickOrderSubmit'");
        target.tvSubmit = Utils.castView(orderSubmitView, R.id.order_submit, "field 'tvSubmit'", TextView.class);
        // The debouncing listener filters rapid repeat clicks before doClick forwards them to the
        // activity.
        orderSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickOrderSubmit(clicked);
            }
        });

        // order_allocation has a click handler but no field, so it is stored only for listener
        // cleanup.
        orderAllocationView = Utils.findRequiredView(source, R.id.order_allocation, "method 'clickOrderAllocation'");
        orderAllocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickOrderAllocation(clicked);
            }
        });

        phoneLayoutView = Utils.findRequiredView(source, R.id.phone_layout, "method 'clickPhone'");
        phoneLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPhone(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Clearing twice is treated as an error rather than ignored.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so any later unbind fails at the check above.
        this.target = null;

        target.tvProjectName = null;
        target.tvOrderStatus = null;
        target.tvProjectAddr = null;
        target.tvConductor = null;
        target.tvSubmitter = null;
        target.tvContactNumber = null;
        target.tvCompleteDate = null;

        target.tvProblemTime = null;
        target.tvProblemDescript = null;
        target.autoGrid = null;
        target.pickUpView = null;

        target.vRejectLayout = null;
        target.rvRecyclerReject = null;
        target.tvRejectMore = null;

        target.vFeedbackLayout = null;
        target.rvRecycler1 = null;
        target.tvFeedbackMore = null;

        target.evaluateLayout = null;
        target.rbEvaluate = null;
        target.tvEvaluate = null;

        target.rvRecycler2 = null;
        target.tvLogMore = null;

        target.tvSubmit = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        orderSubmitView.setOnClickListener(null);
        orderSubmitView = null;
        orderAllocationView.setOnClickListener(null);
        orderAllocationView = null;
        phoneLayoutView.setOnClickListener(null);
        phoneLayoutView = null;
    }
}
