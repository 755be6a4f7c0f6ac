/*
 * Shows PicturesBean attachments as square image cells inflated from item_square_image, showing at
 * most nine items unless showAll is set. Each cell loads a one-pixel path. Items with
 * businessPurpose 5 use the snapshot path and show the imgVideo marker. A cell click reports only
 * its position to the optional ItemClickListener.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;

import app.click.MultiClickListener;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class DailyDetailImageAdapter extends RecyclerView.Adapter<DailyDetailImageAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Starts false, so a fresh adapter shows at most nine items.
     */
    public boolean showAll;
    public List<PicturesBean> mList;

    public ItemClickListener listener;

    public DailyDetailImageAdapter(Context mContext, List<PicturesBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

        showAll = false;
    }

    @Override
    public int getItemCount() {
        // With 12 items and showAll false this returns min(9, 12) = 9; with 4 items it returns 4.
        // Position is therefore always a valid index into mList.
        return showAll ? mList.size() : Math.min(9, mList.size());
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; the new item count appears once the caller next notifies the adapter
     * of a change.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PicturesBean item = mList.get(position);

        // The branch sets the marker's visibility both ways, because recycled cells keep the
        // visibility from their previous item.
        if (item.businessPurpose == 5) {
            ImageLoader.load(mContext, item.fileSnapshotOnePixel, holder.img);
            holder.imgVideo.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.load(mContext, item.pathOnePixel, holder.img);
            holder.imgVideo.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // The item argument is always null here, so the listener has to look the item
                    // up in mList by position.
                    listener.clickItem(position, null);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_image, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.img_video)
        public ImageView imgVideo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
