/*
 * Shows a grid of photos and videos from which the user picks up to maxSelectCount items,
 * numbering each pick by the order it was made. selectedPositions (adapter positions in pick
 * order) and selectIndexMap (position to pick order) are kept in step by setSelectedPositions,
 * addToSelection and removeFromSelection. setSelectedPositions must run before any row is bound or
 * clicked, since selectedPositions starts null and canSelectMore reads its size. Each bind derives
 * the row's picked or dimmed look from these two structures, and the row's select click removes
 * the item or, after the count and type checks, adds it.
 */
package com.brarotia.insite.ui.main.standard.project.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.share.SharePicBean;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;
import app.toast.CustomerToast;
import app.config2.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享的照片
 */
public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.ViewHolder> {

    public Context context;
    /**
     * Upper limit on selectedPositions' size; addToSelection returns without adding once it is
     * reached.
     */
    public int maxSelectCount; //最大选择的数量
    /**
     * Adapter positions in pick order; a row's index in this list plus one is the number it shows.
     * setSelectedPositions stores the caller's list itself, so the caller sees every change made
     * here.
     */
    public ArrayList<Integer> selectedPositions; //选中的下标
    public List<SharePicBean> picList; //数据集合
    /**
     * Inverse of selectedPositions, mapping adapter position to index in that list, so a bind
     * finds the row's number without searching.
     */
    public Map<Integer, Integer> selectIndexMap; //选中内容的下标map
    public ItemClickListener<Boolean> selectListener; //选中的监听
    public ItemClickListener picClickListener; //点击照片的监听
    /**
     * Starts false, so unless this is set, items of a type other than the first pick are dimmed
     * and refused.
     */
    public boolean allowMixedTypes;  // 是否允许图片和视频一起选，默认不允许

    public PicListAdapter(Context context, int maxSelectCount, List<SharePicBean> picList) {
        this.context = context;
        this.maxSelectCount = maxSelectCount;
        this.picList = picList;
        selectIndexMap = new HashMap<>();
        allowMixedTypes = false;
    }

    /**
     * Returns the row's index in selectedPositions, or -1 if it is not picked; e.g. with
     * selectedPositions [5, 2], position 2 gives 1 and position 3 gives -1.
     */
    private int getSelectedIndex(int position) {
        if (selectIndexMap.containsKey(position)) {
            return selectIndexMap.get(position);
        }
        return -1;
    }

    public void setPicClickListener(ItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_list, parent, false));
    }

    public void setSelectListener(ItemClickListener<Boolean> selectListener) {
        this.selectListener = selectListener;
    }

    public void setAllowMixedTypes(boolean allowMixedTypes) {
        this.allowMixedTypes = allowMixedTypes;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //数据
        SharePicBean bean = picList.get(position);
        // Videos show their snapshot and a video icon with no zoom button; every other file type
        // is treated as a photo.
        if (StringUtils.isEqual(bean.fileType, AppConstants.FileType.VIDEO)) {
            // 视频
            ImageLoader.load(context, bean.fileSnapshotOnePixel, holder.img);
            holder.ivZoom.setVisibility(View.GONE);
            holder.icVideo.setVisibility(View.VISIBLE);
        } else {
            // 照片
            ImageLoader.load(context, bean.pathOnePixel, holder.img);
            holder.ivZoom.setVisibility(View.VISIBLE);
            holder.icVideo.setVisibility(View.GONE);
        }
        //获取数据选中的下标
        final int selectedIndex = getSelectedIndex(position);
        if (selectedIndex != -1) { //已经选中了 显示选中下标
            holder.coatFrame.setSelected(true);
            holder.coatWhite.setSelected(false);
            holder.selectLayout.setSelected(true);
            // Shown numbers start at 1, so the first pick, at index 0, reads "1".
            holder.selectIndex.setText(String.valueOf(selectedIndex + 1));
        } else {// 没有选中
            // An unpicked item of a different type from the first pick is dimmed through coatWhite
            // even when more picks are still allowed.
            if (!allowMixedTypes && !isSameTypeAsFirst(position)) {
                holder.coatFrame.setSelected(false);
                holder.selectLayout.setSelected(false);
                holder.selectIndex.setText("");
                holder.coatWhite.setSelected(true);
            } else {
                holder.coatFrame.setSelected(false);
                holder.selectLayout.setSelected(false);
                holder.selectIndex.setText("");
                //判断是否可以继续选择
                if (canSelectMore()) {
                    holder.coatWhite.setSelected(false);
                } else {
                    holder.coatWhite.setSelected(true);
                }
            }
        }
        //选择照片
        holder.selectLayout.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // selectedIndex is an index into selectedPositions, not an adapter position, and
                // both the listener and removeFromSelection get that index; the add branch below
                // passes the adapter position instead.
                if (selectedIndex != -1) { // 移除改项
                    if (selectListener != null) {
                        selectListener.clickItem(selectedIndex, false);
                    }
                    removeFromSelection(selectedIndex);
                } else {
                    if (!canSelectMore()) {
                        CustomerToast.showShortToast(context, context.getString(R.string.max_select_d_picks, maxSelectCount));
                        return;
                    }

                    // Checked after the count, so the limit message is shown when both checks
                    // fail.
                    if (!allowMixedTypes && !isSelectable(PicListAdapter.this, position)) {
                        CustomerToast.showShortToast(context, context.getString(R.string.only_select_one_type));
                        return;
                    }

                    if (selectListener != null) {
                        selectListener.clickItem(position, true);
                    }

                    selectItem(PicListAdapter.this, position, holder);
                }
            }
        });
        // 点击照片
        holder.coatWhite.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (picClickListener != null) {
                    picClickListener.clickItem(position, bean);
                }
            }
        });
    }

    /**
     * 是否可以继续选择
     */
    public boolean canSelectMore() {
        return selectedPositions.size() < maxSelectCount;
    }

    /**
     * 是否是第一个选中的类型
     */
    private boolean isSameTypeAsFirst(int position) {
        // With nothing picked, any type is accepted, which lets the first pick decide the type for
        // later ones.
        if (selectedPositions == null || selectedPositions.isEmpty()) {
            return true;
        }

        SharePicBean firstSelectBean = picList.get(selectedPositions.get(0));
        SharePicBean newSelectBean = picList.get(position);

        // Only the first pick's type counts; e.g. if a video was picked first, every photo is
        // refused until the selection is emptied.
        return StringUtils.isSame(firstSelectBean.fileType, newSelectBean.fileType);
    }

    /**
     * 是不是同类型
     */
    public static boolean isSelectable(PicListAdapter adapter, int position) {
        return adapter.isSameTypeAsFirst(position);
    }

    /**
     * 选中
     */
    public static void selectItem(PicListAdapter adapter, int position, ViewHolder holder) {
        adapter.addToSelection(position, holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.ic_video)
        public ImageView icVideo;
        @BindView((R.id.zoom_btn))
        public ImageView ivZoom;

        @BindView(R.id.frame_coat_frame)
        public TextView coatFrame;
        @BindView(R.id.frame_coat_white)
        public TextView coatWhite;

        @BindView(R.id.select_layout)
        public View selectLayout;
        @BindView(R.id.select_index)
        public TextView selectIndex;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ##################### -----   select and remove ---- ###########################
     */

    public void removeFromSelection(int position) {
        // position is an index into selectedPositions; removeIndex is the adapter position stored
        // there, which is the key in selectIndexMap.
        int removeIndex = selectedPositions.get(position);
        // Read before the removal: leaving a full selection un-dims every unpicked row, so all
        // rows need redrawing.
        boolean fromMaxTo = selectedPositions.size() == maxSelectCount;

        //移除
        selectIndexMap.remove(removeIndex);
        selectedPositions.remove(position);
        //重新选择map
        for (int i = position; i < selectedPositions.size(); i++) {
            selectIndexMap.put(selectedPositions.get(i), i);
        }

        //刷新
        if (!selectedPositions.isEmpty() && !fromMaxTo) {
            notifyItemChanged(removeIndex);  // 先刷新移除的
            for (int i = position; i < selectedPositions.size(); i++) { // 再刷新后面的序号
                notifyItemChanged(selectedPositions.get(i));
            }
        } else {
            notifyDataSetChanged();
        }
    }

    private void addToSelection(int position, ViewHolder holder) {
        // Read before adding: true when this pick starts the type dimming (from empty) or fills
        // the list (all unpicked rows dim), which both affect every row.
        boolean fromNoneTo = selectedPositions.isEmpty() || selectedPositions.size() == (maxSelectCount - 1);
        if (selectedPositions.size() >= maxSelectCount) {
            return;
        }
        selectedPositions.add(position);
        // The new pick's number is its index at the end of the list.
        selectIndexMap.put(position, selectedPositions.size() - 1);
        if (fromNoneTo) {
            notifyItemRangeChanged(0, picList.size());
        } else {
            // Otherwise only the picked row's look changes.
            notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * Replaces the whole selection and rebuilds the map from the list's order; if a position
     * appears twice, the map keeps its last index.
     */
    public void setSelectedPositions(ArrayList<Integer> selectedPos) {
        this.selectIndexMap.clear();
        this.selectedPositions = selectedPos;
        for (int i = 0; i < selectedPos.size(); i++) {
            selectIndexMap.put(selectedPos.get(i), i);
        }
        // Every row is redrawn, since the number shown and the dimming may change anywhere.
        notifyItemRangeChanged(0, picList.size());
    }
}
