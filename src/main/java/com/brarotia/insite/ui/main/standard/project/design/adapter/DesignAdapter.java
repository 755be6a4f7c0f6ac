/*
 * Shows design files as square thumbnails in a RecyclerView, one row per entry of the list passed
 * to the constructor. getItemCount shows at most nine rows unless setShowAll(true) has been
 * called. setShowAll calls no notify method, so a change shows only after the caller refreshes the
 * view. Each row click goes to the ItemClickListener set through setListener.
 */
package com.brarotia.insite.ui.main.standard.project.design.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.widget.SquareRoundImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.design.DesignBean;

import app.click.MultiClickListener;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class DesignAdapter extends RecyclerView.Adapter<DesignAdapter.ViewHolder> {

    public Context context;
    /**
     * Kept by reference, so changes the caller makes to this list show up after the caller
     * notifies the adapter.
     */
    public List<DesignBean.DesignFilesBean> designFiles;
    public ItemClickListener listener;
    public boolean showAll; //全部显示 或 显示9个

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public DesignAdapter(Context context, List<DesignBean.DesignFilesBean> designFiles) {
        this.context = context;
        this.designFiles = designFiles;
        showAll=false;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the layout params of the
        // RecyclerView without attaching it twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_square_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DesignBean.DesignFilesBean bean = designFiles.get(position);
        try {
            // A load failure is caught below and only printed, so one bad path does not stop
            // binding. In that case the next line is skipped and the video badge keeps its
            // previous visibility.
            ImageLoader.loadImage(context, bean.path, holder.squareRoundImageView);
            holder.imgVideo.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // The position captured at bind time is passed with null data, so the listener
                    // has to look the item up itself.
                    listener.clickItem(position, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (showAll) {
            return designFiles.size();
        }
        // With 12 files and showAll false this returns 9. With 4 files it returns 4.
        return Math.min(9, designFiles.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        public SquareRoundImageView squareRoundImageView;
        @BindView(R.id.img_video)
        public ImageView imgVideo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
