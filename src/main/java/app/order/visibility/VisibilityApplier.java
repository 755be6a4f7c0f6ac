/*
 * Applies a rule to a view tree: it first sets every listed visible id to VISIBLE, then every
 * hidden id to GONE, and reports each change to VdsAgent. A null rule or a null list is skipped.
 * An id in both lists ends GONE, because hiding runs second.
 */
package app.order.visibility;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 可见性规则应用器
 *
 */
public class VisibilityApplier {

    public void applyVisibility(View rootView, VisibilityRule rule) {
        if (rule == null) return;

        int[] visibleIds = rule.getVisibleIds();
        if (visibleIds != null)
            for (int i = 0; i < rule.getVisibleIds().length; i++) {
                View view = rootView.findViewById(rule.getVisibleIds()[i]);
                // GONE, used below, also removes the view from layout, unlike INVISIBLE.
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }

        int[] hiddenIds = rule.getHiddenIds();
        if (hiddenIds != null)
            for (int i = 0; i < rule.getHiddenIds().length; i++) {
                View view = rootView.findViewById(rule.getHiddenIds()[i]);
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
    }
}
