/*
 * A RecyclerView that lays image URLs out in a fixed-column grid and shows only the first
 * maxShowCount cells until it is expanded. setData supplies three parallel URL arrays and
 * refreshes the ImageAdapter, which reads the outer view's fields directly on every bind. While
 * collapsed and over the limit, the last visible cell carries a "+N" label. Tapping that label
 * either expands the grid and reveals pickUpView, or hands the tap to the listener. Clicking
 * pickUpView toggles the expanded state. Tapping any image opens PicScanActivity with the
 * original, thumbnail and video arrays and the tapped position.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.widget.recycler.GridItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.pic.PicScanActivity;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;

public class AutoGridImageView extends RecyclerView {
    public ImageAdapter adapter;
    public int spanCount;
    public int spacing;
    /**
     * When false, getItemCount caps the grid at maxShowCount. The pickUpView click flips it, and
     * the "+N" label sets it to true when there is no listener.
     */
    public boolean expanded;
    public int maxShowCount;
    public Context context;
    public String[] imageUrls;
    public String[] originUrls;
    public String[] thumbUrls;
    public ItemClickListener listener;
    public View pickUpView;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public String[] videoUrls;

    /**
     * Sets its click handler at once, so the view must be non-null. Each click flips expanded,
     * shows pickUpView only while expanded, and rebinds every cell.
     */
    public void setPickUpView(View pickUpView) {
        this.pickUpView = pickUpView;
        this.pickUpView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AutoGridImageView.this.expanded = !AutoGridImageView.this.expanded;

            if (AutoGridImageView.this.expanded) {
                v.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(v, View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(v, View.GONE);
            }
            AutoGridImageView.this.adapter.notifyDataSetChanged();
        });
    }

    public void setVideoUrls(String[] videoUrls) {
        this.videoUrls = videoUrls;
    }

    public AutoGridImageView(@NonNull Context context) {
        this(context, null);
    }

    public AutoGridImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before initView because the layout manager and item decoration are built
     * from spanCount and spacing. Changing those fields later does not alter the grid.
     */
    public AutoGridImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        initView(context);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemMine);
        // The defaults are 3 columns, a spacing of the dp_15 dimension truncated to whole pixels,
        // and 3 cells while collapsed.
        spanCount = typedArray.getInteger(2, 3);
        spacing = typedArray.getInteger(1,
                (int) getResources().getDimension(R.dimen.dp_15));
        maxShowCount = typedArray.getInteger(0, 3);
        typedArray.recycle();
    }

    private void initView(Context context) {
        setLayoutManager(new GridLayoutManager(context, spanCount));
        adapter = new ImageAdapter();
        setAdapter(adapter);
        addItemDecoration(new GridItemDecoration(spanCount, spacing, false));
    }

    /**
     * The arrays should line up by position. imageUrls drives the cell count and the loaded
     * pictures, while originUrls and thumbUrls are passed whole to the viewer. A null images array
     * yields an empty grid.
     */
    public void setData(String[] images, String[] originUrls, String[] thumbUrls) {
        this.imageUrls = images;
        this.originUrls = originUrls;
        this.thumbUrls = thumbUrls;
        adapter.notifyDataSetChanged();
    }

    public class ImageAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_grid_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageLoader.load(context, imageUrls[position], holder.imageView);
            // The video badge shows only when videoUrls has a non-empty entry at this position. A
            // null or shorter array hides it.
            if (videoUrls == null || !(videoUrls.length > position && !StringUtils.isEmpty(videoUrls[position]))) {
                holder.videoView.setVisibility(View.GONE);
            } else {
                holder.videoView.setVisibility(View.VISIBLE);
            }
            // The label is reset before the overflow check because a recycled holder may still
            // show it from an earlier position.
            holder.textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.textView, View.GONE);

            // Example: with 7 URLs, maxShowCount 3 and the grid collapsed, 3 cells are shown and
            // the third one (position 2) reads "+4".
            if (!expanded &&
                    imageUrls.length > maxShowCount
                    && position == maxShowCount - 1) {
                holder.textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.textView, View.VISIBLE);
                holder.textView.setText("+" + String.valueOf(imageUrls.length - maxShowCount));
                // With no listener the grid expands in place. Otherwise the listener receives this
                // position and a null item, and the grid stays collapsed.
                holder.textView.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {

                        if (listener == null) {
                            expanded = true;
                            //收起布局
                            if (pickUpView != null) {
                                pickUpView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(pickUpView, View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            listener.clickItem(position, null);
                        }

                    }
                });
            }
            holder.imageView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                Intent intent = new Intent(context, PicScanActivity.class);
                intent.putExtra("params_data", originUrls);
                intent.putExtra("params_data1", thumbUrls);
                // The position lets the viewer open on the tapped image. The arrays are read from
                // the fields at click time, not at bind time.
                intent.putExtra("params_data2", position);
                intent.putExtra("params_data3", videoUrls);
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            if (imageUrls == null) {
                return 0;
            }
            if (expanded) {
                return imageUrls.length;
            } else {
                return Math.min(imageUrls.length, maxShowCount);
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, and they stay
     * null until bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        public ImageView imageView;
        @BindView(R.id.img_video)
        public ImageView videoView;
        @BindView(R.id.text)
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
