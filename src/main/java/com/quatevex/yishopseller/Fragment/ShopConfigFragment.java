/*
 * Shows a shop's settings as a list of rows and sends each edit back to the server. loadShopConfig
 * fetches the config into configModel, the state every handler reads and writes, and refreshList
 * rebuilds the adapter rows from it. An edit goes from onClick to a gotoX method, then through
 * onActivityResult to a saveX method that changes configModel first and then posts the field
 * through updateColumn. Every reply is routed by its HttpAction code in onRequestSucceed or
 * onRequestError, and a successful update rebuilds the list. Most handlers dereference
 * configModel, so they rely on a config having loaded.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Activity.RegionActivity;
import com.quatevex.common.Fragment.RegionFragment;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.BusinessHourActivity;
import com.quatevex.yishopseller.Activity.EditShopAddressActivity;
import com.quatevex.yishopseller.Activity.EditTextActivity;
import com.quatevex.yishopseller.Adapter.ShopConfigAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.RegionName.ResponseRegionNameModel;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigModel;
import com.quatevex.yishopseller.ResponseModel.UpdateShopConfig.ResponseUpdateShopConfigModel;
import com.quatevex.yishopseller.ResponseModel.UploadImage.ResponseUploadImageModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.OssUploader;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigAddressModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigBusinessHourModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigDetailAddressModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigEndtimeModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigInsureFeeModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigIntroductionModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigLogoModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigNameModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigPhoneModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigPosterModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigQrCodeModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigSystemFeeModel;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.ExpiredDialog;
import com.quatevex.yishopseller.dialog.QrCodeDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.OnUploadListener;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.zongren.pullablelayout.Main.PullableLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cropped images come back through onImageCropped, pull-to-refresh events come from the top
 * component of mPullableLayout, and item clicks from the adapter arrive in onClick.
 */
public class ShopConfigFragment extends BaseCommonFragment implements ImagePicker.ImagePickerCallback,
        me.zongren.pullablelayout.listener.OnPullListener {

    @Bind(R.id.fragment_shop_configPullableLayout)
    PullableLayout mPullableLayout;

    @Bind(R.id.fragment_shop_config_pullableRecyclerView)
    CommonRecyclerView mRecyclerView;

    /**
     * Set true by onPullRefresh and set false by onPullReleased and by every request success or
     * error.
     */
    private boolean refreshing;

    /**
     * Shows progress for the logo upload only; the poster upload uses loadingDialog instead.
     */
    private ProgressDialog progressDialog;

    /**
     * Data source
     */
    ResponseShopConfigModel configModel;

    /**
     * Its items are cleared and refilled from scratch by refreshList on every rebuild.
     */
    ShopConfigAdapter shopConfigAdapter;

    private ImagePicker imagePicker;

    /**
     * Tells onImageCropped whether a crop is for the poster (true) or the logo (false); onClick
     * resets it on every click, so only a poster click leaves it true.
     */
    private boolean posterPicking;

    /**
     * Holds the uploaded poster URL between updateShopPoster and onPosterSaved, which writes it to
     * preferences once the server accepts it.
     */
    private String shopPosterUrl;

    /**
     * Formatted end time, set by refreshList and inserted into the expiry dialog text.
     */
    private String expireTime;

    /**
     * Created on the first QR click and reused after that.
     */
    private QrCodeDialog qrCodeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate so it is already in place when onCreateView calls the base
        // implementation.
        layoutResId = R.layout.fragment_shop_config;

        shopConfigAdapter = new ShopConfigAdapter();
        // Item clicks in the adapter are delivered to this fragment's onClick.
        shopConfigAdapter.onItemClickListener = this;

        // The fragment is both the picker's host and its ImagePickerCallback, so finished crops
        // return to onImageCropped.
        imagePicker = new ImagePicker(this, this);
        progressDialog = new ProgressDialog(getContext());
        /**
         * Change title.
         */
        getActivity().setTitle("店铺详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRecyclerView and mPullableLayout are used only after this call returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setAdapter(shopConfigAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // Only the top component is listened to, so pulling down leads to onPullRefresh.
        mPullableLayout.topComponent.setOnPullListener(this);

        // The first load starts as soon as the view exists; the list stays empty until the
        // HTTP_REFRESH reply arrives.
        loadShopConfig();

        return v;
    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent rootLayout, int distance) {

    }

    /**
     * Pull to refresh callback.
     */
    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent rootLayout) {

        refreshing = true;

        // Reuses the HTTP_REFRESH request of the first load; its reply ends the pull animation in
        // onRequestSucceed or onRequestError.
        loadShopConfig();
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent rootLayout) {

        refreshing = false;
        // Releasing the pull cancels requests signed with the HTTP_REFRESH code, so a load started
        // by the pull that is still pending is dropped.
        requestQueue.cancelBySign(HttpAction.HTTP_REFRESH.getCode());
    }

    @Override
    public void onClick(View v) {

        // Cleared first so that a poster flag left over from an earlier click cannot send a later
        // logo crop to the poster upload.
        posterPicking = false;

        // The row type is read from the clicked view, not from the adapter position.
        ViewType viewType = AppUtils.getViewStatus(v);

        switch (viewType) {
            case VIEW_TYPE_LOGO:

                // 750 by 750 gives a square crop for the logo.
                imagePicker.setAspectX(750);
                imagePicker.setAspectY(750);
                imagePicker.showDialog();
                break;
            case VIEW_TYPE_POSTER:

                // Must be set before showDialog so that onImageCropped routes the result to
                // uploadPoster.
                posterPicking = true;
                // 750 by 282 gives a wide banner crop, about 2.66 to 1, for the poster.
                imagePicker.setAspectX(750);
                imagePicker.setAspectY(282);
                imagePicker.showDialog();
                break;
            case VIEW_TYPE_NAME:

                gotoEditName();
                break;

            case VIEW_TYPE_INTRODUCTION:

                gotoEditIntroduction();
                break;

            case VIEW_TYPE_ADDRESS:
                gotoRegion();
                break;
            case VIEW_TYPE_DETAIL_ADDRESS:

                gotoEditAddress();
                break;

            case VIEW_TYPE_BUSINESS_HOUR:

                gotoBusinessHour();
                break;
            case VIEW_TYPE_PHONE:

                gotoEditPhone();
                break;
            case VIEW_TYPE_QRCODE:

                showQrCode();
                break;
            case VIEW_TYPE_ENDTIME:
                showExpireTip();

                break;

            default:
                break;
        }
    }

    private void showExpireTip() {
        ExpiredDialog.ExpiredDialogBuilder builder = new ExpiredDialog.ExpiredDialogBuilder(getContext());
        // expireTime is the value last formatted by refreshList from end_time.
        builder.setMessage("您的店铺已于" + expireTime + "到期，为不影响您的正常使用，" +
                "请您及时续费！");
        ExpiredDialog expiredDialog = new ExpiredDialog(getContext(),builder);
        expiredDialog.show();
    }

    private void showQrCode() {

        // Requires a loaded configModel; an empty qrcode shows a failure toast instead of the
        // dialog.
        if (AppUtils.isEmptyText(configModel.data.qrcode)) {
            AppUtils.showToast(getContext(),"获取二维码失败");
        } else {

            // The dialog keeps the qrcode and shop name from when it was first built; a later
            // rename does not rebuild it.
            if (AppUtils.isNull(qrCodeDialog)) {
                qrCodeDialog = new QrCodeDialog(getContext(), configModel.data.qrcode, configModel.data.model.shop_name);
                qrCodeDialog.show();

            } else {
                qrCodeDialog.show();
            }
        }
    }

    @Override
    public void onRequestSucceed(int what, String result) {

        // Every successful reply, not only HTTP_REFRESH, ends the pull indicator with SUCCEED;
        // handleShopConfigResponse may then finish it again with FAILED when the code is not 0.
        mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
        refreshing = false;

        // what is the HttpAction code the request was created with, mapped back to its constant.
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_REFRESH:

                handleShopConfigResponse(result);
                break;
            case HTTP_UPDATE:

                handleUpdateResponse(result);
                break;

            case HTTP_UPLOAD_IMAGE:

                handleUploadImageResponse(result);
                break;

            case HTTP_REGION:

                handleRegionName(result);
                break;

            case HTTP_UPDATE_SHOPINFO:

                onPosterSaved();
                break;

            default:
                // Actions not handled here are passed to the base fragment.
                super.onRequestSucceed(what, result);
                break;
        }
    }

    @Override
    protected void onRequestError(int what, String message) {

        refreshing = false;

        // Every failed request, whatever its action, ends the pull indicator as FAILED.
        mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);

        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_REFRESH:

                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
                break;
            default:
                // Errors for actions other than HTTP_REFRESH also go to the base class.
                super.onRequestError(what, message);
                break;
        }

    }

    @Override
    public void onEvent(EventMessage message) {

        // Only EVENT_REFRESH_SHOP_CONFIG is acted on; other event types on the bus are ignored
        // here.
        switch (EventType.fromOrdinal(message.getType())) {
            case EVENT_REFRESH_SHOP_CONFIG:

                loadShopConfig();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Picker requests are forwarded whatever the result code, so the picker also sees
        // cancellations; all other results are handled only on RESULT_OK.
        if (imagePicker.isPickerRequest(requestCode)) {

            imagePicker.onActivityResult(requestCode, resultCode, intent);

        } else if (resultCode == Activity.RESULT_OK) {

            switch (RequestCode.fromOrdinal(requestCode)) {

                case REQUEST_CODE_SHOP_NAME:

                    // The edited text comes back under KEY_EDIT_CONTENT, the same key that carried
                    // the current value out.
                    saveShopName(intent.getStringExtra(ExtraKey.KEY_EDIT_CONTENT.getKey()));
                    break;

                case REQUEST_CODE_SHOP_DETAIL_ADDRESS:

                    saveAddress(intent.getStringExtra(ExtraKey.KEY_EDIT_CONTENT.getKey()));
                    break;
                case REQUEST_CODE_SHOP_INTRODUCTION:

                    saveIntroduction(intent.getStringExtra(ExtraKey.KEY_EDIT_CONTENT.getKey()));
                    break;
                case REQUEST_CODE_REGION_CODE:

                    new RegionFragment();
                    // The region screen returns the chosen code and a display string of the region
                    // list under the same key names gotoRegion uses.
                    String regionCode = intent.getStringExtra("REGION_FRAGMENT_KEY_REGION_CODE");
                    new RegionFragment();
                    saveRegion(regionCode,
                            intent.getStringExtra("REGION_FRAGMENT_KEY_REGION_LIST"));
                    break;
                case REQUEST_CODE_SHOP_BUSINESS_HOUR:

                    // The keys match those set in gotoBusinessHour, and the five returned lists
                    // are stored as they arrive.
                    saveBusinessHour(intent.getStringArrayListExtra(ExtraKey.KEY_WEEK.getKey()),
                            intent.getStringArrayListExtra(ExtraKey.KEY_BEGIN_HOUR.getKey()),
                            intent.getStringArrayListExtra(ExtraKey.KEY_BEGIN_MINUTE.getKey()),
                            intent.getStringArrayListExtra(ExtraKey.KEY_END_HOUR.getKey()),
                            intent.getStringArrayListExtra(ExtraKey.KEY_END_MINUTE.getKey()));
                    break;
                default:
                    // Request codes not listed here are passed to the base class.
                    super.onActivityResult(requestCode, resultCode, intent);
                    break;
            }

        }
    }

    private void gotoEditPhone() {

        // Only this editor checks configModel for null; the phone editor opens as a fragment in a
        // group, not for a result, so no save for it runs in onActivityResult.
        if (configModel != null) {

            Bundle bundle = new Bundle();
            bundle.putString("phone", configModel.data.model.service_tel);
            openGroupWithBundle(EditPhoneFragment.class, bundle);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(hidden);

        // Every visibility change, to shown or to hidden, starts a fresh load.
        loadShopConfig();
    }

    private void gotoRegion() {

        // The isLocalLive preference chooses between the region picker and a map fragment; the
        // same flag adds the poster row and drops the business-hour row in refreshList.
        if (!AppUtils.readBoolean(getContext(), "isLocalLive")) {

            /**
             * Go to the Region activity.
             */
            Intent intent = new Intent(getContext(), RegionActivity.class);
            new RegionFragment();
            // The current region code and the region-list endpoint are passed in; the choice
            // returns through REQUEST_CODE_REGION_CODE.
            intent.putExtra("REGION_FRAGMENT_KEY_REGION_CODE", configModel.data.model.region_code);
            new RegionFragment();
            intent.putExtra("REGION_FRAGMENT_KEY_API", "http://shop.example/site/region-list");
            startActivityForResult(intent, RequestCode.REQUEST_CODE_REGION_CODE.getCode());
        } else {
            openGroup(LocalLiveMapFragment.class);
        }
    }

    private void gotoBusinessHour() {

        Intent intent = new Intent(getContext(), BusinessHourActivity.class);

        // Copies go into new ArrayLists because putStringArrayListExtra accepts only ArrayList,
        // and the model's own lists stay untouched until a result is saved.
        ArrayList<String> week = new ArrayList<String>();
        ArrayList<String> beginHour = new ArrayList<String>();
        ArrayList<String> beginMinute = new ArrayList<String>();
        ArrayList<String> endHour = new ArrayList<String>();
        ArrayList<String> endMinute = new ArrayList<String>();

        week.addAll(configModel.data.model.opening_hour.week);
        beginHour.addAll(configModel.data.model.opening_hour.begin_hour);
        beginMinute.addAll(configModel.data.model.opening_hour.begin_minute);
        endHour.addAll(configModel.data.model.opening_hour.end_hour);
        endMinute.addAll(configModel.data.model.opening_hour.end_minute);

        intent.putStringArrayListExtra(ExtraKey.KEY_WEEK.getKey(), week);
        intent.putStringArrayListExtra(ExtraKey.KEY_BEGIN_HOUR.getKey(), beginHour);
        intent.putStringArrayListExtra(ExtraKey.KEY_BEGIN_MINUTE.getKey(), beginMinute);
        intent.putStringArrayListExtra(ExtraKey.KEY_END_HOUR.getKey(), endHour);
        intent.putStringArrayListExtra(ExtraKey.KEY_END_MINUTE.getKey(), endMinute);

        startActivityForResult(intent, RequestCode.REQUEST_CODE_SHOP_BUSINESS_HOUR.getCode());
    }

    private void saveBusinessHour(ArrayList<String> week,
                                  ArrayList<String> beginHour,
                                  ArrayList<String> beginMinute,
                                  ArrayList<String> endHour,
                                  ArrayList<String> endMinute) {

        // The local model changes before the server answers; the reply only rebuilds the list on
        // code 0 or shows its message as a toast otherwise.
        configModel.data.model.opening_hour.week = week;
        configModel.data.model.opening_hour.begin_hour = beginHour;
        configModel.data.model.opening_hour.begin_minute = beginMinute;
        configModel.data.model.opening_hour.end_hour = endHour;
        configModel.data.model.opening_hour.end_minute = endMinute;

        // The whole opening_hour object is sent as one JSON value under the column name
        // opening_hour, while the other edits post a single Shop[...] field.
        this.updateColumn("opening_hour", JsonParser.toJson(configModel.data.model.opening_hour));
    }

    private void gotoEditAddress() {

        Intent intent = new Intent();
        // The current address is prefilled, and the edited text comes back under the same key to
        // REQUEST_CODE_SHOP_DETAIL_ADDRESS.
        intent.putExtra(ExtraKey.KEY_EDIT_CONTENT.getKey(), configModel.data.model.address);
        intent.setClass(getContext(), EditShopAddressActivity.class);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_SHOP_DETAIL_ADDRESS.getCode());
    }

    private void gotoEditIntroduction() {

        Intent intent = new Intent();
        intent.putExtra(ExtraKey.KEY_TITLE.getKey(), "修改店铺简介");
        intent.putExtra(ExtraKey.KEY_EDIT_HINT.getKey(), "请输入店铺简介");
        intent.putExtra(ExtraKey.KEY_EDIT_CONTENT.getKey(), configModel.data.model.simply_introduce);
        // The introduction is edited over several lines, while the shop name is single-line.
        intent.putExtra(ExtraKey.KEY_SINGLE_LINE.getKey(), false);
        intent.setClass(getContext(), EditTextActivity.class);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_SHOP_INTRODUCTION.getCode());
    }

    /**
     * Edit shop name.
     */
    private void gotoEditName() {

        Intent intent = new Intent();

        intent.putExtra(ExtraKey.KEY_TITLE.getKey(), "修改店铺名称");
        intent.putExtra(ExtraKey.KEY_EDIT_HINT.getKey(), "请输入店铺名称");
        intent.putExtra(ExtraKey.KEY_EDIT_CONTENT.getKey(), configModel.data.model.shop_name);
        intent.putExtra(ExtraKey.KEY_SINGLE_LINE.getKey(), true);

        intent.setClass(getContext(), EditTextActivity.class);

        startActivityForResult(intent, RequestCode.REQUEST_CODE_SHOP_NAME.getCode());
    }

    /**
     * Ensure the time is 2 digit.
     */
    private void padTwoDigits(List<String> timeArray) {

        // A null list is skipped; entries are replaced in place, so the lists inside configModel
        // change directly.
        if (timeArray != null) {

            for (int i = 0; i < timeArray.size(); i++) {

                timeArray.set(i, AppUtils.padLeft(timeArray.get(i), "0", 2));
            }

        }

    }

    private void saveRegion(String regionCode, String regionList) {

        // The code and its display string are both updated, so a non-empty region list lets
        // refreshList show the region without calling loadRegionNames.
        configModel.data.model.region_code = regionCode;
        configModel.data.region_name = regionList;

        // Only the code is posted; region_name stays local.
        updateRegionCode(regionCode);
    }

    private void handleRegionName(String result) {

        ResponseRegionNameModel regionNameModel = JsonParser.fromJson(result, ResponseRegionNameModel.class);

        // Any code other than 0 changes nothing and leaves the list as it was.
        if (regionNameModel.code == 0) {

            if ((regionNameModel.data.region_name != null) && (regionNameModel.data.region_name.length() != 0)) {

                configModel.data.region_name = regionNameModel.data.region_name;

            } else {

                // A fixed placeholder makes region_name non-empty, so the refreshList below does
                // not call loadRegionNames again and start a loop.
                configModel.data.region_name = "地区为空";
            }

            refreshList();
        }
    }

    private void saveAddress(String address) {

        // Empty input is ignored, so nothing is stored locally or sent.
        if (!AppUtils.isEmptyText(address)) {

            configModel.data.model.address = address;
            updateAddress(address);

        }
    }

    private void saveIntroduction(String simplyIntroduce) {

        if (!AppUtils.isEmptyText(simplyIntroduce)) {

            configModel.data.model.simply_introduce = simplyIntroduce;
            updateIntroduction(simplyIntroduce);
        }
    }

    private void saveShopName(String shopName) {

        if (!AppUtils.isEmptyText(shopName)) {

            configModel.data.model.shop_name = shopName;
            updateShopName(shopName);
        }
    }

    private void loadShopConfig() {

        // The HTTP_REFRESH code routes the reply to handleShopConfigResponse and lets
        // onPullReleased cancel the request.
        HttpRequest httpRequest = new HttpRequest("http://shop.example/shop/shop-set/edit", HttpAction.HTTP_REFRESH.getCode());
        httpRequest.useCache = true;
        addRequest(httpRequest);
    }

    private void handleShopConfigResponse(String result) {

        // An exception anywhere below is printed and swallowed; steps completed before it keep
        // their effect.
        try {

            ResponseShopConfigModel responseShopConfigModel = JsonParser.fromJson(result, ResponseShopConfigModel.class);

            if (responseShopConfigModel.code == 0) {

                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);

                // configModel is replaced only on code 0, so a failed reload keeps the previous
                // config on screen.
                configModel = responseShopConfigModel;

                // Stores the absolute logo URL under the shopLogo preference.
                AppUtils.saveString(getContext(),"shopLogo",AppUtils.toAbsoluteUrl(responseShopConfigModel.data.model.shop_logo));

                // Hours and minutes are padded before refreshList, so the business-hour summary
                // and the editor both receive the padded strings.
                padTwoDigits(configModel.data.model.opening_hour.begin_hour);
                padTwoDigits(configModel.data.model.opening_hour.begin_minute);
                padTwoDigits(configModel.data.model.opening_hour.end_hour);
                padTwoDigits(configModel.data.model.opening_hour.end_minute);

                refreshList();

            } else if (responseShopConfigModel.code == 403) {

                // A 403 reply replaces the list with an empty view that shows
                // R.string.nullPowerHint and the empty-list image.
                mRecyclerView.setEmptyTitle(R.string.nullPowerHint);
                mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                mRecyclerView.showEmptyView();
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);

            } else {
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void refreshList() {

        // The rows are rebuilt in a fixed order: logo, poster if isLocalLive, name, introduction,
        // region, detail address, phone, business hours if not isLocalLive, QR code, insure fee if
        // above zero, system fee, then end time if present.
        shopConfigAdapter.items.clear();
        shopConfigAdapter.items.add(new ViewShopConfigLogoModel(configModel.data.model.shop_logo));

        if (AppUtils.readBoolean(getContext(), "isLocalLive")) {

            // The poster row shows the URL that onPosterSaved saved in preferences, not a field of
            // configModel.
            shopConfigAdapter.items.add(new ViewShopConfigPosterModel(AppUtils.readString(getContext(), "shopPoster")));
        }

        shopConfigAdapter.items.add(new ViewShopConfigNameModel(configModel.data.model.shop_name));

        // Writes the current shop name to the shopName preference on every rebuild.
        AppUtils.saveString(getContext(),"shopName",configModel.data.model.shop_name);

        shopConfigAdapter.items.add(new ViewShopConfigIntroductionModel(configModel.data.model.simply_introduce));

        // An empty region name gives a blank row and a name request; handleRegionName then sets
        // region_name and calls refreshList again.
        if (AppUtils.isEmptyText(configModel.data.region_name)) {

            shopConfigAdapter.items.add(new ViewShopConfigAddressModel(""));
            loadRegionNames();

        } else {

            shopConfigAdapter.items.add(new ViewShopConfigAddressModel(configModel.data.region_name));
        }

        shopConfigAdapter.items.add(new ViewShopConfigDetailAddressModel(configModel.data.model.address));
        shopConfigAdapter.items.add(new ViewShopConfigPhoneModel(configModel.data.model.service_tel));

        if (!AppUtils.readBoolean(getContext(), "isLocalLive")) {
            shopConfigAdapter.items.add(new ViewShopConfigBusinessHourModel(configModel.data.model.opening_hour.shortDescription()));
        }

        // The QR row has no text; showQrCode reads the code from configModel on click.
        shopConfigAdapter.items.add(new ViewShopConfigQrCodeModel(""));

        double insureFee = 0;

        // A missing or unparsable insure_fee throws, leaving insureFee at 0 and the row hidden;
        // "5.00" parses to 5.0 and shows as "5.00元".
        try {
            insureFee = Double.parseDouble(configModel.data.model.insure_fee);
        } catch (Exception e) {

        }

        if (insureFee > 0) {
            shopConfigAdapter.items.add(new ViewShopConfigInsureFeeModel(configModel.data.model.insure_fee + "元"));
        }

        // The ternary mixes an int and a String, so the result is boxed and concatenated: an empty
        // system_fee shows "0元", any other value shows the raw string followed by 元.
        shopConfigAdapter.items.add(new ViewShopConfigSystemFeeModel((TextUtils.isEmpty(configModel.data.model.system_fee) ? 0 : configModel.data.model.system_fee) + "元"));

        try {
            if (!TextUtils.isEmpty(configModel.data.model.end_time)) {
                // end_time is treated as seconds: appending "000" turns "1600000000" into
                // 1600000000000 milliseconds, formatted in the device's default time zone.
                expireTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(Long.valueOf(configModel.data.model.end_time+"000")));
                int is_expired = configModel.data.is_expired;
                shopConfigAdapter.items.add(new ViewShopConfigEndtimeModel(expireTime, is_expired));
            }
        } catch (Exception ignored) {}

        // notifyDataSetChanged redraws every row, since the whole list was replaced.
        shopConfigAdapter.notifyDataSetChanged();

        // Index => ShopConfig.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_EDIT_SHOP_CONFIG_INDEX.getCode()));
    }

    private void updateColumn(String column, String value) {
        // Every single-field edit shares this POST with the HTTP_UPDATE code, so each reply goes
        // through handleUpdateResponse.
        HttpRequest httpRequest = new HttpRequest("http://shop.example/shop/shop-set/edit-column", HttpAction.HTTP_UPDATE.getCode(), RequestMethod.POST);
        httpRequest.add(column, value);

        addRequest(httpRequest);
    }

    private void handleUpdateResponse(String result) {

        ResponseUpdateShopConfigModel responseUpdateShopConfigModel = JsonParser.fromJson(result, ResponseUpdateShopConfigModel.class);

        if (responseUpdateShopConfigModel.code == 0) {

            // Saves the shopLogo preference again after every successful update, which covers a
            // logo change that arrives here from handleUploadImageResponse.
            AppUtils.saveString(getContext(),"shopLogo",AppUtils.toAbsoluteUrl(configModel.data.model.shop_logo));

            Toast.makeText(getContext(), "更新成功", Toast.LENGTH_SHORT).show();

            refreshList();

        } else {

            // On failure the server's message is shown as a toast and the list is not rebuilt.
            Toast.makeText(getContext(), responseUpdateShopConfigModel.message, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateAddress(String address) {
        // Each of these wrappers only fixes the Shop[...] column name passed to updateColumn.
        updateColumn("Shop[address]", address);
    }

    private void updateIntroduction(String simplyIntroduce) {
        updateColumn("Shop[simply_introduce]", simplyIntroduce);
    }

    private void updateShopName(String shopName) {
        updateColumn("Shop[shop_name]", shopName);
    }

    private void updateRegionCode(String regionCode) {
        updateColumn("Shop[region_code]", regionCode);
    }

    private void uploadLogo(String path) {

        // The logo upload takes two requests: this multipart POST returns a path, and
        // handleUploadImageResponse then saves that path as Shop[shop_logo].
        HttpRequest httpRequest = new HttpRequest("http://shop.example/site/upload-image/", HttpAction.HTTP_UPLOAD_IMAGE.getCode(), RequestMethod.POST);

        BasicBinary binary = new FileBinary(new File(path));
        // uploadListener drives progressDialog while this file is being sent.
        binary.setUploadListener(1, uploadListener);
        httpRequest.add("load_img", binary);

        addRequest(httpRequest);
    }

    private void uploadPoster(String path) {

        // The poster goes through OssUploader instead of the site upload request and shows
        // loadingDialog rather than progressDialog.
        loadingDialog.show();

        OssUploader.getInstance().uploadImage(getContext(), path, new OssUploader.UploadCallback() {

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String ossImagePath) {
                // On success the returned image path is saved to the shop through
                // updateShopPoster.
                updateShopPoster(ossImagePath);
            }

            @Override
            public void onFailure() {
                // On failure the loading dialog closes and an upload error toast appears with an
                // empty detail.
                loadingDialog.dismiss();
                showToast(getString(R.string.uploadError, ""));
            }

        });
    }

    private void onPosterSaved() {
        // The poster URL is stored in preferences only after the server confirms, and refreshList
        // reads it from there.
        AppUtils.saveString(getContext(), "shopPoster", shopPosterUrl);
        refreshList();
    }

    /**
     * Mirrors the logo upload stages in progressDialog; cancel, finish and error each set a
     * message and then hide the dialog.
     */
    private OnUploadListener uploadListener = new OnUploadListener() {

        @Override
        public void onStart(int i) {

            progressDialog.setMessage(getString(R.string.uploadStart));
            progressDialog.show();
        }

        @Override
        public void onCancel(int i) {

            progressDialog.setMessage(getString(R.string.uploadCanceled));
            progressDialog.hide();
        }

        @Override
        public void onProgress(int what, int progress) {

            // The reported progress is handed straight to the dialog.
            progressDialog.setProgress(progress);
        }

        @Override
        public void onFinish(int i) {

            progressDialog.setMessage(getString(R.string.uploadFinish));
            progressDialog.hide();
        }

        @Override
        public void onError(int i, Exception e) {

            progressDialog.setMessage(String.format(getString(R.string.uploadError), e.getMessage()));
            progressDialog.hide();
        }
    };

    @Override
    public void onDeleteImage() {

    }

    private void handleUploadImageResponse(String result) {

        ResponseUploadImageModel uploadImageModel = JsonParser.fromJson(result, ResponseUploadImageModel.class);

        // Code 0 stores the uploaded path in configModel and posts it as Shop[shop_logo]; that
        // update's reply then rebuilds the list.
        if (uploadImageModel.code == 0) {

            // Local -> response model

            configModel.data.model.shop_logo = uploadImageModel.data.path;

            // Hard code for the field : Shop[shop_logo]
            updateColumn("Shop[shop_logo]", uploadImageModel.data.path);

        } else {

            showToast(uploadImageModel.message);
        }
    }

    /**
     * Update the shop poster.
     */
    private void updateShopPoster(String imageUrl) {

        // Kept for onPosterSaved, which runs when the HTTP_UPDATE_SHOPINFO reply arrives.
        shopPosterUrl = imageUrl;
        // A SignedRequest to a separate endpoint whose JSON body holds only shopPoster, not a form
        // field.
        HttpRequest httpRequest = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateShop", HttpAction.HTTP_UPDATE_SHOPINFO.getCode(), RequestMethod.POST);

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("shopPoster", imageUrl);
            httpRequest.setDefineRequestBodyForJson(jsonObject.toString());

            addRequest(httpRequest);

        } catch (JSONException e) {

            // If the JSON cannot be built, the stack trace is printed and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Load region names.
     */
    public void loadRegionNames() {

        // Asks for the display name of the current region_code; HTTP_REGION routes the reply to
        // handleRegionName.
        HttpRequest httpRequest = new HttpRequest("http://shop.example/site/region-names", HttpAction.HTTP_REGION.getCode());
        httpRequest.add("region_code", configModel.data.model.region_code);

        addRequest(httpRequest);
    }

    @Override
    public void onImageCropped(Bitmap bitmap, String path) {

        // posterPicking was set by the click that opened the picker, so the cropped file path goes
        // to the matching upload.
        if (posterPicking) {

            uploadPoster(path);

        } else {

            uploadLogo(path);
        }
    }
}
