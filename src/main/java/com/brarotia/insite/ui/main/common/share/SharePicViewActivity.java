/*
 * Shows the pictures full-screen in a swipeable pager, starting at the tapped position. A
 * title-bar icon adds the current page to the selection list or removes it. The inner adapter
 * builds pages on demand, and onPageSelected keeps current and the icon's selected state in step
 * with the visible page. The selection holds picture positions and is capped at the limit passed
 * in.
 */
package com.brarotia.insite.ui.main.common.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.widget.ZoomImageView;

import java.util.List;

/**
 * 查看大图
 */
public class SharePicViewActivity extends BrarotiaActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.right_icon)
    ImageView rightimage;

    List<PicturesBean> mList;
    int current;
    /**
     * Positions in mList of the selected pictures, in the order they were picked.
     */
    List<Integer> selectList;
    int maxSize;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_share_pic_view;
    }


    @Override
    public void initView() {
        setTitleText(R.string.see_photos);

        mList = getIntent().getParcelableArrayListExtra("params_data");
        selectList = getIntent().getIntegerArrayListExtra("params_data1");
        current = getIntent().getIntExtra("params_data2", 0);
        maxSize = getIntent().getIntExtra("params_data3", 4);

        ViewPagerAdapter mAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(current);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(current, false);
        titleBar.setRight1Image(R.drawable.selector_circle_frame_white_fe6a30);
        titleBar.setOnRight1ClickListenr(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A selected icon means the current page is in the list, so it is removed.
                // Otherwise the page is added unless the list is already full; the early return
                // then leaves the icon unselected. With maxSize 3 and three picks, a fourth tap
                // does nothing.
                if (v.isSelected()) {
                    delectSelect();
                } else {
                    if (selectList.size() >= maxSize) return;
                    addSelect();
                }
                v.setSelected(!v.isSelected());
            }
        });
    }

    @Override
    public void initData() {

    }


    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page inflates its own zoom layout and loads the picture at that position. The
            // view itself is returned as the page key, which isViewFromObject compares by identity
            // and destroyItem removes.
            View view = LayoutInflater.from(SharePicViewActivity.this).inflate(R.layout.zoom_image_layout, null);
            ZoomImageView viewById = view.findViewById(R.id.zoom_image_view);
            PicassoUtil.loadBitmap(SharePicViewActivity.this, mList.get(position).fileFullUrl, viewById);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // The icon shows whether the newly shown page's position is in the selection.
        rightimage.setSelected(getSelectIndex(position) != -1);
        current = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Returns the index of position within selectList, or -1 when it is absent. The stored Integer
     * is unboxed for the comparison.
     */
    private int getSelectIndex(int position) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i) == position) {
                return i;
            }
        }
        return -1;
    }

    private void delectSelect() {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i) == current) {
                // On this List of Integer, remove(int) removes by index, not by value, so the loop
                // first finds where current sits.
                selectList.remove(i);
                return;
            }
        }
    }

    private void addSelect() {
        // There is no duplicate check here; the click handler calls this only when the icon shows
        // the page as unselected.
        selectList.add(current);
    }
}
