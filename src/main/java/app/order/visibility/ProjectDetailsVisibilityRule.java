/*
 * Rule that ProjectVisibilityRuleFactory returns for WOS003. It shows the name, submit date, order
 * type, completion date and conductor title and value pairs, and hides only the evaluation pair.
 */
package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 项目状态 WOS003 对应的可见性规则
 *
 */
public class ProjectDetailsVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        // These two ids are the only ones that differ from the WOS004 rule, which shows them.
        return new int[]{R.id.title_evaluate, R.id.layout_evaluate};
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
                R.id.conductor};
    }
}
