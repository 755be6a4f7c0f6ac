/*
 * Shows or hides views according to whether each view's tag, converted with toString, appears in a
 * list of strings. Every visibility change is also passed to VdsAgent.
 */
package app.util2;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 根据tag内容显示/隐藏View
 */
public class ViewTagUtils {
    /**
     * 根据数据的集合，找到控件tag存在于数据集中的view，显示出来，其余的隐藏
     *
     * @param list  对比数据的集合
     * @param views 所有可用的视图
     */
    public static void showListedHideRest(List<String> list, View... views) {
        // A null or empty list hides every view.
        if (list == null || list.size() == 0) {
            for (int i = 0; views != null && i < views.length; i++) {
                View view = views[i];
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
            return;
        }
        for (int i = 0; views != null && i < views.length && list != null; i++) {
            // Matching uses the tag's toString, so an Integer tag 5 matches the string "5"; a view
            // with no tag is hidden.
            if (views[i].getTag() != null && list.contains(views[i].getTag().toString())) {
                View view = views[i];
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else {
                View view = views[i];
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
        }
    }

    /**
     * 根据数据，隐藏不存在数据中的所有view
     */
    public static void hideUnlisted(List<String> list, View... views) {
        if (list == null || list.size() == 0) {
            for (int i = 0; views != null && i < views.length; i++) {
                View view = views[i];
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
            return;
        }
        // Unlike showListedHideRest, this only hides; a view whose tag is listed keeps whatever
        // visibility it already had.
        for (int i = 0; views != null && i < views.length && list != null; i++) {
            if (views[i].getTag() == null || !list.contains(views[i].getTag().toString())) {
                View view = views[i];
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
        }
    }

    /**
     * 根据数据的集合，判断控件的标签是否存在于该集合中
     *
     * @param list 数据集合
     * @param view 判断视图
     */
    public static boolean isTagInList(List<String> list, View view) {
        if (list == null) {
            return false;
        }
        // A null list or an untagged view gives false.
        return view.getTag() != null && list.contains(view.getTag().toString());
    }
}
