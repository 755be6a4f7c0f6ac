/*
 * Lets the user pick a city and returns it, with a coordinate, to the caller as an activity
 * result. The presenter loads the full city list. showCityList flattens it into allCities and
 * records where each letter group starts, so the side bar can jump and the sticky headers can
 * group. Typing sends match requests, and showCityMatch keeps an answer only while it still fits
 * the current text. The locate button runs a chain of presenter checks, a permission request and a
 * LocationHelper fix that refreshes selectedCity and latLng. showEmptyOrList switches between the
 * full list, the search list and the empty view.
 */
package com.brarotia.insite.ui.main.minimalism.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.example.widget.recycler.SpacesItemDecoration;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.address.AdInfosBean;
import com.brarotia.insite.domain.main.address.CityMatchBean;
import com.brarotia.insite.domain.main.address.CityMatchRequest;
import com.brarotia.insite.domain.main.address.CityQueryBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.minimalism.address.adapter.CityAllAdapter;
import com.brarotia.insite.ui.main.minimalism.address.adapter.CitySearchAdapter;
import com.brarotia.insite.ui.main.minimalism.address.adapter.CityStickyItemDecoration;
import com.brarotia.insite.widget.communicate.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.permission.PermissionRequest;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionHelper;
import app.click.MultiClickListener;
import lib.common.filter.CityInputFilter;
import app.location.LocationHelper;
import lib.app.core.widget.sidebar.SideBarCallback;
import app.util.StringUtils;
import app.ui.dialog.ConfirmDialog;
import app.ui.listener.ItemClickListener;
import app.contract.main.address.CityContract;
import app.main.presenter.address.CityPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityActivity extends BrarotiaActivity<CityPresenter> implements CityContract.CityView {

    @BindView(R.id.addr_edit)
    public EditText etAddr;
    @BindView(R.id.clear)
    public View clear;
    @BindView(R.id.recycler_all)
    public RecyclerView recyclerViewAll;
    @BindView(R.id.side_bar)
    public SideBar sideBar;
    @BindView(R.id.empty_icon)
    public ImageView ivEmpty;
    @BindView(R.id.empty_text)
    public TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerViewSearch;
    @BindView(R.id.layout_all)
    public View layout_all;
    @BindView(R.id.layout_empty)
    public View layout_empty;
    @BindView(R.id.layout_search)
    public View layout_search;
    @BindView(R.id.location_btn)
    public TextView locationBtn;
    @BindView(R.id.location_img)
    public ImageView locationImg;
    @BindView(R.id.location_city)
    public TextView locationCity;

    /**
     * City shown in the located-city row and returned when that row is tapped. It is seeded from
     * the incoming extra, then replaced by a location fix or by the fixed default.
     */
    public AdInfosBean selectedCity;
    /**
     * Coordinate sent back with every result, whichever city is picked, so it reflects the last
     * fix or default rather than the picked city.
     */
    public LatLng latLng;
    public CityAllAdapter cityAllAdapter;
    public CitySearchAdapter citySearchAdapter;
    /**
     * Both lists are handed to their adapters at setup, so they are changed in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    public List<AdInfosBean> searchResults;
    public List<AdInfosBean> allCities;
    /**
     * Maps an upper-cased section letter to the index in allCities where that letter's group
     * begins; the side bar callback reads it.
     */
    public Map<String, Integer> letterIndexMap = new HashMap<>();
    public LinearLayoutManager allLayoutManager;
    /**
     * Created on the first non-empty search and reused after that, with its key and page reset on
     * each edit.
     */
    public CityMatchRequest matchRequest;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_city;
    }

    @OnClick(R.id.clear)
    public void clickClear(View view) {
        // Emptying the text fires afterTextChanged with an empty string, which hides this button
        // and brings back the full list.
        etAddr.setText("");
    }

    @OnClick(R.id.location_btn)
    public void clickLocationBtn(View view) {
        // The spinner shows at once; the presenter answers through onLocationEnabled or
        // onLocationDisabled.
        showRelocating();
        mPresenter.checkLocationEnabled();
    }

    @OnClick(R.id.location_city)
    public void clickLocationCity(View view) {
        returnResult(selectedCity);
    }

    @Override
    public void initData() {
        // Same extra keys that returnResult writes back, so a caller can pass the previous result
        // straight in.
        selectedCity = getIntent().getParcelableExtra("params_data");
        latLng = getIntent().getParcelableExtra("params_data1");
        if (locationCity != null) {
            locationCity.setText(selectedCity.adName);
        }
        // The list arrives later through showCityList.
        mPresenter.loadCities();
    }

    @Override
    public void initPresent() {
        mPresenter = new CityPresenter();
    }

    @Override
    public void initView() {
        // Attached before the title bar and lists are set up.
        mPresenter.attachView(this, null);
        setupTitleBar();
        sideBar.hideHash();
        sideBar.setTypeface(Typeface.DEFAULT);
        ivEmpty.setImageResource(R.mipmap.img_nocity);
        tvEmpty.setText(getString(R.string.no_city_found));
        etAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    clear.setVisibility(View.GONE);
                    // Empty text goes back to the full list, or to the empty view if no cities
                    // have loaded; the search list is hidden.
                    showEmptyOrList(layout_empty, layout_all, layout_search, allCities.size() == 0);
                    return;
                }
                if (matchRequest == null) {
                    matchRequest = new CityMatchRequest();
                }
                // The text goes both into the request and as matchKey so that showCityMatch can
                // drop answers for text that has since changed. pageNum 1 with isRefresh true
                // replaces the earlier results rather than appending.
                matchRequest.matchKey = s.toString();
                matchRequest.pageNum = 1;
                mPresenter.matchCity(matchRequest, s.toString(), true);
                clear.setVisibility(View.VISIBLE);
            }
        });
        etAddr.setFilters(new InputFilter[]{new CityInputFilter()});
        setupLists();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return for request 1001 retries the permission request. Any return for 1002
        // re-runs the location-service check, whatever its result code.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            requestLocationPermission();
        }
        if(requestCode == 1002){
            mPresenter.checkLocationEnabled();
        }
    }

    /**
     * Fixed fallback name and code with a (0.0, 0.0) coordinate, also shown in the located-city
     * row.
     */
    private void setDefaultCity() {
        selectedCity = new AdInfosBean();
        selectedCity.adName = "北京市";
        selectedCity.adCode = "11000";
        latLng = new LatLng(0.0, 0.0);
        if (locationCity != null) {
            locationCity.setText(selectedCity.adName);
        }
    }

    /**
     * Grey text with a spinning refresh icon. applyFailedState and applyRelocateState each clear
     * this animation when a fix ends.
     */
    private void showRelocating() {
        if (locationBtn != null) {
            locationBtn.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
            locationBtn.setText(getText(R.string.in_relocationing));
        }
        locationImg.setVisibility(View.VISIBLE);
        locationImg.setImageResource(R.mipmap.ic_refresh_grey);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotation_anim);
        locationImg.startAnimation(loadAnimation);
    }

    private void setupTitleBar() {
        setTitleBackground(R.color.white);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        titleBar.setRightTextColor(getResources().getColor(R.color.color_black_4d4948));
        setTitleText(R.string.select_cities);
        showTitleLine();
    }

    private void setupLists() {
        searchResults = new ArrayList<>();
        allCities = new ArrayList<>();

        // Both pull gestures are off; only showCityMatch fills the search list, and it asks for
        // page 1 only.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);


        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        citySearchAdapter = new CitySearchAdapter(this, searchResults);
        recyclerViewSearch.setAdapter(citySearchAdapter);
        citySearchAdapter.setListener(new ItemClickListener<AdInfosBean>() {
            @Override
            public void clickItem(int position, AdInfosBean item) {
                returnResult(item);
            }
        });

        recyclerViewAll.setLayoutManager(allLayoutManager = new LinearLayoutManager(this));
        recyclerViewAll.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        // Sections key on adNameLetter, which showCityList copies onto every city, so neighbouring
        // cities with the same letter share one header.
        recyclerViewAll.addItemDecoration(new CityStickyItemDecoration(this, new CityStickyItemDecoration.GroupProvider() {
            @Override
            public String getSectionKey(int position) {
                return allCities.get(position).adNameLetter;
            }

            @Override
            public String getSectionTitle(int position) {
                return allCities.get(position).adNameLetter;
            }
        }));
        recyclerViewAll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Each time the scroll state changes, the side bar highlights the letter of the
                // first visible city.
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    String letter = allCities.get(firstPosition).adNameLetter;
                    if (!StringUtils.isEmpty(letter)) {
                        sideBar.setLetter(letter);
                    }
                }
            }
        });
        recyclerViewAll.setAdapter(cityAllAdapter = new CityAllAdapter(this, allCities));
        cityAllAdapter.setListener(new ItemClickListener<AdInfosBean>() {
            @Override
            public void clickItem(int position, AdInfosBean item) {
                returnResult(item);
            }
        });
        sideBar.setBack(new SideBarCallback() {
            @Override
            public void onLetterSelected(int px, String letter) {
                // Letters with no group are ignored. A match scrolls so that the group's first
                // city sits at the top with zero offset.
                if (letterIndexMap.containsKey(letter)) {
                    allLayoutManager.scrollToPositionWithOffset(letterIndexMap.get(letter), 0);
                }
            }

            @Override
            public void onTouchUp() {
            }
        });
    }

    /**
     * Asks for coarse and fine location. Acceptance starts a fix, denial opens the permission
     * dialog, and rationale handling is passed to PermissionHelper.
     */
    private void requestLocationPermission() {
        PermissionRequest.create()
                .from(this)
                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback() {
                    @Override
                    public void onAccepted(List<Permission> permissions) {
                        startLocating();
                    }

                    @Override
                    public void onDenied(List<Permission> permissions) {
                        showLocationPermissionDialog();
                    }

                    @Override
                    public void onRationale(List<Permission> permissions, List<Permission> rationale) {
                        PermissionHelper.handleRationale(this, permissions, rationale);
                    }
                });
    }

    /**
     * Marks the locate row as failed, then offers the presenter's permission route; cancelling
     * falls back to the fixed default city.
     */
    public void showLocationPermissionDialog() {
        if (locationBtn != null) {
            applyFailedState();
        }
        new ConfirmDialog(this)
                .setTitle(getString(R.string.location_permission_not_enabled))
                .setMessage(getString(R.string.enable_location_permissions_in_settings))
                .setOkListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        mPresenter.requestLocationPermission();
                    }
                }).setCancelListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                applyDefaultCity();
            }
        }).show();
    }

    @Override
    public void onLocationEnabled() {
        requestLocationPermission();
    }

    @Override
    public void onLocationDisabled() {
        // The failed state is shown before the dialog. OK hands off to the presenter's settings
        // route, whose return comes back as request 1002. Cancel leaves the failed state in place.
        applyFailedState();
        new ConfirmDialog(this)
                .setTitle(getString(R.string.location_service_not_enabled))
                .setMessage(getString(R.string.enable_location_service_in_settings))
                .setOkListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        mPresenter.openLocationSettings();
                    }
                }).setCancelListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        }).show();
    }

    /**
     * Flattens the grouped answer. For example, groups "a" with 3 cities and "b" with 2 give
     * allCities positions 0 to 4 and map "A" to 0 and "B" to 3. Indexes come from
     * allCities.size(), so entries already in the list push later groups further down.
     */
    @Override
    public void showCityList(List<CityQueryBean> cities) {
        String defaultLetter = null;

        for (int i = 0; i < cities.size(); i++) {
            CityQueryBean city = cities.get(i);
            AdInfosBean adInfo = new AdInfosBean();
            adInfo.adNameLetter = cities.get(i).adNameLetter;
            // Ends up as the first non-empty group letter, which is highlighted once the list is
            // shown.
            if(StringUtils.isEmpty(defaultLetter)){
                defaultLetter = cities.get(i).adNameLetter;
            }
            // remembers where each letter group starts for the side bar
            letterIndexMap.put(adInfo.adNameLetter.toUpperCase(), allCities.size());
            for (int j = 0; j < cities.get(i).adInfos.size(); j++) {
                // Every city inherits its group's letter, which the sticky header and the scroll
                // listener read.
                city.adInfos.get(j).adNameLetter = adInfo.adNameLetter;
                allCities.add(city.adInfos.get(j));
            }
        }
        cityAllAdapter.notifyDataSetChanged();
        // The search list is hidden whichever way this goes.
        showEmptyOrList(layout_empty, layout_all, layout_search, allCities.size() == 0);
        if(!StringUtils.isEmpty(defaultLetter)){
            sideBar.setLetter(defaultLetter);
        }
    }

    @Override
    public void showCityMatch(CityMatchBean matchBean, String matchKey, boolean isRefresh) {
        // Answers for text the user has since changed are thrown away, so a slow reply cannot
        // overwrite newer results.
        if (!StringUtils.isEqual(etAddr.getText().toString(), matchKey)) {
            return;
        }
        if (isRefresh) {
            searchResults.clear();
        }
        // A null answer on a refresh still leaves the list cleared, which leads to the empty view.
        if(matchBean != null && matchBean.list != null)
        searchResults.addAll(matchBean.list);
        citySearchAdapter.notifyDataSetChanged();
        // The argument order is swapped from the full-list call, so the search list shows and the
        // full list hides.
        showEmptyOrList(layout_empty, layout_search, layout_all, searchResults.size() == 0);
    }

    private void applyDefaultCity() {
        setDefaultCity();
    }

    /**
     * Failed state: orange retry text and a static retry icon.
     */
    private void applyFailedState() {
        if (locationBtn != null) {
            locationBtn.setTextColor(getResources().getColor(R.color.color_orange_fe6a30));
            locationBtn.setText(getText(R.string.failed_locate_click_retry));
        }
        locationImg.setVisibility(View.VISIBLE);
        locationImg.setImageResource(R.mipmap.ic_retry_orange);
        locationImg.clearAnimation();
    }

    /**
     * Success state: orange relocate text, with the icon cleared and hidden.
     */
    private void applyRelocateState() {
        if (locationBtn != null) {
            locationBtn.setTextColor(getResources().getColor(R.color.color_orange_fe6a30));
            locationBtn.setText(getText(R.string.relocation));
        }
        locationImg.setImageResource(0);
        locationImg.setVisibility(View.GONE);
        locationImg.clearAnimation();
    }

    /**
     * The fix is requested on the application context. The callback creates selectedCity if it is
     * null, then fills both it and latLng.
     */
    private void startLocating() {
        showRelocating();
        LocationHelper.with(MyApplication.getInstance()).locate(
                new LocationHelper.LocationCallback(true) {

                    @Override
                    public void onLocated(AMapLocation location) {

                        if (null == selectedCity) {
                            selectedCity = new AdInfosBean();
                        }

                        // When location is null or getErrorCode() is non-zero, the fixed default name and
                        // code are used and the retry state is shown.
                        if (location == null || location.getErrorCode() != 0) {
                            selectedCity.adName = "北京市";
                            selectedCity.adCode = "11000";
                            applyFailedState();
                        } else {
                            selectedCity.adName = location.getCity();
                            selectedCity.adCode = location.getAdCode();
                            applyRelocateState();
                        }
                        // The position falls back to (0.0, 0.0) only for a null location. A
                        // non-null location with non-zero getErrorCode() still supplies its coordinates.
                        latLng = location != null
                                ? new LatLng(location.getLatitude(), location.getLongitude())
                                : new LatLng(0.0, 0.0);
                        //定位信息
                        if (locationCity != null) {
                            locationCity.setText(selectedCity.adName);
                        }
                    }
                }
        );
    }

    /**
     * The third view is always hidden, and exactly one of the first two becomes visible. For
     * example, with cities loaded and empty text, the call passes (empty, all, search, false),
     * leaving only the full list shown.
     */
    private void showEmptyOrList(View empty, View list, View list1, boolean isShowEmpty) {
        list1.setVisibility(View.GONE);
        if (isShowEmpty) {
            empty.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Writes the city and the current latLng under the keys initData reads, then closes with
     * RESULT_OK.
     */
    private void returnResult(AdInfosBean bean) {
        Intent intent = new Intent();
        intent.putExtra("params_data", bean);
        intent.putExtra("params_data1", latLng);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
