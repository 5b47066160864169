/*
 * Shows one delivery point on an AMap 2D map, with a back button. onCreateView passes the saved
 * state to the MapView and gets the map. It then parses the point from the fragment arguments into
 * latitude and longitude, drops a marker there and moves the camera onto it. parseCoordinates must
 * run before showDeliveryLocation, because the marker reads the two fields it fills. The remaining
 * lifecycle callbacks pass straight through to the MapView, which needs them to run.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;

public class DeliveryFragmentGD extends CommonFragment {

    @Bind(R.id.fragment_delivery_mapView)
    MapView         mMapView;
    @Bind(R.id.fragment_delivery_backImageView)
    ImageView       mBackImageView;

    /**
     * Map controller taken from mMapView; it is fetched only when still unset and reused
     * otherwise.
     */
    private AMap map;
    /**
     * Filled by parseCoordinates; both stay at 0.0 when there are no arguments, which puts the
     * marker at latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.fragment_delivery_gd;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // mMapView is used right after super.onCreateView, so it must already be bound by then;
        // onCreate runs before getMap so the map can restore its saved state.
        mMapView.onCreate(savedInstanceState);
        if (AppUtils.isNull(map)) {
            map = mMapView.getMap();

        }
        parseCoordinates();
        mBackImageView.setOnClickListener(this);
        // Tags the button as a back view; onClick reads this tag rather than the view id.
        AppUtils.setViewStatus(mBackImageView, ViewType.VIEW_TYPE_BACK);
        showDeliveryLocation();
        return view;
    }

    // The coordinates arrive as "longitude,latitude" followed by one trailing character
    private void parseCoordinates() {

        Bundle bundle = getArguments();
        if (!AppUtils.isNull(bundle)) {
            String coordinates = bundle.getString(ExtraKey.KEY_DELIVERY_ADDRESS.getKey()) ;
            // Example: "120.15,30.28;" loses its last character and becomes "120.15,30.28", so
            // longitude becomes 120.15 and latitude 30.28. A null string for this key would throw
            // on length().
            coordinates = coordinates.substring(0, coordinates.length()-1);
            String[] resultData = coordinates.split(",");
            longitude = Double.parseDouble(resultData[0]);
            latitude = Double.parseDouble(resultData[1]);
        }
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        switch (viewType) {
            case VIEW_TYPE_BACK:
                goBack();
                break;
        }
    }


    private void showDeliveryLocation() {
        LatLng latlng = new LatLng(latitude, longitude);
        final MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_position)).position(latlng).draggable(true);
        map.addMarker(markerOption);

        // The animated zoom is followed at once by moveCamera, which sets the final view on the
        // point at zoom level 18.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(5);
        map.animateCamera(cameraUpdate);
        cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng,18);
        map.moveCamera(cameraUpdate);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
