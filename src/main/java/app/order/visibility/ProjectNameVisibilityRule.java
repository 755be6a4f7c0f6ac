/*
 * Hides the project-name title and value for index 0 of IndexedVisibilityRuleFactory. Because its
 * visible list is empty, it leaves every other view untouched.
 */
package app.order.visibility;

import com.brarotia.insite.R;

/**
 * 索引 0 对应的规则：隐藏项目名称
 *
 */
public class ProjectNameVisibilityRule implements VisibilityRule {

    @Override
    public int[] getHiddenIds() {
        return new int[]{R.id.title_project_name, R.id.project_name};
    }

    @Override
    public int[] getVisibleIds() {
        return new int[]{};
    }
}
