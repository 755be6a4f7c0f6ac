/*
 * Shows a grid of square picture cells from a list of PicturesBean, loading each fileFullUrl into
 * its cell. Unless showAll is set, the count stops at nine, so a list of 12 pictures shows 9
 * cells; with showAll true all 12 appear. A tap reports only the cell position to the optional
 * listener.
 */
package com.brarotia.insite.ui.main.project.daily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.click.MultiClickListener;
import com.common.picasso.PicassoUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    List<PicturesBean> mList;
    Context mContext;

    public ImageAdapter(Context mContext, List<PicturesBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

        // A new adapter starts limited to nine cells.
        showAll = false;
    }

    public boolean showAll;
    RecyclerItemClickListener listener;

    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PicturesBean bean = mList.get(position);
        // The row's root view is cast to ImageView, so item_square_image must have an ImageView as
        // its root.
        PicassoUtil.loadBitmap(mContext, bean.fileFullUrl, (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // No data object is passed; the receiver gets the index only and must look the
                    // picture up itself.
                    listener.clickItem(position, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (showAll) {
            return mList.size();
        } else {
            // Math.min keeps short lists whole: 4 pictures give 4 cells, and 15 give 9.
            return Math.min(9, mList.size());
        }
    }

    /**
     * Only the flag changes; the cell count follows when the RecyclerView next asks getItemCount,
     * for example after the caller notifies a change.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
