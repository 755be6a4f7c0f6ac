/*
 * Maps a WOS status code to a new rule instance for VisibilityApplier: WOS001 allocation, WOS002
 * submit, WOS003 allocation-with-conductor and WOS004 right-icon-only. Any other code returns null
 * and the applier changes nothing. Views a rule does not list keep their earlier visibility.
 */
package app.order.visibility;

import app.util.StringUtils;

/**
 * 页面可见性规则工厂类
 *
 */
public class OrderVisibilityRuleFactory {

    public VisibilityRule createRule(String status) {
        if (StringUtils.isEqual(status, "WOS001")) {
            return new OrderAllocationVisibilityRule();
        } else if (StringUtils.isEqual(status, "WOS002")) {
            return new SubmitVisibilityRule();
        } else if (StringUtils.isEqual(status, "WOS003")) {
            return new AllocationVisibilityRule();
        } else if (StringUtils.isEqual(status, "WOS004")) {
            return new RightIconVisibilityRule();
        }

        // For example, after WOS001 then WOS004, order_allocation stays visible, since
        // RightIconVisibilityRule hides only right_icon.
        return null;
    }
}
