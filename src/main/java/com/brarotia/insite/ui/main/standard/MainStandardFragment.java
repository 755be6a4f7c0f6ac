/*
 * Hosts four pages, home, project, order and mine, in a ViewPager with a bottom TabLayout, and
 * hides the project and order tabs when the user lacks their permission codes. tabIndexMap maps
 * each shown tab key to its pager position. toTabPosition turns a pager position back into an
 * index for fragments, currentPosition and needRefresh, which all use the fixed order home,
 * project, order, mine. setBottomView, called directly or through EventBus, rebuilds that map and
 * the tabs. onPageSelected keeps currentPosition in step and asks the presenter to check user info
 * for the new tab.
 */
package com.brarotia.insite.ui.main.standard;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.standard.home.HomeFragment;
import com.brarotia.insite.ui.main.standard.mine.MineFragment;
import com.brarotia.insite.ui.main.standard.order.OrderFragment;
import com.brarotia.insite.ui.main.standard.project.ProjectFragment;

import app.contract.main.perfect.PerfectFormContract;
import app.userinfo.UserInfoFetcher;
import app.main.standard.MainStandardPresenter;
import app.util2.UserInfoUtils;
import app.data.TypedData;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainStandardFragment extends BrarotiaFragment<MainStandardPresenter>
    implements PerfectFormContract.PerfectFormView {

  @BindView(R.id.viewPager)
  public ViewPager viewPager;

  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;

  public Map<String, Integer> tabIndexMap;
  public List<BrarotiaFragment> fragments;
  public FragmentPagerAdapter pagerAdapter;
  /**
   * Holds one flag per page in fragment order. All four are set when site or profile info changes,
   * and a page's flag is cleared once it has received onPermissionChanged.
   */
  public boolean[] needRefresh = new boolean[]{false, false, false, false};//0~3  home project order mine
  /**
   * Holds the tab position of the page shown: home, page 0, until another page is selected.
   */
  public int currentPosition = 0;

  /**
   * Used by the fragment manager when it restores the screen; the context is set on attach.
   */
  public MainStandardFragment() {
    this(null);
  }

  public MainStandardFragment(Context context) {
    super(context);
  }

  public static MainStandardFragment newInstance(Context context) {
     return new MainStandardFragment(context);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_main_standard;
  }

  @Override
  public void retryLoad(boolean isShow) {
    super.retryLoad(isShow);

    // After the base class runs, the reload goes to whichever page is shown.
    fragments.get(currentPosition).retryLoad(isShow);
  }

  @Override
  public void showNetError() {
    fragments.get(currentPosition).showNetError();
  }

  @Override
  public void showNetNormal() {
    fragments.get(currentPosition).showNetNormal();
  }

  @Override
  public void initPresent() {
    presenter = new MainStandardPresenter();

    super.initPresent();
  }

  @Override
  public void initView() {
    tabIndexMap = new HashMap<>();
    tabIndexMap.put("main_home", 0);
    tabIndexMap.put("main_project", 1);
    tabIndexMap.put("main_order", 2);
    tabIndexMap.put("main_mine", 3);

    fragments = new ArrayList<>();
    fragments.add(new HomeFragment(getContext()));
    fragments.add(new ProjectFragment(getContext()));
    fragments.add(new OrderFragment(getContext()));
    fragments.add(new MineFragment(getContext()));

    // ViewPager raises a limit below 1 to 1, so pages next to the current one are still created
    // and kept.
    viewPager.setOffscreenPageLimit(0);
    viewPager.setAdapter(
        pagerAdapter =
            new FragmentPagerAdapter(getChildFragmentManager()) {
              @Override
              public int getCount() {
                // The count follows the map, so hidden tabs shrink it: with the project tab hidden
                // it is 3.
                return tabIndexMap.size();
              }

              @NonNull
              @Override
              public Fragment getItem(int position) {
                return fragments.get(toTabPosition(position));
              }

              @Override
              public long getItemId(int position) {
                // Returning the fragment index instead of the pager position keeps each fragment's
                // identity when hidden tabs shift positions.
                return toTabPosition(position);
              }

              @Override
              public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged re-add every page, so each fragment
                // lands at its new position.
                return FragmentPagerAdapter.POSITION_NONE;
              }
            });

    viewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            // Converted to a fragment index so currentPosition matches fragments and needRefresh
            // even when tabs are hidden.
            position = toTabPosition(position);
            if (position != currentPosition) {
              currentPosition = position;

              String channel;
              switch (currentPosition) {
                case 1:
                  channel = "main_project";
                  break;
                case 2:
                  channel = "main_order";
                  break;
                case 3:
                // Any index outside 0 to 3 is treated as the mine tab.
                default:
                  channel = "main_mine";
                  break;
                case 0:
                  channel = "main_home";
                  break;
              }
              presenter.checkUserInfo(channel);
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });

    // The plain tabs this creates are replaced with custom icon tabs in setupTabs.
    tabLayout.setupWithViewPager(viewPager);
    loadDefaultPage();
  }

  public void loadDefaultPage() {
    //设置默认页
    StatusBarUtils.setColor(getActivity(), getResources().getColor(R.color.color_black_4d4948));
    setBottomView(new TypedData<>(6, "main_home"));
    Logger.d("changeViewModeMySelf");
    new Handler()
            .postDelayed(
                    new Runnable() {
                      @Override
                      public void run() {
                        // Home is always at pager position 0, so this reloads the home fragment
                        // 600 ms after the tabs are built, on the thread that created the Handler.
                        fragments.get(toTabPosition(0)).retryLoad(true);
                      }
                    },
                    600);
  }

  /**
   * Finds which tab key maps to the pager position and returns that tab's fragment index. The
   * cases fall through, so the check starts at the tab whose index equals the position and moves
   * to later tabs, since hiding a tab only moves later tabs down. Example with project hidden
   * (order 1, mine 2): position 1 misses project, matches order and returns 2. Positions with no
   * match are returned unchanged.
   */
  private int toTabPosition(int pagePosition) {
    switch (pagePosition) {
      case 0:
        if (tabIndexMap.containsKey("main_home") && tabIndexMap.get("main_home") == pagePosition)
          return 0;
      case 1:
        if (tabIndexMap.containsKey("main_project")
            && tabIndexMap.get("main_project") == pagePosition) return 1;
      case 2:
        if (tabIndexMap.containsKey("main_order") && tabIndexMap.get("main_order") == pagePosition)
          return 2;
      case 3:
        if (tabIndexMap.containsKey("main_mine") && tabIndexMap.get("main_mine") == pagePosition)
          return 3;
      default:
        return pagePosition;
    }
  }

  @Override
  public void initData() {
    presenter.attach(this, new UserInfoFetcher(context));
  }

  @Override
  public void showPerfectForm(PerfectBean data) {
    setBottomView(new TypedData<>(6, "main_home"));
  }

  @Override
  public void showPerfectFormStatus(boolean hasPerfectInfo, boolean switchSite, boolean hasRefreshTab, String refreshTab) {

    // In view mode 0 this page does no refresh and instead posts a type 8 event on EventBus.
    int viewModel = SpUtils.getInstance(getContext()).getInt("brarotia_view_model");
    if (viewModel == 0) {
      EventBus.getDefault().post(new TypedData<>(8, 0));
      Logger.d("standarFragment 230");
      return;
    }
    if (hasPerfectInfo || switchSite) {
      this.needRefresh[0] = true;
      this.needRefresh[1] = true;
      this.needRefresh[2] = true;
      this.needRefresh[3] = true;
    }
    //重新刷新当前页面菜单权限
    if (needRefresh[currentPosition]) {
       // Only the current page is told now; other pages keep their flags until a later call finds
       // them current.
       fragments.get(currentPosition).onPermissionChanged(switchSite);
       needRefresh[currentPosition] = false;
    }

    //是否指定切换tab标签刷新,指定的话先设置bottom再刷新页面，否则直接刷新页面
    if (hasRefreshTab){
      // This selects the refreshTab tab, which moves the pager and, through onPageSelected,
      // currentPosition before the reload. If refreshTab is hidden or unknown, home is selected
      // and no reload follows.
      setBottomView(new TypedData<>(6, refreshTab));
      if (tabIndexMap.containsKey(refreshTab)){
        fragments.get(currentPosition).retryLoad(false);
      }
      return;
    }

    fragments.get(currentPosition).retryLoad(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setBottomView(TypedData<String> typedData) {

    // needLoad comes from the base class; while it is false, rebuild requests are ignored.
    if (!needLoad){
      return;
    }

    if (typedData.type == 6) {
      UserInfoBean userInfoBean = UserInfoUtils.getUserInfo(getContext());

      //missedNum: 因无权限而隐藏的标签数
      int currentIndex = 0, missedNum = 0;
      StringUtils.isEqual("main_home", typedData.data);
      // Home is always shown at position 0 and stays selected unless another shown key matches the
      // data.
      tabIndexMap.put("main_home", 0);

      if (hasPermission(userInfoBean, "MU60000002")) {
        if (StringUtils.isEqual(
            "main_project", typedData.data)) {
          currentIndex = 1;
        }
        tabIndexMap.put("main_project", 1);
      } else {
        tabIndexMap.remove("main_project");
        // Each hidden tab moves every later tab down one position.
        missedNum++;
      }

      if (hasPermission(userInfoBean, "MU60000004")) {
        if (StringUtils.isEqual("main_order", typedData.data)) {
          currentIndex = 2 - missedNum;
        }
        tabIndexMap.put("main_order", 2 - missedNum);
      } else {
        tabIndexMap.remove("main_order");
        missedNum++;
      }

      if (StringUtils.isEqual("main_mine", typedData.data)) {
        currentIndex = 3 - missedNum;
      }
      // Example: project hidden, order allowed: missedNum is 1, so order goes to 1 and mine to 2;
      // with data "main_mine", currentIndex becomes 2.
      tabIndexMap.put("main_mine", 3 - missedNum);
      // The pager re-reads its pages for the new map, and the linked TabLayout repopulates as
      // well, so setupTabs must run after this to restore the custom tabs.
      pagerAdapter.notifyDataSetChanged();

      setupTabs(currentIndex);
    }
  }

  private boolean hasPermission(UserInfoBean userInfoBean, String permission) {
    // A user with no permission list sees neither the project tab nor the order tab.
    if (userInfoBean.permissions == null) return false;

    return userInfoBean.permissions.contains(permission);
  }

  private void setupTabs(int currentIndex) {
    int[] imgResIds =
        new int[] {
          R.drawable.selector_bottom_home,
          R.drawable.selector_bottom_project,
          R.drawable.selector_bottom_order,
          R.drawable.selector_bottom_mine,
        };
    String[] tabStrs =
        new String[] {"main_home", "main_project", "main_order", "main_mine"};

    // Tabs are added in fixed order and only for keys in tabIndexMap, so tab indices match the
    // stored pager positions. Adding them unselected leaves the explicit selection below as the
    // only one.
    tabLayout.removeAllTabs();
    for (int i = 0; i < tabStrs.length; i++) {
      if (tabIndexMap.containsKey(tabStrs[i])) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_main_bottom_tab, null);
        ((ImageView) view.findViewById(R.id.item_img)).setImageResource(imgResIds[i]);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view), false);
      }
    }
    viewPager.setCurrentItem(currentIndex, false);
    // currentIndex must be below the number of tabs added, or getTabAt returns null.
    tabLayout.getTabAt(currentIndex).select();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  {
    // The instance initializer registers each instance with EventBus at construction, so
    // setBottomView receives events from then on.
    EventBus.getDefault().register(this);
  }
}
