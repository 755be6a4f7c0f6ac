/*
 * Lets the user pick an address and return it to the calling screen, either by keyword search
 * inside a city, by choosing a point on a map, or by switching city first. initData asks the
 * presenter whether location is on. Its callbacks either apply a fixed default city or request
 * permission and locate the current city, and both paths end in refreshCityDisplay. Each edit of
 * the search box restarts a paged search through the presenter. Results come back in
 * showPoiResults and fill the poiItems list shown by the adapter. Every exit puts an AdInfosBean
 * under "params_data" and a LatLng under "params_data1" in the result Intent with RESULT_OK.
 */
package com.brarotia.insite.ui.main.minimalism.address;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.example.widget.recycler.SpacesItemDecoration;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.address.AdInfosBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.minimalism.address.adapter.AddrAdapter;
import com.brarotia.insite.ui.main.minimalism.map.MapActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.dialog.LoadingDialog;
import app.ui.listener.ItemClickListener;
import app.contract.main.address.AddressContract;
import app.download.FileDownloader;
import app.main.presenter.address.AddressPresenter;
import app.click.MultiClickListener;
import shared.base.filter.EmojiInputFilter;
import app.permission.PermissionRequest;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.location.LocationHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelectAddrActivity extends BrarotiaActivity<AddressPresenter> implements AddressContract.AddressView{


    @BindView(R.id.city_name)
    public TextView tvCityName;
    @BindView(R.id.addr_edit)
    public EditText etAddr;
    @BindView(R.id.city_clear)
    public ImageView ivClear;
    @BindView(R.id.city_cancel)
    public TextView tvCancel;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_recycler)
    public View layoutRecycler;
    @BindView(R.id.layout_hint_input)
    public View layoutHintInput;
    @BindView(R.id.layout_empty_addr)
    public View layoutEmptyAddr;

    public AddrAdapter adapter;
    public LoadingDialog cityLoader;
    /**
     * City that searches are scoped to. It is null until the location lookup, the default city or
     * the city picker sets it.
     */
    public AdInfosBean adInfo;
    public List<PoiItem> poiItems;
    /**
     * One-based page of the current search. It is reset to 1 for each new keyword or city and
     * incremented by load-more.
     */
    public int pageIndex = 1;
    /**
     * Location handed to the adapter on each city refresh; it is (0, 0) when no location is
     * available.
     */
    public LatLng latLng;


    @Override
    public void initView() {
        // The presenter's callbacks, such as showPoiResults and onLocationEnabled, come back to
        // this activity.
        mPresenter.bindView(this, new FileDownloader(MyApplication.getAppContext()));
        setupTitleBar();
        showTitleLine();

        setupFocusListener();
        setupAddrList();

        cityLoader = new LoadingDialog(this);
        // setFilters replaces any existing filters with the emoji filter alone.
        etAddr.addTextChangedListener(addrWatcher);
        etAddr.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // cityNameWatcher shortens long names on every text change, including the ones made by
        // refreshCityDisplay.
        tvCityName.addTextChangedListener(cityNameWatcher);
    }

    /**
     * City setup is driven by presenter callbacks: onLocationDisabled applies the default city and
     * onLocationEnabled asks for location permission. The loader opened here is closed by
     * refreshCityDisplay or useDefaultCity.
     */
    @Override
    public void initData() {
        cityLoader.showLoading();
        mPresenter.checkLocationEnabled();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_addr;
    }

    @Override
    public void initPresent() {
        mPresenter = new AddressPresenter();
    }

    /**
     * 标题
     */
    private void setupTitleBar() {
        setTitleBackground(R.color.white);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setLeftImage(R.mipmap.arrow_black_left);

        titleBar.setRightTextColor(getResources().getColor(R.color.color_black_4d4948));
        setTitleText(R.string.select_addr);

        titleBar.setRight2Image(R.mipmap.ic_location);
        titleBar.setRightText(getString(R.string.to_mark));
        titleBar.setOnRight2ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clickToMark();
            }
        });
        titleBar.setOnRighttextClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clickToMark();
            }
        });
    }

    /**
     * 地址搜索框焦点变化
     */
    private void setupFocusListener() {
        etAddr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus shows the cancel button and hides the hint. Losing focus hides the cancel
                // button, and brings the hint back only when the box is empty.
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    layoutHintInput.setVisibility(View.GONE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(etAddr.getText().toString())) {
                        layoutHintInput.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 地址列表
     */
    private void setupAddrList() {
        poiItems = new ArrayList<>();
        // Only paging by load-more is active; pull-to-refresh is off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after 500 ms in every case, because the results
                // arrive later through showPoiResults.
                refreshLayout.finishLoadMore(500);
                // With an empty box there is nothing to page, and pageIndex stays unchanged.
                if (StringUtils.isEmpty(etAddr.getText().toString())) {
                    return;
                }
                // Asks for the next page of the same keyword in the current city; showPoiResults
                // appends it because the page is not 1.
                pageIndex++;
                mPresenter.searchAddress(etAddr.getText().toString(), adInfo.adName, pageIndex);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        adapter = new AddrAdapter(this, poiItems);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ItemClickListener<PoiItem>() {
            @Override
            public void clickItem(int position, PoiItem poiItem) {
                AdInfosBean adInfosBean = new AdInfosBean();
                Intent intent = new Intent();
                poiItem.toString();
                //将城市各级名字拼成名称
                StringBuilder str = new StringBuilder();
                // Adds each level only when it differs from the one before it. For example, equal
                // province and city names give that name once, followed by the district, snippet
                // and title. The snippet and the title are each compared with the district name,
                // not with each other.
                str.append(poiItem.getProvinceName());
                if (!StringUtils.isEqual(poiItem.getProvinceName(), poiItem.getCityName())) {
                    str.append(poiItem.getCityName());
                }
                if (!StringUtils.isEqual(poiItem.getCityName(), poiItem.getAdName())) {
                    str.append(poiItem.getAdName());
                }
                if (!StringUtils.isEqual(poiItem.getSnippet(), poiItem.getAdName())) {
                    str.append(poiItem.getSnippet());
                }
                if (!StringUtils.isEqual(poiItem.getTitle(), poiItem.getAdName())) {
                    str.append(poiItem.getTitle());
                }
                adInfosBean.adName = str.toString();

                adInfosBean.adCode = poiItem.getAdCode();
                intent.putExtra("params_data", adInfosBean);
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                // The picked point goes beside the bean under the same keys that returnResult
                // uses.
                intent.putExtra("params_data1", new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 定位当前城市
     */
    private void locateCity() {
        //定位
        LocationHelper.getInstance(MyApplication.getInstance()).startLocation(new LocationHelper.LocationCallback(true) {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                // Each location result replaces adInfo with a new bean. On a failed or null result
                // only the fallback name is set, and adCode stays unset.
                adInfo = new AdInfosBean();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    adInfo.adName = aMapLocation.getCity();
                    adInfo.adCode = aMapLocation.getAdCode();
                } else {
                    adInfo.adName = "北京市";
                }
                // A non-null location is used even when its error code reports a failure; only a
                // null result gives (0, 0).
                latLng = aMapLocation != null ? new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()) : new LatLng(0, 0);
                tvCityName.setText(adInfo.adName);
                // refreshCityDisplay also closes the loader that initData opened.
                refreshCityDisplay();
            }
        });
    }

    @Override
    public void onLocationDisabled() {
        // Called by the presenter after checkLocationEnabled in initData.
        useDefaultCity();
    }

    @Override
    public void onLocationEnabled() {
        requestLocationPermission();
    }

    @Override
    public void showPoiResults(String keyword, int cur_page, ArrayList<PoiItem> list) {
        // Drops results for a keyword the box no longer holds, so a late reply to an earlier
        // keystroke cannot replace newer results.
        if (!StringUtils.isEqual(etAddr.getText().toString(), keyword)) {
            return;
        }
        // Page 1 replaces the list; later pages are appended to it.
        if (cur_page == 1) {
            poiItems.clear();
        }
        poiItems.addAll(list);
        // The empty view shows only when the whole collected list is empty, not just this page.
        layoutHintInput.setVisibility(View.GONE);
        if (poiItems.size() > 0) {
            layoutRecycler.setVisibility(View.VISIBLE);
            layoutEmptyAddr.setVisibility(View.GONE);
        } else {
            layoutRecycler.setVisibility(View.GONE);
            layoutEmptyAddr.setVisibility(View.VISIBLE);
        }
        // This compares the size of this page, not the total number of items collected so far.
        refreshLayout.setNoMoreData(list.size() < 10);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGeocodeResult(com.amap.api.services.geocoder.RegeocodeResult result) {
        // Builds the result from a reverse-geocode reply: the formatted address as name, the city
        // code as code and the queried point as location.
        AdInfosBean adInfosBean = new AdInfosBean();
        Intent intent = new Intent();
        adInfosBean.adName = result.getRegeocodeAddress().getFormatAddress();
        adInfosBean.adCode = result.getRegeocodeAddress().getCityCode();
        intent.putExtra("params_data", adInfosBean);
        LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
        intent.putExtra("params_data1", new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Passes the map picker's bean and location straight through to the caller.
     */
    private void returnResult(AdInfosBean adInfosBean, LatLng latLng) {
        Intent intent = new Intent();
        intent.putExtra("params_data", adInfosBean);
        intent.putExtra("params_data1", latLng);
        setResult(RESULT_OK, intent);
        finish();
    }


    /** 搜索输入框变化 */
    private TextWatcher addrWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box empties the list, clears the adapter keyword and hides both the
            // results and the empty view. The hint is left to the focus listener.
            if (StringUtils.isEmpty(etAddr.getText().toString())) {
                ivClear.setVisibility(View.GONE);
                layoutRecycler.setVisibility(View.GONE);
                layoutEmptyAddr.setVisibility(View.GONE);
                adapter.setKeyword(null);
                poiItems.clear();
                adapter.notifyDataSetChanged();
            } else {
                // Every non-empty change restarts at page 1, so the first reply for the new
                // keyword clears old results in showPoiResults.
                pageIndex = 1;
                ivClear.setVisibility(View.VISIBLE);
                adapter.setKeyword(etAddr.getText().toString());
                if (adInfo != null) {
                    mPresenter.searchAddress(etAddr.getText().toString(), adInfo.adName, pageIndex);
                } else {
                    // Until a city is set, for example while location is still pending, searches
                    // use this city name.
                    mPresenter.searchAddress(etAddr.getText().toString(), "北京市", pageIndex);
                }

            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return from any of the three screens changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {   //获取地图权限
            // 1001 retries the permission request, 1002 relays a point picked on the map, and 1003
            // applies a city chosen in SelectCityActivity.
            requestLocationPermission();
        } else if (requestCode == 1002) { //地图选点返回
            returnResult((AdInfosBean) data.getParcelableExtra("params_data"), (LatLng) data.getParcelableExtra("params_data1"));
        } else if (requestCode == 1003) { //切换城市
            adInfo = data.getParcelableExtra("params_data");
            latLng = data.getParcelableExtra("params_data1");
            // After a city change, any typed keyword is searched again from page 1 in the new
            // city.
            refreshCityDisplay();
            if (!StringUtils.isEmpty(
                    etAddr.getText().toString())) {
                pageIndex = 1;
                mPresenter.searchAddress(etAddr.getText().toString(), adInfo.adName, pageIndex);
            }
        }
    }

    @OnClick(R.id.to_mark)
    public void clickToMark() {
        // Sends the current city's name and code to MapActivity; the chosen point comes back under
        // request code 1002.
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("params_data1", adInfo.adName);
        intent.putExtra("params_data2", adInfo.adCode);
        startActivityForResult(intent, 1002);
    }

    @OnClick({R.id.city_select, R.id.city_name})
    public void clickSelectCity() {
        Intent intent = new Intent(SelectAddrActivity.this, SelectCityActivity.class);
        // The city picker's choice comes back under request code 1003.
        intent.putExtra("params_data", adInfo);
        startActivityForResult(intent, 1003);
    }

    @OnClick(R.id.city_clear)
    public void clickClear() {
        // Setting empty text runs the empty branch of addrWatcher, which clears the results.
        etAddr.setText("");
    }


    @OnClick(R.id.city_cancel)
    public void clickCityCancel(View view) {
        KeyboardUtils.hideKeyboard(etAddr);
        // The text is cleared before focus is dropped, so the focus listener sees an empty box and
        // shows the hint again.
        etAddr.setText("");
        etAddr.clearFocus();
    }


    /**
     * Both outcomes end in refreshCityDisplay: a grant locates the city, and a denial applies the
     * default.
     */
    private void requestLocationPermission() {
        PermissionRequest.getInstance()
                .with(this)
                .request(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, new PermissionCallback() {
                    @Override
                    public void onAccepted(List<Permission> permissions) {
                        locateCity();
                    }

                    @Override
                    public void onDenied(List<Permission> permissions) {
                        onPermissionDenied();
                    }
                });
    }

    public void onPermissionDenied() {
        useDefaultCity();
    }


    /**
     * 使用默认城市
     */
    private void useDefaultCity() {
        // Used when location is off or permission is denied, with a (0, 0) location.
        adInfo = new AdInfosBean();
        adInfo.adName = "北京市";
        adInfo.adCode = "11000";
        latLng = new LatLng(0, 0);
        refreshCityDisplay();
        cityLoader.hideLoading();
    }

    /** 城市名过长时截断显示 */
    private TextWatcher cityNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Names of up to four characters stay as they are. Longer names become their first
            // three characters plus "…", so a six-character name shows three characters and the
            // ellipsis. The setText below re-enters this watcher, which then stops at the endsWith
            // check.
            if ((s.toString().length() == 4) || (s.toString().length() <= 3) || (s.toString().endsWith("…"))) {
                return;
            }
            tvCityName.setText(s.toString().substring(0, 3) + "…");

        }
    };

    private void refreshCityDisplay() {
        // This setText goes through cityNameWatcher, so long names appear shortened.
        tvCityName.setText(adInfo.adName);
        adapter.setLocation(latLng);
        cityLoader.hideLoading();
    }


}
