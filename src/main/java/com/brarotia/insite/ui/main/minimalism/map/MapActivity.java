/*
 * Lets the user pick a spot on a map and returns its district code, formatted address and
 * coordinates to the caller. After setupMap configures the map, locateCurrentPosition takes a
 * device fix. If the latitude is exactly 0, it instead forward-geocodes an address and area code
 * passed in the intent. Either point is fed through onMapClick, the same path a user tap takes.
 * onMapClick replaces the single marker and starts an asynchronous reverse geocode, whose callback
 * fills adCode, adName and the address labels and opens the marker's info window. Submitting
 * returns these values only once a reverse geocode has set adCode.
 */
package com.brarotia.insite.ui.main.minimalism.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.example.amap.MyMap;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.address.AdInfosBean;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.click.FastClickUtils;
import app.location.LocationHelper;
import app.util.BitmapUtils;
import app.util.StringUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Description:地图定位和逆地址编码
 */
public class MapActivity extends BrarotiaActivity implements AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.my_map)
    public MyMap myMap;

    @BindView(R.id.addr_name)
    public TextView tvAddrName;
    @BindView(R.id.addr_detail)
    public TextView tvAddrDetail;

    /**
     * Obtained from myMap in setupMap, so it is null until initView has run.
     */
    public AMap aMap;
    /**
     * Set in reverseGeocode when a lookup is sent, not when its result arrives, so it holds the
     * latest tapped point.
     */
    public LatLng currentLatLng;
    public GeocodeSearch geocodeSearch;
    public MarkerOptions markerOptions;
    /**
     * At most one marker stays on the map: onMapClick removes the previous one before adding a new
     * one.
     */
    public Marker centerMarker;
    /**
     * Inflated lazily once and shared by the info window adapter and onRegeocodeSearched, so text
     * written to it shows in the marker's info window.
     */
    public View infoWindowView;
    /**
     * Kept as a field so onDestroy can recycle the bitmap built in setupMap.
     */
    public BitmapDescriptor locationIcon;
    //区县编号
    public String adCode;
    //区县名称
    public String adName;

    /**
     * Returns "params_data" (an AdInfosBean with adCode and adName) and "params_data1" (the
     * LatLng). Repeated fast clicks are ignored, and nothing is returned until a successful
     * reverse geocode has set adCode.
     */
    @OnClick(R.id.submit)
    public void clickSubmit() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        if (StringUtils.isEmpty(adCode)) {
            return;
        }
        Intent intent = new Intent();
        AdInfosBean bean = new AdInfosBean();
        bean.adCode = adCode;
        bean.adName = adName;
        intent.putExtra("params_data", bean);
        intent.putExtra("params_data1", currentLatLng);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        setTitleBackground(R.color.white);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        setTitleText(R.string.mark_position);

        setupMap();
    }

    @Override
    public void initData() {
        locateCurrentPosition();
    }


    /**
     * MyMap is given the same lifecycle callbacks and Bundle as the activity, so the map view can
     * create, pause, resume, save and destroy its own state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myMap.onCreate(savedInstanceState);
    }

    /**
     * The location icon and the marker are released before the map view itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        locationIcon.recycle();
        if (centerMarker != null) {
            centerMarker.destroy();
        }

        myMap.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        myMap.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        myMap.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        myMap.onSaveInstanceState(outState);
    }


    /**
     * Description：初始化地图
     **/
    public void setupMap() {
        // The my-location dot refreshes every 2000 ms. The transparent stroke and fill, with a
        // zero border width, hide the accuracy circle so only the custom round icon is drawn.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L);
        myLocationStyle.myLocationType(1);
        Bitmap bitmap = BitmapUtils.drawableToBitmap(getResources().getDrawable(R
                .drawable.ic_1a1c8fff_1c8fff_round));
        locationIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        myLocationStyle.myLocationIcon(locationIcon);
        myLocationStyle.strokeColor(getResources().getColor(R.color.trans));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.trans));
        myLocationStyle.strokeWidth(0.0F);//设置圆形的边框粗细
        aMap = myMap.getMap();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // The adapter supplies the whole info window view for every marker.
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        UiSettings uiSettings = aMap.getUiSettings();
        // The zoom, compass and my-location buttons are hidden, so moving to the user is done only
        // by locateCurrentPosition.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);

        // This activity is registered with aMap here and with geocodeSearch below, so its listener
        // overrides are called from them. geocodeSearch must exist before reverseGeocode runs.
        aMap.setOnMapClickListener(this);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Also called directly from locateCurrentPosition, so a location fix and a user tap both end
     * in the same marker and reverse geocode.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Logger.d("onMapClick");
        if (centerMarker != null) {
            centerMarker.remove();
        }
        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("").snippet("");
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_address_sign));
        centerMarker = aMap.addMarker(markerOptions);

        reverseGeocode(latLng);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code other than 1000, or a missing address, leaves adCode, adName and the labels as
        // they were, so submit keeps returning the last good lookup.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();

        adName = address.getFormatAddress();
        adCode = address.getAdCode();
        tvAddrName.setText(address.getTownship() + address.getBuilding());
        tvAddrDetail.setText(adName);
        if (infoWindowView == null) {
            inflateInfoWindowView();
        }

        // The text is written into the shared view before showInfoWindow, so the adapter hands
        // back the updated view.
        TextView tvMark = infoWindowView.findViewById(R.id.text);
        tvMark.setText(address.getTownship() + address.getBuilding());

        centerMarker.showInfoWindow();
        centerMarker.setTitle(address.getTownship() + address.getBuilding());
    }

    /**
     * Only logs the first match's coordinates and adcode, with no change to the map or to the
     * activity's fields.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                double latitude = address.getLatLonPoint().getLatitude();
                double longititude = address.getLatLonPoint().getLongitude();
                String addressName = address.getAdcode() + "";
                Logger.d("地理编码" + addressName);
                Logger.d("纬度latitude" + latitude);
                Logger.d("经度longititude" + longititude);
            } else {
                Logger.d("地址名出错");
            }
        }
    }

    /**
     * getInfoWindow returns a full custom view, so getInfoContents returns null.
     */
    public AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            Logger.d("getInfoWindow");
            if (infoWindowView == null) {
                inflateInfoWindowView();
            }
            return infoWindowView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /**
     * Inflated with a null parent, so no root layout params are applied to the view.
     */
    private synchronized void inflateInfoWindowView() {
        infoWindowView = LayoutInflater.from(this).inflate(R.layout.layout_mark_text, null);

    }

    /**
     * Treats a latitude of exactly 0 as no usable fix.
     */
    private void locateCurrentPosition() {
        LocationHelper.getInstance(MyApplication.getInstance()).startLocation(new LocationHelper.LocationCallback(true) {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
                if (latLng.latitude == 0) {
                    //纬度为0时，用传递进来的地址进行地理编码定位
                    String addressName = getIntent().getStringExtra("params_data1");
                    String areaCode = getIntent().getStringExtra("params_data2");
                    // This uses a separate GeocodeSearch with its own listener, so the activity's
                    // onGeocodeSearched is not called for this lookup.
                    GeocodeSearch geocoderSearch = new GeocodeSearch(MapActivity.this);
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                            Logger.d("onGeocodeSearched");
                            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                                // Moves the camera to the first match at zoom 16, with tilt 0 and
                                // bearing 0, then handles that point as a tap. If there is no
                                // match, the map stays where it was.
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                                        new CameraPosition(new LatLng(
                                                geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                                                geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude()), 16, 0, 0)));
                                MapActivity.this.onMapClick(
                                        new LatLng(
                                                geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                                                geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude()));
                            }
                        }

                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                        }
                    });

                    GeocodeQuery geocodeQuery = new GeocodeQuery(
                            addressName, areaCode);
                    geocoderSearch.getFromLocationNameAsyn(geocodeQuery);
                } else {
                    MapActivity.this.onMapClick(latLng);
                }
            }
        });
    }

    /**
     * The lookup is asynchronous. It searches within 500 around the point, and its result comes
     * back to onRegeocodeSearched through the listener set in setupMap.
     */
    private void reverseGeocode(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        currentLatLng = latLng;
    }
}
