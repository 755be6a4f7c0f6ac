/*
 * Order list screen with four tabs, each an OrderListFragment built for its own status code and
 * shown through a ViewPager linked to the tab strip. index tracks the selected page and is set by
 * the page-change listener. Refresh requests and the filter button go only to the fragment at that
 * index. initView styles the tab strip, and initData builds the pages and the adapter.
 */
package com.brarotia.insite.ui.main.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.widget.ModifyTabLayout;

/**
 * 工单列表页
 */

public class OrderFragment extends BrarotiaFragment {

    @BindView(R.id.tab_layout)
    ModifyTabLayout tabLayout;

    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;

    /**
     * String resource ids for the tab titles, resolved in getPageTitle. They share order and size
     * with mFragmentArrays.
     */
    private int[] mTabTitles = new int[4];
    /**
     * Starts at 0 to match the first page, which is shown without onPageSelected being called.
     */
    int index = 0;
    private OrderListFragment[] mFragmentArrays = new OrderListFragment[4];

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        tabLayout.setViewHeight((int) getResources().getDimension(R.dimen.dp_35));

        tabLayout.setBottomLineWidth((int) getResources().getDimension(R.dimen.dp_15));
        tabLayout.setBottomLineHeight((int) getResources().getDimension(R.dimen.dp_3));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.bg_white_top_radius);
        tabLayout.setmTextColorUnSelect(getResources().getColor(R.color.color_gray_a6a19f));
        tabLayout.setmTextColorSelect(getResources().getColor(R.color.white));

        tabLayout.setInnerLeftMargin((int) getResources().getDimension(R.dimen.dp_10));
        tabLayout.setInnerRightMargin((int) getResources().getDimension(R.dimen.dp_10));
        tabLayout.setTextSize(15.0F);
    }


    @Override
    public void initData() {

        mTabTitles[0] = R.string.order_pend;
        mTabTitles[1] = R.string.order_process;
        mTabTitles[2] = R.string.order_be_confirm;
        mTabTitles[3] = R.string.order_filed;

        // Each page gets a distinct status code, and its position must match the title at the same
        // index.
        mFragmentArrays[0] = new OrderListFragment("WOS001");
        mFragmentArrays[1] = new OrderListFragment("WOS002");
        mFragmentArrays[2] = new OrderListFragment("WOS003");
        mFragmentArrays[3] = new OrderListFragment("WOS004");

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(myViewPagerAdapter);
        /* 缓存页数。 默认 缓存1页面*/
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;
                // Each time a tab becomes current, its list is asked to load through fresh(false).
                mFragmentArrays[i].fresh(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void fresh(boolean isRefresh) {
        super.fresh(isRefresh);
        // Forwards only to the selected page; the other pages are not refreshed here.
        mFragmentArrays[index].fresh(isRefresh);
    }

    @OnClick(R.id.order_filter)
    public void clickFilter(View v) {
        // The filter applies only to the list on the current tab.
        mFragmentArrays[index].toFilter();
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance. FragmentPagerAdapter calls this only when it has no
            // fragment for the position yet.
            return mFragmentArrays[i];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the manager may hand back an existing page; keep the array in step.
            OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, position);
            mFragmentArrays[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are resolved on each call from the id stored at the same position.
            return getResources().getString(mTabTitles[position]);
        }

    }

    @Override
    public void showNetError() {
        // weakNetView and contentView are inherited. Exactly one is visible, and each change is
        // also reported to VdsAgent.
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
}
