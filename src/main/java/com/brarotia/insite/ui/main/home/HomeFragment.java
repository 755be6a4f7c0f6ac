/*
 * Home screen with two swipeable tabs, messages and data board, under a styled tab strip inside a
 * pull-to-refresh layout. index tracks the page on screen. Both a pull-down and a page change call
 * fresh, which forwards to the fragment at index: isFirst is true for pulls and false for swipes.
 * fresh reads mFragmentArrays, so it needs initData to have run first. The weak-network overrides
 * swap the inherited weakNetView and contentView.
 */
package com.brarotia.insite.ui.main.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.home.board.DataBoardFragment;
import com.brarotia.insite.ui.main.home.message.MessageTypeFragment;
import com.brarotia.insite.widget.ModifyTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HomeFragment extends BrarotiaFragment {

    @BindView(R.id.fresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;

    /**
     * Tab pages, in the same order as mTabTitles; the pager adapter replaces entries with the
     * instances the fragment manager actually holds.
     */
    private BrarotiaFragment[] mFragmentArrays;
    private int[] mTabTitles = new int[2];

    /**
     * Position of the page on screen, 0 or 1; fresh uses it to pick which page to refresh.
     */
    int index = 0;

    @Override
    public void initView() {
        tabLayout.setViewHeight((int) getResources().getDimension(R.dimen.dp_40));
        tabLayout.setBottomLineWidth((int) getResources().getDimension(R.dimen.dp_20));
        tabLayout.setBottomLineHeight((int) getResources().getDimension(R.dimen.dp_3));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.bg_white_top_radius);
        tabLayout.setmTextColorUnSelect(getResources().getColor(R.color.color_gray_a6a19f));
        tabLayout.setmTextColorSelect(getResources().getColor(R.color.white));
        tabLayout.setInnerLeftMargin((int) getResources().getDimension(R.dimen.dp_10));
        tabLayout.setInnerRightMargin((int) getResources().getDimension(R.dimen.dp_10));
        // Raw numbers passed as is, while the sizes above are dimension resources cast to whole
        // pixels.
        tabLayout.setTextSize(18);
        tabLayout.setTextSelectSize(24);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fresh(true);

                // Ends the refresh animation after a 500 ms delay.
                refreshLayout.finishRefresh(500);
            }
        });

        // Starts on the first tab, matching the pager's initial page.
        index = 0;
    }

    @Override
    public void initData() {
        mTabTitles[0] = R.string.message;
        mTabTitles[1] = R.string.data;

        mFragmentArrays = new BrarotiaFragment[] {
                new MessageTypeFragment(),
                new DataBoardFragment()
        };

        final MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // ViewPager raises limits below 1 to its default of 1, so the neighboring page is still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before fresh so the refresh goes to the newly shown page; swipes pass
                // false, pulls pass true.
                index = position;

                fresh(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void fresh(boolean isFirst) {
        super.fresh(isFirst);

        // Only the page on screen is refreshed, not both.
        mFragmentArrays[index].fresh(isFirst);
    }

    @Override
    public void showNetError() {
        // Each visibility change is also reported to VdsAgent, the GrowingIO tracking SDK, here
        // and in showNetNormal.
        weakNetView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(weakNetView, View.VISIBLE);
        contentView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentView, View.GONE);
    }

    @Override
    public void showNetNormal() {
        weakNetView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(weakNetView, View.GONE);
        contentView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when the manager
            // holds no fragment for the position.
            return mFragmentArrays[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a restore the manager may hand back an existing page; keep the array in step.
            BrarotiaFragment fragment = (BrarotiaFragment) super.instantiateItem(container, position);
            mFragmentArrays[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // mTabTitles holds string resource ids, resolved on each call.
            return getResources().getString(mTabTitles[position]);
        }
    }
}
