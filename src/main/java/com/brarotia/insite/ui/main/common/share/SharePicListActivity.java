/*
 * Shows the passed-in pictures in a three-column grid and lets the user pick up to a limit,
 * mirroring each pick as a thumbnail in a horizontal strip with a running count. initView reads
 * the list and limit, then wires the adapter's two callbacks. Tapping an item opens
 * SharePicViewActivity with the list, the current selection, the position and the limit. Toggling
 * an item's check calls addPic or deletePic. Each thumbnail is tagged with its picture URL so its
 * close button can find it, and the count and share button are refreshed after every change.
 */
package com.brarotia.insite.ui.main.common.share;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.common.utils.StringUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.common.share.adapter.PicListAdapter;
import com.brarotia.insite.widget.recycler.GridItemDecoration;

import java.util.ArrayList;

/**
 * 图片
 */
public class SharePicListActivity extends BrarotiaActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.select_pic)
    TextView tvSelectPic;
    @BindView(R.id.select_pic_count)
    TextView tvSelectPicCount;
    @BindView(R.id.share_photo)
    ImageView ivSharePhoto;
    @BindView(R.id.select_pic_layout)
    LinearLayout llPicLayout;

    PicListAdapter mAdapter;
    ArrayList<PicturesBean> mList;
    int shareType;
    /**
     * Selection limit, never above the number of pictures; it is shared by the adapter, the count
     * text and the preview screen.
     */
    int maxSize;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share_pic_list;
    }


    @Override
    public void initView() {
        setTitleText(R.string.action_shot);
        setTitleBackground(R.color.white);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        mList = getIntent().getParcelableArrayListExtra("params_data");
        // The limit is capped by the list size: with 2 pictures and the default extra of 4,
        // maxSize becomes 2. mList must be non-null here because size() is read.
        maxSize = Math.min(getIntent().getIntExtra("params_data1", 4), mList.size());
        tvSelectPic.setText(getString(R.string.select_1_to_d_pics, maxSize));

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridItemDecoration(3,
                (int) getResources().getDimension(R.dimen.dp_4), true));
        // The adapter gets the same list and limit, so the positions it reports index mList
        // directly.
        recyclerView.setAdapter(mAdapter = new PicListAdapter(this, maxSize, mList));
        mAdapter.setViewListener(new RecyclerItemClickListener<PicturesBean>() {
            @Override
            public void clickItem(int position, PicturesBean picturesBean) {
                Intent intent = new Intent(SharePicListActivity.this, SharePicViewActivity.class);
                intent.putParcelableArrayListExtra("params_data", mList);
                intent.putIntegerArrayListExtra("params_data1", mAdapter.getSelectList());
                intent.putExtra("params_data2", position);
                intent.putExtra("params_data3", maxSize);
                startActivityForResult(intent, 1001);
            }
        });
        mAdapter.setSelectListener(new RecyclerItemClickListener<Boolean>() {
            @Override
            public void clickItem(int position, Boolean aBoolean) {
                // True means the item at this position was just selected, and its picture is
                // appended to the strip. False removes the strip child at that same position.
                if (aBoolean) {
                    addPic(mList.get(position));
                } else {
                    deletePic(position);
                }

            }
        });
    }

    @Override
    public void initData() {
        // Share type defaults to 1 when the intent carries no value.
        shareType = getIntent().getIntExtra("params_title", 1);
    }

    @OnClick({R.id.share_photo})
    public void clickSharePhoto(View view) {
        if (llPicLayout.getChildCount() == 0) return;
    }



    /**
     * Inflates a 69dp square thumbnail with an 8dp right margin and appends it to the strip. It
     * then updates the count from the new child count and marks the share button selected.
     */
    public void addPic(PicturesBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_pic_select, null);
        PicassoUtil.loadBitmap(this, bean.fileFullUrl, (ImageView) view.findViewById(R.id.img));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_69),
                (int) getResources().getDimension(R.dimen.dp_69));
        params.rightMargin = (int) getResources().getDimension(R.dimen.dp_8);
        view.setLayoutParams(params);
        llPicLayout.addView(view);
        // The URL tag lets the close handler find this thumbnail again after earlier removals have
        // shifted the indexes.
        view.setTag(bean.fileFullUrl);
        view.findViewById(R.id.close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Scans the strip for the child whose tag matches this URL. The index found drives
                // the adapter's deselection first and then the strip removal.
                int index = 0;
                for (int i = 0; i < llPicLayout.getChildCount(); i++) {
                    if (StringUtils.equals((String) llPicLayout.getChildAt(i).getTag(), bean.fileFullUrl)) {
                        index = i;
                        break;
                    }
                }
                mAdapter.delectSelect(index);
                deletePic(index);
            }
        });
        tvSelectPicCount.setText(getString(R.string.d_divisional_d, llPicLayout.getChildCount(), maxSize));
        ivSharePhoto.setSelected(true);
    }

    /**
     * Removes the strip child at index and refreshes the count. The share button stays selected
     * only while at least one thumbnail remains.
     */
    public void deletePic(int index) {
        llPicLayout.removeViewAt(index);
        tvSelectPicCount.setText(getString(R.string.d_divisional_d, llPicLayout.getChildCount(), maxSize));
        ivSharePhoto.setSelected(llPicLayout.getChildCount() != 0);
    }


}
