// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): the map of a MapView. Map tiles cannot
// be had here, so nothing is drawn and the camera, style and click listener are not kept; the map
// keeps its markers and its info window adapter.
package com.amap.api.maps2d;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<>();

    private InfoWindowAdapter infoWindowAdapter;

    AMap() {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
    }

    /**
     * The markers on the map, oldest first.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Called by Marker.remove.
     */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /**
     * Called by Marker.showInfoWindow: the adapter's window, or its contents when it gives none.
     */
    public View showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) {
            return null;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        return view != null ? view : infoWindowAdapter.getInfoContents(marker);
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }
}
