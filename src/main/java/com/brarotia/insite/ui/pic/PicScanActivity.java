/*
 * Shows a swipeable full-screen gallery where each page is either a picture or a video, chosen per
 * index from parallel URL arrays passed in the launching Intent. initView reads the arrays and the
 * start index, attaches the pager adapter and, when a save array is present, adds a title-bar
 * button that asks the presenter to save the current page's video or image. The adapter builds
 * pages but starts playback only for the page at currentIndex, while onPageSelected moves the
 * single shared player to each newly selected video page. The activity owns the player field: each
 * new player is preceded by releasePlayer, and onDestroy releases the last one.
 */
package com.brarotia.insite.ui.pic;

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
import com.brarotia.insite.ui.BrarotiaActivity;
import com.video.MyPlayerView;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.ui.share.poster.ShareMoreContract;
import app.ui.picscan.presenter.PicScanPresenter;
import app.media.image.loader.ImageLoader;
import app.video.PlayerHelper;

/**
 * Full-screen pager showing pictures and videos, with an optional save action.
 */
public class PicScanActivity extends BrarotiaActivity<PicScanPresenter> implements ViewPager.OnPageChangeListener, ShareMoreContract.ShareMoreView {

    @BindView(R.id.tab_viewpager)
    public ViewPager viewPager;

    /**
     * Indexed in parallel with picUrls and videoUrls by page position; the page count comes from
     * picUrls alone.
     */
    public String[] picUrls,saveUrls;//分享的图片数组，被保存的数组
    public String[] videoUrls;
    /**
     * Position shown in the title and used by the save button; updated in onPageSelected.
     */
    public int currentIndex;

    /**
     * The one player in use; releasePlayer must run before this field is replaced so the old
     * instance is freed.
     */
    public SimpleExoPlayer player;
    public boolean hasPageSelected = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share_pic_scan;
    }

    @Override
    public void initPresent() {
        mPresenter = new PicScanPresenter();
    }

    @Override
    public void initView() {
        mPresenter.attach(this, null);

        picUrls = getIntent().getStringArrayExtra("params_data");
        saveUrls = getIntent().getStringArrayExtra("params_data1");
        currentIndex = getIntent().getIntExtra("params_data2", 0);
        videoUrls = getIntent().getStringArrayExtra("params_data3");
        ScanPagerAdapter scanPagerAdapter = new ScanPagerAdapter();
        viewPager.setAdapter(scanPagerAdapter);
        // The page listener is attached only after this call, so the first video page is started
        // from instantiateItem rather than from onPageSelected.
        viewPager.setCurrentItem(currentIndex);
        viewPager.setOnPageChangeListener(this);

        // The title is 1-based: a start index of 2 with 5 pictures shows "3/5".
        setTitleText(String.format("%d/%d", currentIndex + 1, picUrls.length));
        if(saveUrls != null){
            titleBar.setRight1Image(R.mipmap.ic_save_img);
            titleBar.setOnRight1ClickListenr(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A non-empty video URL at the current index makes this a video save, named
                    // from the current time plus ".mp4"; otherwise the saveUrls entry is saved as
                    // an image.
                    if(videoUrls != null && videoUrls.length > currentIndex && !StringUtils.isEmpty(videoUrls[currentIndex])){
                        mPresenter.saveVideo(saveUrls[currentIndex],"" + TimeUtils.currentTime() +".mp4");
                    }else {
                        mPresenter.saveImage(saveUrls[currentIndex]);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        hasPageSelected = true;
        currentIndex = position;
        setTitleText(String.format("%d/%d", currentIndex + 1, picUrls.length));
        Logger.d("onPageSelected" + position);
        // A null videoUrls, an index past its end or no view tagged with this position ends in the
        // catch, which only prints the stack trace.
        try{
            if (!StringUtils.isEmpty(videoUrls[position])) {
                // Pages are found by the Integer tag set in instantiateItem.
                MyPlayerView playerView = viewPager.findViewWithTag(position).findViewById(R.id.expo_player);
                releasePlayer();
                player = PlayerHelper.createPlayer(PicScanActivity.this);
                playerView.setPlayer(player);
                PlayerHelper.play(PicScanActivity.this, player, videoUrls[position]);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.d("onPageScrollStateChanged state: " + state);
    }

    /**
     * Nulls the field after release, so a repeat call does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public class ScanPagerAdapter  extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            // Zero pages when the Intent carried no picture array.
            if(picUrls != null){
                return picUrls.length;
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Logger.d("instantiateItem" + position);
            View view = LayoutInflater.from(PicScanActivity.this).inflate(R.layout.pic_video_view_layout, null);
            ImageView imageView = view.findViewById(R.id.zoom_image_view);
            imageView.setVisibility(View.GONE);
            MyPlayerView simpleExpoView = view.findViewById(R.id.expo_player);
            simpleExpoView.setVisibility(View.GONE);
            // Releases any existing player before this page may create its own below, so the
            // earlier instance is not lost when the field is overwritten.
            if (currentIndex == position) {
                releaseActivityPlayer(PicScanActivity.this);
            }
            // Video pages show the player view with the video URL loaded into its shutter image as
            // a preview; every other page shows the picture URL.
            if (videoUrls != null && videoUrls.length > position && !StringUtils.isEmpty(videoUrls[position])) {//视频
                simpleExpoView.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(PicScanActivity.this, videoUrls[position], (ImageView) simpleExpoView.findViewById(R.id.exo_shutter), R.drawable.svg_default_big_img);
                // Only the current page gets a player and starts playing. Neighbouring pages built
                // off-screen wait for onPageSelected.
                if (currentIndex == position) {
                    player = PlayerHelper.createPlayer(PicScanActivity.this);
                    simpleExpoView.setPlayer(player);
                    PlayerHelper.play(PicScanActivity.this, player, videoUrls[position]);
                }
            }else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(PicScanActivity.this, picUrls[position], imageView, R.drawable.svg_default_big_img);
            }
            container.addView(view);
            // The tag lets onPageSelected find this page's player view by position.
            view.setTag(position);
            return view;
        }

    }

    public static void releaseActivityPlayer(PicScanActivity activity) {
        activity.releasePlayer();
    }

}
