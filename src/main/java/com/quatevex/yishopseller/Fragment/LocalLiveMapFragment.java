/*
 * Lets the shop owner pick the shop's location on an AMap map and save it with province, city,
 * district and a detailed address. Each time the camera stops moving, onCameraChangeFinish records
 * the centre point and starts an asynchronous reverse-geocode, and onRegeocodeSearched then fills
 * the region fields and the address label. A bt_position click opens the edit panel prefilled from
 * those fields, and modify asks for confirmation before posting them with the centre coordinates.
 * onRequestSucceed then stores the coordinates, posts a refresh event and closes the activity. The
 * lifecycle overrides forward each call to the MapView, which needs them to work.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalLiveMapFragment extends BaseCommonFragment implements AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {


    @Bind(R.id.mapview)
    MapView mapView;
    @Bind(R.id.address)
    TextView addressView;
    @Bind(R.id.bt_position)
    TextView btPosition;
    @Bind(R.id.address_info)
    TextView addressInfo;
    @Bind(R.id.detail_address)
    CommonEditText detailAddress;
    @Bind(R.id.modify)
    TextView modify;
    @Bind(R.id.modify_layout)
    LinearLayout modifyLayout;
    @Bind(R.id.close_modify)
    ImageView closeModify;

    private AMap aMap;
    /**
     * Centre of the map as of the last finished camera move; the save request sends these values,
     * not the device's own position.
     */
    private double latitude;
    private double longitude;


    private GeocodeSearch geocodeSearch;
    /**
     * Region parts from the latest reverse-geocode; once set they are never null, because nonNull
     * maps null to an empty string. formatAddress holds the full address with those parts stripped
     * out.
     */
    private String province;
    private String city;
    private String district;
    private String formatAddress;
    /**
     * Holds province, city and district joined together; it is cleared and refilled on each
     * geocode result rather than recreated.
     */
    private StringBuffer addressBuffer = new StringBuffer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_locallive_map;
        getActivity().setTitle("选择位置");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化地图
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap is called; the lifecycle
        // overrides below continue this forwarding.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Refresh interval of the location dot, in milliseconds. The stroke and fill colours have
        // alpha 0, so the accuracy circle around the dot is invisible.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // Zoom level 20 is applied first; the later changeLatLng only moves the centre and keeps
        // this zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
        aMap.setOnCameraChangeListener(this);
        // 地理位置编码
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Coordinates saved by a previous successful update in onRequestSucceed. A zero latitude
        // or longitude counts as no saved position, and the map then follows the device location
        // instead.
        double latitude = CancelReasonConfig.getInstance().latitude;
        double longitude = CancelReasonConfig.getInstance().longitude;
        if (latitude != 0 && longitude != 0) {
            // 修改初始位置
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .changeLatLng(new LatLng(latitude, longitude));
            aMap.moveCamera(cameraUpdate);
        } else {
            aMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs once a drag or move settles, so geocoding is not requested for every intermediate
     * frame; the result arrives later in onRegeocodeSearched.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        LatLonPoint lp = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * These ids must match the ones wired in the view binder; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.modify, R.id.bt_position,R.id.close_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify:
                showSaveAddressDialog();
                break;
            case R.id.bt_position:
                showModifyLayout();
                break;
            case R.id.close_modify:
                hideModifyLayout();
                break;
        }
    }

    private RefundCheckDialog dialog;

    private void showSaveAddressDialog() {
        dialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                .setConfirmButton("确认保存", new RefundCheckDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String action) {
                        // This is the only request the fragment adds, which is why
                        // onRequestSucceed below does not check the request code.
                        HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateShop",
                                HttpAction.HTTP_UPDATE_SHOPINFO.getCode(), RequestMethod.POST);
                        JSONObject object = new JSONObject();
                        try {
                            // The typed detail address is sent as address. The region fields and
                            // coordinates come from the last reverse-geocode and camera move, so
                            // the region fields are still null if no geocode has completed yet.
                            object.put("address", detailAddress.getText());
                            object.put("area", district);
                            object.put("city", city);
                            object.put("province", province);
                            object.put("shopLat", latitude);
                            object.put("shopLng", longitude);
                            request.setDefineRequestBodyForJson(object.toString());
                            addRequest(request);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The dialog closes whether or not the JSON step failed; on JSONException
                        // no request is sent.
                        dialog.dismiss();
                    }
                }).setCancelButton("取消", new RefundCheckDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String action) {
                        dialog.dismiss();
                    }
                }).
                        setCanceledOnTouchOutside(false).
                        setContent("店铺位置信息修改后，用户将通过该位置信息找到你的店铺！").build();
        dialog.show();

    }

    @Override
    protected void onRequestSucceed(int requestCode, String result) {
        showToast("更新成功");
        // Saving the new coordinates lets initMap start from this position the next time the map
        // opens.
        CancelReasonConfig.getInstance().latitude = latitude;
        CancelReasonConfig.getInstance().longitude = longitude;
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SHOP_CONFIG.getCode()));
        getActivity().finish();
    }

    private void showModifyLayout() {
        modifyLayout.setVisibility(View.VISIBLE);
        addressInfo.setText(addressBuffer.toString());
        detailAddress.setText(formatAddress);
    }

    private void hideModifyLayout() {
        modifyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed or empty lookup leaves the previous address and fields unchanged.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // Clearing first stops the label from piling up earlier results.
        addressBuffer.delete(0, addressBuffer.length());
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        province = nonNull(address.getProvince());
        city = nonNull(address.getCity());
        district = nonNull(address.getDistrict());
        // Removing the region parts leaves only the street-level remainder for the edit box: an
        // address made of province, city, district and street text keeps just the street text. An
        // empty part does no harm, since replacing an empty string with an empty string returns
        // the text unchanged.
        formatAddress = nonNull(address.getFormatAddress())
                .replace(province, "")
                .replace(city, "")
                .replace(district, "");
        addressBuffer.append(province).append(city).append(district);
        addressView.setText(addressBuffer.toString());
    }

    /**
     * Maps null to an empty string so the replace and append calls above never receive null.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


}
