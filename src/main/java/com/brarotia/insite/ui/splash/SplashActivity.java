/*
 * Shows a four-page onboarding pager of guide images with a line indicator, and reveals a start
 * button only on the last page. The inner adapter both supplies the pages and listens for page
 * changes to toggle that button. Pressing start goes to the main screen when a stored token and an
 * unexpired validity time exist, otherwise to login, and then finishes this screen.
 */
package com.brarotia.insite.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.widget.ViewPagerIndicator;

import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.media.image.loader.ImageLoader;

public class SplashActivity extends BrarotiaActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.start)
    public TextView tvStart;
    @BindView(R.id.indicator_line)
    public ViewPagerIndicator mViewPagerIndicator;

    /**
     * The page count, the indicator count and the last-page check all derive from this array's
     * length.
     */
    public int[] guideImages = {R.mipmap.image_1,R.mipmap.image_2,R.mipmap.image_3,R.mipmap.image_4};

    public SplashPagerAdapter pagerAdapter;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        hideTitle();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        initStatusBar();

        // Constructing the adapter also registers it as the pager's page listener.
        pagerAdapter = new SplashPagerAdapter(this, mViewpager);
        mViewpager.setAdapter(pagerAdapter);
        // A limit of 3 on each side of any page covers all four guides, so pages are not destroyed
        // and rebuilt while swiping.
        mViewpager.setOffscreenPageLimit(3);
        mViewPagerIndicator.bindViewPager(mViewpager, guideImages.length);
        mViewpager.setCurrentItem(0);
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void initData() {
    }

    public void initStatusBar(){
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setLightMode(this);
    }

    @OnClick(R.id.start)
    public void clickStart(View view){
        // All four checks must pass: both keys stored, the current time before the stored validity
        // time, and a non-empty token; a validity time already in the past, for example, sends the
        // user to login.
        if(SpUtils.getInstance(SplashActivity.this).contains("brarotia_valid_time")
                && SpUtils.getInstance(SplashActivity.this).contains("brarotia_token")
                && TimeUtils.currentTime() < SpUtils.getInstance(SplashActivity.this).getLong("brarotia_valid_time")
                && !StringUtils.isEmpty(SpUtils.getInstance(SplashActivity.this).getString("brarotia_token"))){
            MainActivity.launch(SplashActivity.this);
        }else {
            startActivity(new Intent(this,LoginActivity.class));
        }
        // Finishing removes the splash from the task, so Back from the next screen does not return
        // to it.
        finish();
    }

    public class SplashPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

        public Context context;

        public SplashPagerAdapter(Context context,ViewPager pager){
            this.context = context;
            // Drops any listeners registered earlier, leaving this adapter as the pager's only
            // listener until others are added after construction.
            pager.clearOnPageChangeListeners();
            pager.addOnPageChangeListener(this);
        }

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
            return guideImages.length;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            ImageView img = view.findViewById(R.id.img);
            container.addView(view);
            ImageLoader.loadResource(context, guideImages[position], img);
            return view;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {

            // Only the last index, 3 with four images, shows the start button; any other page
            // hides it.
            if(i == guideImages.length - 1){
                tvStart.setVisibility(View.VISIBLE);
            }else {
                tvStart.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
