/*
 * Rule that ProjectVisibilityRuleFactory returns for WOS004. It shows all twelve title and value
 * views the project rules use and hides none.
 */
package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 项目状态 WOS004 对应的可见性规则
 *
 */
public class CompletedOrderVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        // A null list makes VisibilityApplier skip the hiding step entirely.
        return null;
    }

    @Override
    public int[] getVisibleIds() {
        return new int[]{
                R.id.title_project_name,
                R.id.project_name,
                R.id.title_submit_date,
                R.id.layout_submit_date,
                R.id.title_order_type,
                R.id.layout_order_type,
                R.id.title_complete_date,
                R.id.layout_complete_date,
                R.id.title_conductor,
                R.id.conductor,
                R.id.title_evaluate,
                R.id.layout_evaluate};
    }
}
