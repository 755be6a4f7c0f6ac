/*
 * Rule that changes nothing; IndexedVisibilityRuleFactory returns it for index 1.
 */
package app.order.visibility;

/**
 * 空规则：不改变任何控件
 *
 */
public class EmptyVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        // VisibilityApplier loops zero times over an empty array.
        return new int[0];
    }

    @Override
    public int[] getVisibleIds() {
        return new int[0];
    }
}
