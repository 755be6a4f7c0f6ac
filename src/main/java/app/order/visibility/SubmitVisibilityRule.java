package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 工单状态 WOS002 对应的页面规则
 *
 */
public class SubmitVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        // The reverse of WOS001: allocation is hidden, while submit, the right icon and the
        // handler are shown.
        return new int[]{R.id.complete_date_layout, R.id.order_allocation};
    }

    @Override
    public int[] getVisibleIds() {
        return new int[]{com.umeng.R.id.right_icon, R.id.order_submit, R.id.conductor_layout};
    }
}
