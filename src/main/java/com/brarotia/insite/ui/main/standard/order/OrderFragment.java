/*
 * Shows four OrderListFragment pages in a tabbed ViewPager, one for each order status code, and
 * forwards screen-level events to the visible page. currentPage is updated on every page
 * selection. It is the index used by retryLoad, the filter button and the network error and normal
 * callbacks, so those calls reach the page in view. The page and title arrays are filled in
 * initData and read by the adapter, so they must stay in the same index order.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.widget.ModifyTabLayout;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaFragment;

import app.util2.UserInfoUtils;
import app.util2.ViewTagUtils;

public class OrderFragment extends BrarotiaFragment {

    @BindView(R.id.tab_layout)
    public ModifyTabLayout tabLayout;
    @BindView(R.id.tab_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.rl_filter)
    public RelativeLayout rl_filter;

    /**
     * Parallel to pageFragments: entry i is the string resource used as the title of page i.
     */
    public int[] titleResIds = new int[4];
    /**
     * Starts at 0, matching the pager's first page, and changes only in onPageSelected.
     */
    public int currentPage = 0;
    public OrderListFragment[] pageFragments = new OrderListFragment[4];

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public OrderFragment() {
        this(null);
    }

    public OrderFragment(Context context) {
        super(context);
    }

    @Override
    public void retryLoad(boolean isEmptyData) {
        super.retryLoad(isEmptyData);
        // After the base class retry, only the visible page reloads.
        pageFragments[currentPage].retryLoad(isEmptyData);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        // Dimensions are converted to pixels and truncated to int, while text sizes are passed as
        // plain numbers.
        tabLayout.setViewHeight((int) getResources().getDimension(R.dimen.dp_35));
        tabLayout.setBottomLineWidth((int) getResources().getDimension(R.dimen.dp_15));
        tabLayout.setBottomLineHeight((int) getResources().getDimension(R.dimen.dp_3));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.bg_white_top_radius);
        tabLayout.setmTextColorUnSelect(getResources().getColor(R.color.color_gray_a6a19f));
        tabLayout.setmTextColorSelect(getResources().getColor(R.color.white));
        tabLayout.setInnerLeftMargin((int) getResources().getDimension(R.dimen.dp_12));
        tabLayout.setInnerRightMargin((int) getResources().getDimension(R.dimen.dp_12));
        tabLayout.setTextSize(15f);
        tabLayout.setTextSelectSize(18f);
    }

    @Override
    public void initData() {
        titleResIds[0] = R.string.order_pend;
        titleResIds[1] = R.string.order_process;
        titleResIds[2] = R.string.order_be_confirm;
        titleResIds[3] = R.string.order_filed;

        // Each page is created with its own status code. Index 0, for example, pairs status WOS001
        // with the order_pend title set just above.
        pageFragments[0] = OrderListFragment.newInstance(context, "WOS001");
        pageFragments[1] = OrderListFragment.newInstance(context, "WOS002");
        pageFragments[2] = OrderListFragment.newInstance(context, "WOS003");
        pageFragments[3] = OrderListFragment.newInstance(context, "WOS004");

        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                // retryLoad(false) is called every time a tab is selected, including when the user
                // returns to a page already shown.
                pageFragments[i].retryLoad(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.order_filter})
    public void clickFilter(View view) {
        // The filter button belongs to this fragment, but the filter is opened by the current
        // page's own openFilter.
        pageFragments[currentPage].openFilter();
    }

    @Override
    public void showNetError() {
        pageFragments[currentPage].showNetError();
    }

    @Override
    public void showNetNormal() {
        pageFragments[currentPage].showNetNormal();
    }

    /**
     * 权限发生改变后的处理
     */
    @Override
    public void onPermissionChanged(boolean isPermissionLoaded) {
        super.onPermissionChanged(isPermissionLoaded);
        // Visibility is updated from the stored user's permissions only once they are reported as
        // loaded.
        if (isPermissionLoaded) {
            ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(context).permissions);
        }
    }

    /**
     * Serves the fixed arrays directly. getItem returns the prebuilt page instead of creating one,
     * and getCount is the array length, 4.
     */
    public final class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(titleResIds[position]);
        }
    }
}
