/*
 * Drives a grid of chosen images with a trailing add cell that exists only while fewer than
 * selectMax images are held. Every cell inflates the same layout, and binding decides its role.
 * The add cell shows defaultImgRes and calls onAddPicClick. An image cell loads the compressed or
 * original file and shows a delete control that removes the item and sends matching change
 * notifications. After setList, the adapter works on the caller's list, so deletions here also
 * change it.
 */
package com.brarotia.insite.ui.main.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.common.picasso.PicassoUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.brarotia.insite.widget.SquareImageView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DebugUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe：图片选择适配器
 */

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the trailing add cell and TYPE_PICTURE marks an image cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    int defaultImgRes = R.mipmap.ic_upload;
    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;
    private List<UploadImgBean> list = new ArrayList<>();
    /**
     * By default at most 9 images are shown; reaching the limit removes the add cell.
     */
    private int selectMax = 9;

    private Context context;


    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setDefaultImgRes(int defaultImgRes) {
        this.defaultImgRes = defaultImgRes;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<UploadImgBean> list) {
        // The list is kept by reference and no notification is sent here.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // For example, 3 images with a limit of 9 give 4 cells, the last being the add cell. 9
        // images give exactly 9 cells with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size is the add cell. That position exists only
        // while the list is below the limit.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // Both branches give list.size().
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        //少于最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(defaultImgRes);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    VdsAgent.onClick(this, arg0);
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the delete control's space in the cell layout.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.ll_del, View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.ll_del, View.VISIBLE);

            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The holder's position is read at click time instead of using the bound
                    // position, because earlier deletions shift the cells.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add cell; it comes back at the end.
                        if (list.size() == selectMax - 1) {
                            // For example, with a limit of 9, deleting from 9 images leaves 8,
                            // which equals 9 minus 1, so a cell is inserted at index 8 for the add
                            // cell.
                            notifyItemInserted(list.size());
                        }
                        // The cells from the removed index onward are rebound so that their delete
                        // handlers and images match the shifted list.
                        notifyItemRangeChanged(index, list.size());
                        DebugUtil.i("delete position:", index + "--->remove after:" + list.size());
                    }
                }
            });
            // Here position is always an image index, because the add cell was handled in the
            // branch above.
            LocalMedia media = list.get(position).localMedia;
            int mimeType = media.getMimeType();
            String path = "";
            // The compressed file is shown when one exists; otherwise the original path is used.
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }

            if (media.isCompressed()) {

                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());

            // Audio items get a placeholder drawable instead of a decoded image.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                PicassoUtil.loadBitmap(viewHolder.itemView.getContext(), new File(path), viewHolder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (SquareImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);

        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
