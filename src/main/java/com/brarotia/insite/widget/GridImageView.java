/*
 * A square LinearLayout that arranges images in rows according to viewTypes, where each entry
 * gives the number of equal-width cells in that row. setViewType rebuilds the rows immediately, so
 * callers must set imageUrls and showTypes before calling it. Each cell loads its URL and shows
 * either a video icon or a zoom button, depending on showTypes. A click on a cell reports that
 * cell's running index to the listener.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

import app.click.MultiClickListener;
import app.media.image.loader.ImageLoader;

/**
 * viewType  1 1   1 2    2 2
 */
public class GridImageView extends LinearLayout {
    public static final int TYPE_SINGLE = 1;
    public static final int[] LAYOUT_ONE = new int[]{TYPE_SINGLE};
    public static final int[] LAYOUT_ONE_ONE = new int[]{1, 1};
    public static final int[] LAYOUT_ONE_TWO = new int[]{1, 2};
    public static final int[] LAYOUT_TWO_TWO = new int[]{2, 2};
    /**
     * Each element is the cell count of one row, from top to bottom. LAYOUT_ONE_TWO, for example,
     * gives one full-width cell above two half-width cells.
     */
    public int[] viewTypes = LAYOUT_ONE;
    public int itemMargin;
    public String[] imageUrls;
    public OnItemClickListener listener;
    public Context context;
    /**
     * Indexed in step with imageUrls, and it must cover every cell that is built. A value equal to
     * TYPE_SINGLE shows the video icon instead of the zoom button.
     */
    public int[] showTypes;

    public GridImageView(@NonNull Context context) {
        this(context, null);
    }

    public GridImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        itemMargin = (int) this.context.getResources().getDimension(R.dimen.dp_4_5);
    }

    /**
     * Removes the old rows first, so repeated setViewType calls replace the layout instead of
     * stacking onto it.
     */
    private void buildLayout() {
        removeAllViews();
        LinearLayout linearLayout;
        LayoutParams lp;

        int index = 0;
        for (int i = 0; i < viewTypes.length; i++) {
            linearLayout = new LinearLayout(context);
            // A height of 0 with weight 1 splits the vertical space equally between rows. Every
            // row except the first gets a dp_4_5 top gap.
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            lp.weight = 1;
            if (i != 0) {
                lp.topMargin = (int) context.getResources().getDimension(R.dimen.dp_4_5);
            }
            linearLayout.setLayoutParams(lp);
            addView(linearLayout);

            for (int j = 0; j < viewTypes[i]; j++) {
                // Cells beyond the image count are skipped, but their row is still added. Example:
                // LAYOUT_TWO_TWO with three URLs gives a second row whose only cell fills the
                // whole row width.
                if (index >= imageUrls.length) {
                    continue;
                }
                View view = LayoutInflater.from(context).inflate(R.layout.item_enlarge_imageview, null);
                lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                if (j != 0) {
                    lp.leftMargin = itemMargin;
                }
                // Copied into a final local because index keeps advancing after the listener is
                // created.
                final int position = index;
                view.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });


                if (showTypes[index] ==TYPE_SINGLE){
                    ImageLoader.load(context, imageUrls[(index)], (ImageView) view.findViewById(R.id.img));
                    View zoomButton=   view.findViewById(R.id.zoom_btn);
                    zoomButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(zoomButton,View.GONE);

                    View videoIcon= view.findViewById(R.id.ic_video);
                    videoIcon.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(videoIcon,View.VISIBLE);
                }else {
                    ImageLoader.load(context, imageUrls[(index)], (ImageView) view.findViewById(R.id.img));
                    View zoomButton=   view.findViewById(R.id.zoom_btn);
                    zoomButton  .setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(zoomButton,View.VISIBLE);

                    View videoIcon= view.findViewById(R.id.ic_video);
                    videoIcon.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(videoIcon,View.GONE);
                }

                view.setLayoutParams(lp);
                linearLayout.addView(view);
                index++;
            }
        }
    }

    /**
     * The height spec is taken from the width spec, and the rows then share that square height by
     * weight.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); //让高度与宽度相等
    }

    /**
     * Only stores the array. The layout is rebuilt on the next setViewType call, not here.
     */
    public void setImageList(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowType(int[] type) {
        this.showTypes = type;
    }

    /**
     * Needs imageUrls and showTypes set beforehand, because buildLayout reads both.
     */
    public void setViewType(int[] types) {
        this.viewTypes = types;
        buildLayout();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
