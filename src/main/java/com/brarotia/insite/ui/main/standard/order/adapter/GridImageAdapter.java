/*
 * Drives an upload grid of up to selectMax images, followed by one add cell that disappears once
 * the grid is full. fileList holds the files in grid order, and the add cell sits at index
 * fileList.size(). Each bind shows the file's image and, by uploadStatus, a spinning loader (0),
 * no icon (1) or a retry icon (2). Retry sets the status back to 0 and calls reUploadListener.
 * Delete removes the file here and then tells deleteListener, while tapping the add cell calls
 * addPicListener. setList uses the caller's list directly.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.widget.SquareRoundImageView;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.domain.upload.UploadFileBean;

import app.ui.listener.ItemClickListener;
import common.extra.base.core.tools.LogUtils;
import app.media.image.loader.ImageLoader;
import app.click.MultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片网格的适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int VIEW_TYPE_ADD = 1; //添加图片
    public static final int VIEW_TYPE_ITEM = 2;  //查看图片
    public int selectMax = 9;  //最大上传图片数量
    public int defaultImgRes = R.mipmap.ic_upload;  //加号默认图片
    public Context context;
    public LayoutInflater inflater;
    public ItemClickListener deleteListener;
    /**
     * addPicListener is called without a null check, so it must be set before the add cell is
     * tapped. The delete and retry listeners may stay null.
     */
    public ItemClickListener addPicListener;
    public ItemClickListener reUploadListener;
    public List<UploadFileBean> fileList = new ArrayList<>();

    public GridImageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 判断该位置是否为添加图片项
     */
    private boolean isShowAddItem(int position) {
        // The add cell comes right after the last file, e.g. index 3 when 3 files are held. When
        // the grid is full, getItemCount never reaches that index.
        int size = fileList.size() == 0 ? 0 : fileList.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // selectMax is read on every call: with a max of 9, 8 files give 9 cells including the add
        // cell, and 9 files give 9 cells with no add cell.
        if (fileList.size() < selectMax) {
            return fileList.size() + 1;
        } else {
            return fileList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder tells them apart and toggles the delete
        // button.
        return new ViewHolder(inflater.inflate(R.layout.item_filter_image,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ADD) {
            // The add cell shows defaultImgRes, hides the delete button while keeping its space,
            // and reports position 0 with no item.
            holder.mImg.setImageResource(defaultImgRes);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicListener.clickItem(0, null);
                }
            });
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {

            final UploadFileBean fileBean = fileList.get(position);
            final UploadFileAttr fileAttr = fileBean.fileAttr;
            holder.ll_del.setVisibility(View.VISIBLE);

            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the holder's current position, not the bound one, because earlier
                    // deletes shift items without rebinding this cell. NO_POSITION means the cell
                    // is already leaving, so nothing is removed.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        fileList.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add cell; it comes back at the end.
                        if (fileList.size() == selectMax - 1) {
                            notifyItemInserted(fileList.size());
                        }
                        // Rebinds cells from index onward so each click handler captures its new
                        // position.
                        notifyItemRangeChanged(index, fileList.size());
                        LogUtils.log("delete position:", index + "--->remove after:" + fileList.size());
                    }
                    if (deleteListener != null) {
                        // Gets the bind-time position and the bean, and runs even when the guard
                        // above removed nothing.
                        deleteListener.clickItem(position, fileBean);
                    }

                }
            });

            // Loads the image from fileAttr.filePath on every bind, whatever the upload status.
            ImageLoader.load(holder.itemView.getContext(), fileAttr.filePath, holder.mImg);
            Logger.d(fileAttr.filePath + " : " + fileBean.uploadStatus);
            // Each branch resets both icons and the retry click, because a recycled holder may
            // still carry another file's state. A status other than 0, 1 or 2 leaves them as the
            // last bind set them.
            if (fileBean.uploadStatus == 0) {  //正在上传
                holder.vIcLoading.setVisibility(View.VISIBLE);
                // The rotation starts again on every bind while the upload is in progress.
                holder.vIcLoading.startAnimation(AnimationUtils.loadAnimation(context, R.anim.clockwise_rotation_anim));   //设置动画
                holder.vIcFresh.setVisibility(View.GONE);
                holder.vIcFresh.setOnClickListener(null);
            } else if (fileBean.uploadStatus == 1) {      //上传成功

                holder.vIcLoading.setVisibility(View.GONE);
                holder.vIcFresh.setVisibility(View.GONE);
                holder.vIcLoading.clearAnimation();
                holder.vIcFresh.setOnClickListener(null);
            } else if (fileBean.uploadStatus == 2) {       //上传失败
                holder.vIcLoading.setVisibility(View.GONE);
                holder.vIcFresh.setVisibility(View.VISIBLE);
                holder.vIcLoading.clearAnimation();
                holder.vIcFresh.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Marks the file as uploading and rebinds only this cell, so the spinner
                        // appears at once. reUploadListener gets the bind-time position and the
                        // file attributes, not the bean.
                        fileBean.uploadStatus = 0; //标记为上传中
                        notifyItemRangeChanged(holder.getAdapterPosition(), 1);
                        if (reUploadListener != null)
                            reUploadListener.clickItem(position, fileAttr);

                    }
                });
            }
        }
    }

    public void setDefaultImgRes(int defaultImgRes) {
        this.defaultImgRes = defaultImgRes;
    }

    public void setList(List<UploadFileBean> mFileList) {
        this.fileList = mFileList;
    }

    public void setSelectMax(int selectMax) {
        // getItemCount reads this on every call, so a lower value hides the add cell once the file
        // count reaches it.
        this.selectMax = selectMax;
    }

    public void setmDelClickListener(ItemClickListener mDelClickListener) {
        this.deleteListener = mDelClickListener;
    }

    public void setmOnAddPicClickListener(ItemClickListener mOnAddPicClickListener) {
        this.addPicListener = mOnAddPicClickListener;
    }

    public void setmReUploadClickListener(ItemClickListener mReUploadListener) {
        this.reUploadListener = mReUploadListener;
    }

    /**
     * One grid cell. ButterKnife fills its four views from itemView when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fiv)
        public SquareRoundImageView mImg;

        @BindView(R.id.ll_del)
        public View ll_del;
        @BindView(R.id.ic_loading)
        public View vIcLoading;
        @BindView(R.id.ic_refresh)
        public View vIcFresh;

        public ViewHolder(View mView) {
            super(mView);
            ButterKnife.bind(this, itemView);
        }
    }
}
