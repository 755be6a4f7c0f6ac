/*
 * Maps index 0 to ProjectNameVisibilityRule and index 1 to EmptyVisibilityRule. Any other index
 * yields null, which VisibilityApplier ignores.
 */
package app.order.visibility;

/**
 * 基于索引的可见性规则工厂
 *
 */
public class IndexedVisibilityRuleFactory {

    public VisibilityRule createRule(int index) {
        if (index == 0) {
            return new ProjectNameVisibilityRule();
        } else if (index == 1) {
            return new EmptyVisibilityRule();
        }
        return null;
    }
}
