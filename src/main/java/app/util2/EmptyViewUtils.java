/*
 * Inflates the shared empty-list layout, fills in its icon and text, and returns the view for the
 * caller to attach.
 */
package app.util2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotia.insite.R;

import app.util.StringUtils;

/**
 * 列表无数据时显示的空页面
 */
public class EmptyViewUtils {

    public static View createEmptyView(Context context, int iconId, int resId,
                                       String msg) {
        View emptyview = LayoutInflater.from(context).inflate(
                R.layout.empty_data_text_layout, null);
        // 0 is never a valid resource id, so it keeps the layout's own background. resId is
        // applied to the icon unconditionally, and an empty msg keeps the layout's default text.
        if (iconId != 0) {
            emptyview.setBackgroundResource(iconId);
        }
        ((ImageView) (emptyview.findViewById(R.id.empty_icon))).setImageResource(resId);
        if (!StringUtils.isEmpty(msg)) {
            ((TextView) (emptyview.findViewById(R.id.empty_text))).setText(msg);
        }
        return emptyview;
    }
}
