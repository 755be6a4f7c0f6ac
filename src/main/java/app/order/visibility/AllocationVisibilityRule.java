package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 工单状态 WOS003 对应的页面规则
 *
 */
public class AllocationVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        // right_icon comes from com.umeng.R, not the app's R class.
        return new int[]{
                R.id.order_allocation,
                R.id.order_submit,
                com.umeng.R.id.right_icon,
                R.id.complete_date_layout
        };
    }

    @Override
    public int[] getVisibleIds() {
        // The handler, hidden while the order waited for allocation, is shown again.
        return new int[]{
                R.id.conductor_layout
        };
    }
}
