/*
 * Shows a list of pictures, each with a coat and a numbered badge, and tracks which ones the user
 * picked, in pick order, up to maxSize. selectList holds adapter positions in the order they were
 * chosen, and a row's badge number is its place in that list plus one. Because of this, each add
 * or remove redraws the rows whose numbers change. Taps on the badge toggle the pick and tell
 * selectListener first, while taps on the coat pass the row to viewListener. Each image is loaded
 * from its bean's fileFullUrl.
 */
package com.brarotia.insite.ui.main.common.share.adapter;

import android.annotation.SuppressLint;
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

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.ViewHolder> {

    List<PicturesBean> mList;
    Context mContext;

    /**
     * Adapter positions of picked rows, oldest first; addNewSelect keeps its size at most maxSize,
     * though setSelectList may install any list.
     */
    ArrayList<Integer> selectList;
    int maxSize;

    RecyclerItemClickListener<Boolean> selectListener;
    RecyclerItemClickListener viewListener;

    public PicListAdapter(Context context, int maxSize, List<PicturesBean> mList) {
        this.mContext = context;
        this.mList = mList;
        this.maxSize = maxSize;
        selectList = new ArrayList<>();
    }

    public void setViewListener(RecyclerItemClickListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setSelectListener(RecyclerItemClickListener<Boolean> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Ignores the pick when the list is already full, so with maxSize 0 nothing can be picked;
     * only the new row needs a redraw because earlier numbers stay the same.
     */
    private void addNewSelect(int index) {
        if (selectList.size() >= maxSize) {
            return;
        }
        selectList.add(index);
        notifyItemChanged(index);
    }

    /**
     * i is a place in selectList, not an adapter position; an out-of-range i makes ArrayList.get
     * throw IndexOutOfBoundsException.
     */
    public void delectSelect(int i) {
        // For example, with selectList [4, 7, 2], delectSelect(0) removes 4 and redraws row 4,
        // then rows 7 and 2 redraw showing 1 and 2.
        int index = selectList.get(i);
        selectList.remove(i);
        notifyItemChanged(index);

        // 后面的选中序号都前移一位，需要刷新
        for (int j = i; j < selectList.size(); j++) {
            notifyItemChanged(selectList.get(j));
        }
    }

    // 返回从1开始的选中序号，未选中返回0
    private int getSelectIndex(int index) {
        for (int i = 0; i < selectList.size(); i++) {
            // get returns an Integer that is unboxed for ==, so values compare by number, not by
            // object identity.
            if (selectList.get(i) == index) {
                return i + 1;
            }
        }
        return 0;
    }

    public boolean canSelect() {
        return selectList.size() < maxSize;
    }

    /**
     * Keeps the given list object itself, and getSelectList returns that same object, so changes
     * made through either reference show after the next redraw.
     */
    public void setSelectList(ArrayList<Integer> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getSelectList() {
        return selectList;
    }

    public interface CommentItemClickListener {
        void clickItem(CommentRequest bean, int position, String content);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PicturesBean bean = mList.get(position);
        PicassoUtil.loadBitmap(mContext, bean.fileFullUrl, holder.img);

        // 0 means the row is not picked; for example, with selectList [5, 3], row 3 gets 2.
        int index = getSelectIndex(position);
        if (index != 0) {
            // The selected state of coat and badge drives their look, and the badge text is
            // cleared for unpicked rows so a recycled view shows no old number.
            holder.coat.setSelected(true);
            holder.selectIndex.setSelected(true);
            holder.selectIndex.setText(String.valueOf(index));
        } else {
            holder.coat.setSelected(false);
            holder.selectIndex.setSelected(false);
            holder.selectIndex.setText("");
        }
        holder.selectIndex.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // index is the value from this bind; the listener receives the place in selectList
                // (number minus one) before the pick is removed.
                if (index != 0) {
                    if (selectListener != null) {
                        selectListener.clickItem(getSelectIndex(position) - 1, false);
                    }

                    delectSelect(getSelectIndex(position) - 1);
                } else {
                    // When the list is full the tap does nothing and the listener is not told.
                    if (!canSelect()) {
                        return;
                    }
                    if (selectListener != null) {
                        selectListener.clickItem(position, true);
                    }

                    addNewSelect(position);
                }
            }
        });
        holder.coat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (viewListener != null) {
                    // Passes the bound position and its bean so the listener can open that
                    // picture.
                    viewListener.clickItem(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.select_index)
        TextView selectIndex;
        @BindView(R.id.frame_coat)
        TextView coat;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
