/*
 * Runs an attachment grid for a daily log: each UploadFileBean is shown with an overlay for its
 * upload state, and a trailing add cell appears while fewer than selectMax items exist.
 * getItemCount and getItemViewType put the add cell at index list.size(), and onBindViewHolder
 * fills picture cells from list and the add cell with defaultImgRes. A delete tap removes the item
 * from the list directly and notifies the grid. A retry tap sets the item's status back to 0 and
 * rebinds it. Outside code is told of both through listeners. setList keeps the caller's list by
 * reference, so caller and adapter share it.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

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

import app.click.MultiClickListener;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;
import com.tools.debug.log.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志选择图片的adapter
 */
public class NewDailyImageAdapter extends RecyclerView.Adapter<NewDailyImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add cell; TYPE_PICTURE marks every cell backed by a list entry.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public List<UploadFileBean> list = new ArrayList<>();
    /**
     * Once the list holds this many entries the add cell disappears.
     */
    public int selectMax = 9;
    public int defaultImgRes = R.mipmap.ic_upload;
    public Context context;
    public ItemClickListener mOnAddPicClickListener;
    public ItemClickListener<UploadFileAttr> mItemClickListener;
    public ItemClickListener mDelClickListener;
    public ItemClickListener mReUploadClickListener;
    public LayoutInflater mInflater;

    public NewDailyImageAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * True only for the slot one past the last picture; with 3 pictures, position 3 is the add
     * cell. With a full list of 9, the count is 9, so position 9 is never asked for.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add cell: 4 entries give 5 cells, 9 entries with selectMax 9 give
        // 9.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    public void setDefaultImgRes(int defaultImgRes) {
        this.defaultImgRes = defaultImgRes;
    }

    /**
     * Nothing is notified here, so the grid only reflects the new list after the caller refreshes
     * the adapter.
     */
    public void setList(List<UploadFileBean> list) {
        this.list = list;
    }

    /**
     * 设置添加的最大数
     */
    public void setSelectMax(int mSelectMax) {
        // This changes getItemCount, so the add cell only appears or vanishes after a refresh.
        this.selectMax = mSelectMax;
    }

    /**
     * 添加图片点击事件
     */
    public void setmOnAddPicClickListener(ItemClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 图片点击事件
     */
    public void setOnItemClickListener(ItemClickListener<UploadFileAttr> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 删除点击事件
     */
    public void setmDelClickListener(ItemClickListener mDelClickListener) {
        this.mDelClickListener = mDelClickListener;
    }

    /**
     * 重新上传点击事件
     */
    public void setmReUploadClickListener(ItemClickListener reUploadClickListener) {
        this.mReUploadClickListener = reUploadClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) != TYPE_CAMERA) { // 图片
            final UploadFileBean bean = list.get(position);
            final UploadFileAttr fileAttr = bean.fileAttr;

            // 显示删除按钮
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The position is read at tap time rather than taken from the bind, because
                    // earlier deletions shift the rows below.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {       //防止重复删除同一条
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add cell; it comes back at the end.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinding from index onward renews the position captured by the
                        // listeners of every shifted row.
                        notifyItemRangeChanged(index, list.size());
                        DebugLog.log("delete position:", index + "--->remove after:" + list.size());
                    }

                    // The listener gets the position from bind time and the bean that was just
                    // removed.
                    if (mDelClickListener != null) {
                        mDelClickListener.clickItem(position, bean);
                    }
                }
            });

            // The thumbnail comes from the local file path, whatever the upload state.
            ImageLoader.load(context, fileAttr.filePath, viewHolder.mImg);

            Logger.d(fileAttr.filePath + " : " + bean.uploadStatus);
            // Status 0 shows the spinner, 1 shows the finished item and 2 shows the retry control;
            // any other value leaves the overlays as the recycled holder last had them.
            switch (bean.uploadStatus) {
                // 预加载状态
                case 0:
                    viewHolder.vIcVideo.setVisibility(View.GONE);
                    viewHolder.vIcLoading.setVisibility(View.VISIBLE);
                    viewHolder.tv_loading.setVisibility(View.VISIBLE);
                    // The rotation starts on every bind with status 0 and is stopped by
                    // clearAnimation in cases 1 and 2.
                    viewHolder.vIcLoading.startAnimation(AnimationUtils.loadAnimation(context, R.anim.clockwise_rotation_anim));

                    viewHolder.vIcFresh.setVisibility(View.GONE);
                    viewHolder.tv_refresh.setVisibility(View.GONE);

                    // 预载中不允许点击当前条目
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.vIcFresh.setOnClickListener(null);
                    break;
                case 1:
                    // 加载后的状态
                    if (fileAttr.fileType == 5) {
                        viewHolder.vIcVideo.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.vIcVideo.setVisibility(View.GONE);
                    }

                    // The item tap listener is attached only when one is registered.
                    if (mItemClickListener != null) {
                        viewHolder.itemView.setOnClickListener(new MultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                int index = viewHolder.getAdapterPosition();
                                // The current adapter position is sent, not the bind-time one, so
                                // shifts from deletions are accounted for.
                                mItemClickListener.clickItem(index, fileAttr);
                            }
                        });
                    }

                    viewHolder.vIcLoading.setVisibility(View.GONE);
                    viewHolder.vIcFresh.setVisibility(View.GONE);
                    viewHolder.tv_refresh.setVisibility(View.GONE);

                    viewHolder.vIcLoading.clearAnimation();
                    viewHolder.tv_loading.setVisibility(View.GONE);

                    viewHolder.vIcFresh.setOnClickListener(null);
                    break;
                case 2:  // 错误时的状态
                    // 加载失败
                    viewHolder.vIcVideo.setVisibility(View.GONE);
                    viewHolder.vIcLoading.setVisibility(View.GONE);
                    viewHolder.vIcFresh.setVisibility(View.VISIBLE);
                    viewHolder.vIcLoading.clearAnimation();
                    viewHolder.tv_refresh.setVisibility(View.VISIBLE);
                    viewHolder.tv_loading.setVisibility(View.GONE);

                    // 加载失败的item不允许点击
                    viewHolder.itemView.setOnClickListener(null);

                    // Only failed items get a retry listener; cases 0 and 1 clear it.
                    viewHolder.vIcFresh.setOnClickListener(new MultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // Status is set to 0 before the rebind, so the cell switches at once
                            // to the spinner; the re-upload listener must later change the status
                            // again for the spinner to go away.
                            bean.uploadStatus = 0;
                            // 重新上传
                            notifyItemRangeChanged(viewHolder.getAdapterPosition(), 1);

                            if (mReUploadClickListener != null) {
                                mReUploadClickListener.clickItem(position, fileAttr);
                            }
                        }
                    });
                    break;
            }
        } else {
            // 设置点击事件
            viewHolder.mImg.setImageResource(defaultImgRes);
            viewHolder.mImg.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Called with position 0 and no payload, since the add cell has no list entry.
                    mOnAddPicClickListener.clickItem(0, null);
                }
            });

            // 隐藏删除按钮
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            // 隐藏视频图标
            viewHolder.vIcVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types share one layout; the cell type only changes how onBindViewHolder fills
        // it.
        View view = mInflater.inflate(R.layout.item_new_daily_image, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fiv)
        public SquareRoundImageView mImg;
        // 删除视图
        @BindView(R.id.ll_del)
        public View ll_del;
        // 视频标记
        @BindView(R.id.ic_video)
        public View vIcVideo;
        // 加载视图
        @BindView(R.id.ic_loading)
        public View vIcLoading;
        // 刷新视图
        @BindView(R.id.ic_refresh)
        public View vIcFresh;
        // 加载文字
        @BindView(R.id.tv_loading)
        public View tv_loading;
        // 刷新文字
        @BindView(R.id.tv_refresh)
        public View tv_refresh;

        /**
         * ButterKnife.bind fills the annotated fields through
         * NewDailyImageAdapter$ViewHolder_ViewBinding when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
