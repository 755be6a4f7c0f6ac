/*
 * Hosts the project screen: a ViewPager of three ProjectListFragment tabs, each built in initData
 * with its own status string, under a ModifyTabLayout styled in initView. currentTabIndex tracks
 * the shown tab, and retryLoad, the filter button, network state calls and activity results all go
 * to that tab alone. The add button shows a PermissionDialog when isExperience is 1 and otherwise
 * opens NewProjectStep1Activity, whose result reaches the shown tab through onActivityResult. The
 * add button's visibility follows the user's permissions, set in initView and again on each
 * permission change. initData must run before any call that reads tabFragments, or those slots are
 * still null.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.widget.ModifyTabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.ui.BrarotiaFragment;

import app.click.FastClickUtils;
import com.brarotia.insite.dialog.PermissionDialog;
import app.util2.UserInfoUtils;
import app.util2.ViewTagUtils;
import app.project.presenter.ProjectPresenter;
import contract.project.ProjectQueryContract;

public class ProjectFragment extends BrarotiaFragment<ProjectPresenter> implements ProjectQueryContract.View2 {

    @BindView(R.id.tab_viewpager) public ViewPager viewPager;
    @BindView(R.id.tab_layout) public ModifyTabLayout tabLayout;
    @BindView(R.id.project_add) public View vProjectAdd;

    /**
     * Title string ids, indexed like tabFragments; getPageTitle reads them by page position, so
     * both arrays must keep the same length and order.
     */
    public int[] tabTitleResIds = new int[3];
    /**
     * Starts at 1 to match setCurrentItem(1) in initData: the page listener is added after that
     * call, so the first selection never updates this field.
     */
    public int currentTabIndex = 1;
    /**
     * Filled once in initData and handed to the pager adapter; the same instances receive every
     * delegated call below.
     */
    public ProjectListFragment[] tabFragments = new ProjectListFragment[3];

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public ProjectFragment() {
        this(null);
    }

    public ProjectFragment(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_project;
    }

    @Override
    public void initPresent() {

    }

    @Override
    public void retryLoad(boolean showProgress) {
        // After the base retry, only the shown tab reloads from page 1; the other tabs reload when
        // they are selected.
        super.retryLoad(showProgress);

        ProjectListFragment fragment = tabFragments[currentTabIndex];
        fragment.retryLoad(showProgress);
    }

    @OnClick(R.id.project_filter)
    public void clickFilter(View view) {
        // Returns early when FastClickUtils.isFastClick() is true, on top of the debouncing in the
        // view binding.
        if (FastClickUtils.isFastClick()) {
            return;
        }

        // The filter belongs to the shown tab, which opens the filter screen with its own request.
        ProjectListFragment fragment = tabFragments[currentTabIndex];
        fragment.openFilter();
    }

    @OnClick(R.id.project_add)
    public void clickAdd(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        // isExperience == 1 blocks creation with a dialog; any other value opens the first step of
        // the new-project flow.
        if (UserInfoUtils.getUserInfo(context).isExperience == 1) {
            Dialog dialog = new PermissionDialog(context);
            dialog.show();
            // Reports the shown dialog to VdsAgent after it is shown.
            VdsAgent.showDialog(dialog);
        } else {
            Intent intent = new Intent(context, NewProjectStep1Activity.class);
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Its one result, a new project's (1002), goes to the tab shown, which reloads page 1.
        tabFragments[currentTabIndex].onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionChanged(boolean isShow) {
        super.onPermissionChanged(isShow);

        // Same call as at the end of initView, so the add button follows permission changes made
        // after the view was set up.
        ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(context).permissions, vProjectAdd);
    }

    @Override
    public void initData() {
        // Title index i labels the tab built at tabFragments[i].
        tabTitleResIds[0] = R.string.preparation;
        tabTitleResIds[1] = R.string.working_planing;
        tabTitleResIds[2] = R.string.working_plan_end;

        //每个标签页对应一组项目状态
        tabFragments[0] = ProjectListFragment.newInstance(context, "PS001");
        tabFragments[1] = ProjectListFragment.newInstance(context, "PS002,PS003");
        tabFragments[2] = ProjectListFragment.newInstance(context, "PS004,PS005");

        ProjectPagerAdapter adapter = new ProjectPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so the pages beside the shown one are still kept
        // alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(1);

        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the delegation target in step with the visible page before reloading that
                // page without a progress indicator.
                currentTabIndex = position;

                ProjectListFragment fragment = tabFragments[position];
                fragment.retryLoad(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showNetError() {
        ProjectListFragment fragment = tabFragments[currentTabIndex];
        fragment.showNetError();
    }

    @Override
    public void showNetNormal() {
        ProjectListFragment fragment = tabFragments[currentTabIndex];
        fragment.showNetNormal();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        super.initView();

        // Each dimension is cast to int, dropping any fraction of a pixel.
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

        // Sets the add button from the user's permission list before any permission change
        // arrives.
        ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(context).permissions, vProjectAdd);
    }

    @Override
    public void showProjectList(ProjectQueryBean data, boolean isRefresh) {

    }

    @Override
    public int getWeakNetTopMargin() {
        return (int) getResources().getDimension(R.dimen.dp_171);
    }

    /**
     * Serves the prebuilt tab fragments by position; the page count and titles come from the two
     * arrays, so there are 3 pages.
     */
    public final class ProjectPagerAdapter extends FragmentPagerAdapter {

        public ProjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(tabTitleResIds[position]);
        }
    }
}
