/*
 * Shows the given pictures and videos as swipeable full-screen pages and lets the user mark or
 * unmark the page on screen as picked, up to a limit. initView reads the list, the already-picked
 * indexes, the start page and the limit from the intent, then refreshPager builds the pager and
 * the pick button. A sticky EventBus list, when delivered, replaces the pictures and rebuilds the
 * pager. All video pages share one SimpleExoPlayer: it is created when the first video page is
 * built, moved to each selected page's view found by its position tag, and released in onDestroy.
 * finish returns the picked indexes to the caller.
 */
package com.brarotia.insite.ui.main.standard.project.share;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.share.SharePicBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.video.MyPlayerView;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.media.image.loader.ImageLoader;
import app.config2.AppConstants;
import app.toast.CustomerToast;
import app.video.PlayerHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SharePicSelectActivity extends BrarotiaActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.right_icon)
    public ImageView rightimage;

    public ArrayList<SharePicBean> pictures;
    /**
     * Indexes into pictures, in the order they were picked. initView replaces this list with the
     * one passed in the intent.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();//存储已选中的索引
    /**
     * Index of the page on screen. Picking and unpicking always act on this index.
     */
    public int currentPosition;
    public SimpleExoPlayer player;
    public boolean pageSelected = false;
    public String picType;
    /**
     * Taken from the intent, with a default of 4 when the extra is absent.
     */
    public int maxPicks;//最大选择数量

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share_pic_select;
    }

    @Override
    public void initView() {
        pictures = getIntent().getParcelableArrayListExtra("params_data");
        selectedPositions = getIntent().getIntegerArrayListExtra("params_list");
        currentPosition = getIntent().getIntExtra("params_data2", 0);
        maxPicks = getIntent().getIntExtra("params_data3", 4);
        picType = getIntent().getStringExtra("params_type");
        refreshPager();
    }

    /**
     * Linear search that returns the slot in selectedPositions, not the page index, or -1 when the
     * page is not picked. The Integer is unboxed, so values are compared rather than references.
     */
    private int indexOfSelected(int position) {
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (selectedPositions.get(i) == position)
                return i;
        }
        return -1;
    }

    /**
     * No duplicate check is made here. The click handler only adds when the button shows the page
     * as unpicked.
     */
    private void addCurrentPosition() {
        selectedPositions.add(currentPosition);
    }

    /**
     * Removes only the first match. The break stops the loop because removing an item shifts the
     * later indexes.
     */
    private void removeCurrentPosition() {
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (selectedPositions.get(i) == currentPosition) {
                selectedPositions.remove(i);
                break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Every exit, including the back key, returns RESULT_OK with the current picks, so the caller
     * always gets the edited list.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("params_data", selectedPositions);
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onDestroy() {
        // The shared player is released before the base class tears down the activity.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Syncs the pick icon and the "n/total" title with the new page. For example, position 2 of 5
     * pictures gives the values 3 and 5.
     */
    @Override
    public void onPageSelected(int position) {
        pageSelected = true;
        currentPosition = position;
        int index = indexOfSelected(currentPosition);
        rightimage.setSelected(index != -1);
        setTitleText(getString(R.string.d_divisional_d, currentPosition + 1, pictures.size()));
        try {
            if (!StringUtils.isEmpty(pictures.get(position).fileFullUrl)) {
                // Works because instantiateItem tags each page with its position. The page is
                // missing if the pager has not built it yet.
                View page = viewPager.findViewWithTag(position);
                if (page != null) {
                    MyPlayerView pageView = page.findViewById(R.id.expo_player);
                    // Clears any earlier binding on this view before attaching the shared player.
                    pageView.setPlayer(null);
                    pageView.setPlayer(player);
                }
                PlayerHelper.play(this, player, pictures.get(position).fileFullUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Nulling the field lets instantiateItem create a fresh player if pages are built
            // again.
            player = null;
        }
    }

    /**
     * Runs on the main thread. A null list keeps the current pictures but still rebuilds the
     * pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivePictureList(ArrayList<SharePicBean> list) {
        Logger.d("receiveSharePictureBean");
        if (list != null)
            pictures = list;
        refreshPager();
    }


    /**
     * A new adapter is built on each call, so every page is inflated again. The method does
     * nothing until pictures is set.
     */
    public void refreshPager() {
        if (pictures == null)
            return;
        setTitleText(getString(R.string.d_divisional_d, currentPosition + 1, pictures.size()));
        PicPagerAdapter adapter = new PicPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        // The listener is set after setCurrentItem, so no onPageSelected arrives for the starting
        // page. The icon is synced at the end of this method instead.
        viewPager.setOnPageChangeListener(this);

        titleBar.setRight1Image(R.drawable.selector_pick);
        titleBar.setOnRight1ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The clicked view's selected state mirrors whether currentPosition is in
                // selectedPositions.
                if (v.isSelected()) {//取消选中
                    removeCurrentPosition();
                    v.setSelected(!v.isSelected());
                } else {//添加选中
                    // The limit is only checked when adding. For example, with maxPicks 4 and four
                    // pages picked, a toast is shown and nothing changes.
                    if (selectedPositions.size() >= maxPicks) {
                        CustomerToast.showShortToast(SharePicSelectActivity.this, getString(R.string.max_select_d_picks, maxPicks));
                    } else {
                        addCurrentPosition();
                        v.setSelected(!v.isSelected());
                    }
                }
            }
        });

        int index = indexOfSelected(currentPosition);
        rightimage.setSelected(index != -1);
    }

    /**
     * One page per entry in pictures, each built fresh and removed on destroy.
     */
    public class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = LayoutInflater.from(SharePicSelectActivity.this).inflate(R.layout.pic_video_view_layout, null);
            ImageView zoomImageView = view.findViewById(R.id.zoom_image_view);
            MyPlayerView expoPlayer = view.findViewById(R.id.expo_player);

            zoomImageView.setVisibility(View.GONE);
            expoPlayer.setVisibility(View.GONE);

            if (StringUtils.isSameText(pictures.get(position).fileType, AppConstants.FileType.VIDEO_TYPE)) {
                expoPlayer.setVisibility(View.VISIBLE);
                // Created lazily, so a list without videos never makes a player.
                if (player == null)
                    player = PlayerHelper.createPlayer(SharePicSelectActivity.this);
                Logger.d("load filefullurl into exo_cover");
                // Loads the file URL as the video's cover image into the player's shutter view.
                ImageLoader.loadImage(SharePicSelectActivity.this, pictures.get(position).fileFullUrl, (ImageView) expoPlayer.findViewById(R.id.exo_shutter), R.drawable.svg_default_big_img);
                // Only the page that opens first is bound and starts playing here. Other video
                // pages are bound and start in onPageSelected.
                if (currentPosition == position) {
                    expoPlayer.setPlayer(player);
                    PlayerHelper.play(SharePicSelectActivity.this, player, pictures.get(position).fileFullUrl);
                }
            } else if (StringUtils.isEqual("T001", picType)) {//缩略图
                zoomImageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(SharePicSelectActivity.this, pictures.get(position).pathFiftyPixel, zoomImageView, R.drawable.svg_default_big_img);
            } else {
                zoomImageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(SharePicSelectActivity.this, pictures.get(position).fileWatermarkQrUrl, zoomImageView, R.drawable.svg_default_big_img);
            }

            // onPageSelected looks the page up by this tag.
            view.setTag(position);
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed. The shared player stays alive for other pages.
            container.removeView((View) object);
        }
    }
}
