/*
 * Strategy implemented by each rule: it supplies ids to show and ids to hide. Either list may be
 * null or empty, and then nothing changes for that step.
 */
package app.order.visibility;

/**
 * 可见性规则接口（策略模式）
 *
 */
public interface VisibilityRule {
    int[] getHiddenIds();
    int[] getVisibleIds();
}
