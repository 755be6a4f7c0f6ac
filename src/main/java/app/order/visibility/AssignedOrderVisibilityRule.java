/*
 * Rule that ProjectVisibilityRuleFactory returns for WOS001. It hides the evaluation,
 * completion-date and conductor rows and shows the project name, submit date and order type.
 */
package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 项目状态 WOS001 对应的可见性规则
 *
 */
public class AssignedOrderVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        // Listed ids not also in the visible list end GONE, because VisibilityApplier applies this
        // list second.
        return new int[]{
                R.id.title_evaluate,
                R.id.layout_evaluate,
                R.id.title_complete_date,
                R.id.layout_complete_date,
                R.id.title_conductor,
                R.id.conductor};
    }

    @Override
    public int[] getVisibleIds() {
        return new int[]{
                R.id.title_project_name,
                R.id.project_name,
                R.id.title_submit_date,
                R.id.layout_submit_date,
                R.id.title_order_type,
                R.id.layout_order_type};
    }
}
