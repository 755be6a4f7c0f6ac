/*
 * Lists CommonTagTitle items, writing each labelName into the tvCity text view of the row layout
 * passed to the constructor. After the label is set, an optional ItemSelectedCallBack receives the
 * holder, its layout position and the item so the caller can apply its own per-row state, such as
 * selection styling.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.CommonTagTitle;

import java.util.List;

public class CommonUseAdapter extends BaseQuickAdapter<CommonTagTitle, BaseViewHolder> {

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position, CommonTagTitle item);
    }

    public ItemSelectedCallBack mCallBack;

    public CommonUseAdapter(int layoutResId, @Nullable List<CommonTagTitle> data) {
        super(layoutResId, data);
    }

    /**
     * 选中回调
     */
    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder helper, CommonTagTitle item) {
        TextView content = helper.getView(R.id.tvCity);
        content.setText(item.labelName);
        if (mCallBack != null) {
            // Runs after the label is set, so the callback can override the text too.
            // helper.getLayoutPosition() gives the row's current layout position.
            mCallBack.convert(helper, helper.getLayoutPosition(), item);
        }
    }
}
