/*
 * Builds a tab screen with a message page and, when the user's permissions allow, a data-board
 * page, shown in one of two bound pagers. Attached to HomeActivity it uses the non-swipeable pager
 * and starts on that activity's position; otherwise it uses the plain pager from index 0. Tab
 * changes, pull-to-refresh and permission changes go through retryLoad or the adapter, which act
 * on the page at currentIndex.
 */
package com.brarotia.insite.ui.main.standard.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.widget.CustomNoScrollViewPager;
import com.example.widget.ModifyTabLayout;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.standard.home.board.DataBoardFragment;
import com.brarotia.insite.ui.main.standard.home.message.MessageTypeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.SpUtils;
import app.util2.UserInfoUtils;
import app.widget.util.DensityUtils;

import java.util.List;

public class HomeFragment extends BrarotiaFragment {

    /**
     * Title string ids by page index, in the same order as fragments: 0 is the message page, 1 the
     * data page.
     */
    public int[] titleResIds = new int[2];

    /**
     * Built in initData; retryLoad and the adapter index it directly, so they need initData to
     * have run first.
     */
    public BrarotiaFragment[] fragments;

    @BindView(R.id.fresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.tab_layout)
    public ModifyTabLayout tabLayout;

    @BindView(R.id.tab_viewpager_noscroll)
    public CustomNoScrollViewPager viewPager_noScroll;

    @BindView(R.id.tab_viewpager)
    public ViewPager tab_viewpager;

    @BindView(R.id.iv_bg)
    public ImageView iv_bg;

    @BindView(R.id.fl_layout)
    public FrameLayout fl_layout;

    public TabPagerAdapter adapter;

    /**
     * Index of the page that retryLoad forwards to; set on attach and kept current by the page
     * listener.
     */
    public int currentIndex = 0;

    /**
     * Zero means not yet resolved; after resolveTabCount it is 1 or 2.
     */
    public int tabCount = 0;

    /**
     * Recomputes only when unresolved or when forced. A permission list holding MU60000001 gives 2
     * pages; a null list, or one without it, gives 1, so only the message page shows. getCount
     * passes false, so the value stays cached until onPermissionChanged forces a new check.
     */
    private void resolveTabCount(boolean notifyUpdate) {
        if (tabCount == 0 || notifyUpdate) {
            List<String> permissions = UserInfoUtils.getUserInfo(context).permissions;
            if (permissions != null && permissions.contains("MU60000001")) {
                tabCount = 2;
            } else {
                tabCount = 1;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * Set in onAttach; decides which of the two bound pagers gets the adapter, the tab strip and
     * the layout params.
     */
    public boolean fromHomeActivity = false;
    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public HomeFragment() {
        this(null);
    }

    public HomeFragment(Context context) {
        super(context);
    }

    /**
     * Forwards the load to the visible page, so fragments must exist and currentIndex must be
     * below its length.
     */
    @Override
    public void retryLoad(boolean showStateLayout) {
        super.retryLoad(showStateLayout);
        fragments[currentIndex].retryLoad(showStateLayout);
    }

    /**
     * Forces a fresh tab count; notifyDataSetChanged, together with the adapter's POSITION_NONE,
     * makes the pager rebuild its pages, and the tab strip is bound again to the active pager so
     * its tabs match the new count.
     */
    @Override
    public void onPermissionChanged(boolean hasPermission) {
        super.onPermissionChanged(hasPermission);
        resolveTabCount(true);
        adapter.notifyDataSetChanged();
        if(fromHomeActivity){
            tabLayout.setupWithViewPager(viewPager_noScroll);
        }else{
            tabLayout.setupWithViewPager(tab_viewpager);
        }
    }

    /**
     * The start page comes from the host activity's position; any other host leaves currentIndex
     * at 0 and the plain pager in use.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof HomeActivity) {
            currentIndex = ((HomeActivity) context).position;
            fromHomeActivity = true;
        }
    }

    @Override
    public void initData() {
        titleResIds[0] = R.string.message;
        titleResIds[1] = R.string.data;
        fragments = new BrarotiaFragment[]{
                new MessageTypeFragment(context),
                new DataBoardFragment(context)
        };

        adapter = new TabPagerAdapter(getChildFragmentManager());
        if(fromHomeActivity){
            // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring page is still
            // kept alive despite the 0 set here.
            viewPager_noScroll.setAdapter(adapter);
            // 1. 设置viewpager的缓存界面数
            viewPager_noScroll.setOffscreenPageLimit(0);
            // 2. 设置界面默认显示的页面
            viewPager_noScroll.setCurrentItem(currentIndex);
            tabLayout.setupWithViewPager(viewPager_noScroll);
            // Swiping is turned off only on this pager; the plain pager in the other branch keeps
            // it.
            viewPager_noScroll.setNoScroll(true);   //禁止滑动

            viewPager_noScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    retryLoad(false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }else{
            tab_viewpager.setAdapter(adapter);
            // 1. 设置viewpager的缓存界面数
            tab_viewpager.setOffscreenPageLimit(0);
            // 2. 设置界面默认显示的页面
            tab_viewpager.setCurrentItem(currentIndex);
            tabLayout.setupWithViewPager(tab_viewpager);

            tab_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    retryLoad(false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    @Override
    public void showNetError() {
        weakNetView.setVisibility(View.VISIBLE);

        bodyView.setVisibility(View.GONE);
    }

    @Override
    public void showNetNormal() {
        weakNetView.setVisibility(View.GONE);

        bodyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        tabLayout.setViewHeight((int) getResources().getDimension(R.dimen.dp_40));  //设置视图高度
        tabLayout.setBottomLineWidth((int) getResources().getDimension(R.dimen.dp_20));  //设置选择时下方横线的宽带
        tabLayout.setBottomLineHeight((int) getResources().getDimension(R.dimen.dp_3));  //设置选择时下方横线的高度
        tabLayout.setBottomLineHeightBgResId(R.mipmap.bg_white_top_radius);   //设置下方横线
        tabLayout.setmTextColorUnSelect(getResources().getColor(R.color.color_gray_a6a19f));    //设置未选中颜色
        tabLayout.setmTextColorSelect(getResources().getColor(R.color.white));  //设置选中颜色
        tabLayout.setInnerLeftMargin((int) getResources().getDimension(R.dimen.dp_10));    //设置标签padding
        tabLayout.setInnerRightMargin((int) getResources().getDimension(R.dimen.dp_10));   //设置标签padding
        tabLayout.setTextSize(18);     //设置未选中字体大小
        tabLayout.setTextSelectSize(24);   //设置选中字体大小

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Reloads with the state layout shown; the indicator closes on its own 500 ms
                // timer, not when the load ends.
                retryLoad(true);
                layout.finishRefresh(500);//延迟500毫秒之后结束刷新
            }
        });
        updateLayoutParams();
    }

    public void updateLayoutParams() {
        // View mode 1 shows fl_layout, makes the background 171 dp tall and places the pager below
        // fl_layout with a 16 dp gap; any other stored value hides fl_layout, uses a 127 dp
        // background and offsets the pager 65 dp from the parent's top. Only the pager chosen by
        // fromHomeActivity gets new params.
        if (SpUtils.getInstance(getContext()).getInt("brarotia_view_model")==1) {

            fl_layout.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(getContext(), 171));
            iv_bg.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams2.addRule(RelativeLayout.BELOW, R.id.fl_layout);
            layoutParams2.setMargins(0, DensityUtils.dp2px(getContext(), 16), 0, 0);

            if(fromHomeActivity){
                viewPager_noScroll.setLayoutParams(layoutParams2);
            }else{
                tab_viewpager.setLayoutParams(layoutParams2);
            }
        } else {
            fl_layout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(getContext(), 127));
            iv_bg.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams2.setMargins(0, DensityUtils.dp2px(getContext(), 65), 0, 0);

            if(fromHomeActivity){
                viewPager_noScroll.setLayoutParams(layoutParams2);
            }else{
                tab_viewpager.setLayoutParams(layoutParams2);
            }
        }
    }


    public final class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            resolveTabCount(false);
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(titleResIds[position]);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each page with this id and reuses an already added
            // fragment with the same tag instead of calling getItem again.
            return position;
        }

        /**
         * 在这里固定返回POSITION_NONE，每次都重新加载
         */
        @Override
        public int getItemPosition(Object object) {
            // This makes notifyDataSetChanged in onPermissionChanged drop and re-add every page,
            // so a change from 1 to 2 pages shows up.
            return POSITION_NONE;
        }
    }
}
