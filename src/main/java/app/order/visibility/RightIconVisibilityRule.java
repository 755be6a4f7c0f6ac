/*
 * Hides only right_icon for WOS004 in OrderVisibilityRuleFactory. R here is com.umeng.R, the same
 * class the other order rules name for right_icon.
 */
package app.order.visibility;

import com.umeng.R;

/**
 * 工单状态 WOS004 对应的页面规则
 *
 */
public class RightIconVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        return new int[]{
                R.id.right_icon
        };
    }

    @Override
    public int[] getVisibleIds() {
        return new int[]{};
    }
}
