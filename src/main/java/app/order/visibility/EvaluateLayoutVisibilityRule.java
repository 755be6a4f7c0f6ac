/*
 * Shows only evaluate_layout; the null hidden list leaves every other view as it was.
 */
package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 评价layout显示规则
 *
 */
public class EvaluateLayoutVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        return null;
    }

    @Override
    public int[] getVisibleIds() {
        return new int[]{
                R.id.evaluate_layout
        };
    }
}
