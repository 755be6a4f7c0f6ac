/*
 * Rule that OrderVisibilityRuleFactory returns for WOS001. It shows only order_allocation and
 * hides the completion date, conductor, submit and right_icon views, which is the reverse of the
 * WOS002 submit rule.
 */
package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 工单状态 WOS001 对应的页面规则
 *
 */
public class OrderAllocationVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        return new int[]{
                R.id.complete_date_layout,
                R.id.conductor_layout,
                R.id.order_submit,
                com.umeng.R.id.right_icon
        };
    }

    @Override
    public int[] getVisibleIds() {
        return new int[]{
                R.id.order_allocation
        };
    }
}
