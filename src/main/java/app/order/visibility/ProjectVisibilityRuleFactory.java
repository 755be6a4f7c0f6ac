/*
 * Maps the same WOS status codes as OrderVisibilityRuleFactory, but to rules over the title and
 * layout ids instead. Unmatched codes return null and the applier does nothing. Each call creates
 * a new rule instance.
 */
package app.order.visibility;

import app.util.StringUtils;

/**
 * 项目可见性规则工厂
 *
 */
public class ProjectVisibilityRuleFactory {

    public VisibilityRule createRule(String status) {
        if (StringUtils.isEqual(status, "WOS001")) {
            return new AssignedOrderVisibilityRule();
        } else if (StringUtils.isEqual(status, "WOS002")) {
            return new ReviewedOrderVisibilityRule();
        } else if (StringUtils.isEqual(status, "WOS003")) {
            return new ProjectDetailsVisibilityRule();
        } else if (StringUtils.isEqual(status, "WOS004")) {
            return new CompletedOrderVisibilityRule();
        }

        return null;
    }
}
