/*
 * Shows and edits a shop's self-delivery settings: an on/off switch plus delivery hours, range,
 * expected arrival time, fee and minimum order. The config arrives as a parcelable argument and
 * fills the views in onActivityCreated. It is later replaced by the reply to a shop-config
 * request, which this fragment sends whenever an EVENT_REFRESH_TAKEOUTCONFIG event reaches it.
 * Taps go through onViewClicked: the switch row posts the new status, the hours row opens
 * ShippingHourConfigFragment with the current config, and save validates and posts the four
 * inputs. Every server reply comes back through onRequestSucceed, keyed by the HttpAction code
 * given to each request.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.BusinessDay;
import com.quatevex.yishopseller.Model.TakeoutConfigResponse;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShippingConfigFragment extends BaseCommonFragment {

    @Bind(R.id.shippingStatusCheckBox)
    CheckBox shippingStatusCheckBox;
    @Bind(R.id.shippingStatusLayout)
    RelativeLayout shippingStatusLayout;
    @Bind(R.id.businessTimeLayout)
    RelativeLayout businessTimeLayout;
    @Bind(R.id.saveShippingConfig)
    Button saveShippingConfig;
    @Bind(R.id.tvRange)
    CommonEditText tvRange;
    @Bind(R.id.tvArrive)
    CommonEditText tvArrive;
    @Bind(R.id.tvShippingPay)
    CommonEditText tvShippingPay;
    @Bind(R.id.tvMinShipping)
    CommonEditText tvMinShipping;

    /**
     * Last known config, from the arguments or the latest shop-config reply; while it is null,
     * showShippingConfig only reveals the panel.
     */
    private TakeoutConfigResponse takeoutConfig;
    /**
     * The watcher currently attached to each input, kept so the next showShippingConfig call can
     * detach it before adding a fresh one.
     */
    private TextWatcher rangeWatcher;
    private TextWatcher shippingPayWatcher;
    private TextWatcher minShippingWatcher;

    @Bind(R.id.shippingConfig)
    LinearLayout shippingConfig;
    @Bind(R.id.tvBusinessTime)
    TextView tvBusinessTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the lifecycle runs onCreate before onCreateView, which builds the view.
        layoutId = R.layout.fragment_shipping_config;
        getActivity().setTitle("自配送设置");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so the checkbox and panel can be filled
        // here.
        initFromArguments();
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_REFRESH_TAKEOUTCONFIG:
                requestShopConfig();
                break;
        }

    }

    private void requestShopConfig() {
        // The reply is handled under HTTP_SHOPCONFIG in onRequestSucceed, matched by the action
        // code passed as the second argument.
        SignedRequest signedRequest = new SignedRequest("https://m.seller.example/lbsapi/lbs/getShopConfig",
                HttpAction.HTTP_SHOPCONFIG.getCode());
        signedRequest.showLoading = true;
        sendRequest(signedRequest);
    }


    private void initFromArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            takeoutConfig = bundle.getParcelable("takeoutConfig");
        }
        // Without a config the checkbox keeps its layout state and the panel keeps its layout
        // visibility.
        if (takeoutConfig == null) {
            return;
        }
        shippingStatusCheckBox.setChecked(takeoutConfig.isDcStatus());
        if (takeoutConfig.isDcStatus()) {
            showShippingConfig();
        }
    }

    /**
     * Called on load, on a reload while the switch is on, and on switch-on, and it makes the panel
     * visible each time without checking dcStatus.
     */
    private void showShippingConfig() {
        shippingConfig.setVisibility(View.VISIBLE);
        //配送时间段
        if (takeoutConfig != null) {
            StringBuffer sbBusinessTime = new StringBuffer();
            List<BusinessDay> businessDayList;
            // When delivery hours match business hours the business day list is shown, otherwise
            // the separate delivery day list.
            if (takeoutConfig.isDcBusinessSame()) {
                businessDayList = takeoutConfig.getBusinessDayList();
            } else {
                businessDayList = takeoutConfig.getDcDayList();
            }
            if (businessDayList != null) {
                int i = 0;
                // Entries are joined as start-end pairs separated by commas, with the counter
                // suppressing the comma before the first entry; two entries give
                // start1-end1,start2-end2. A null or empty list leaves the text empty, and
                // saveShippingConfig then refuses to save.
                for (BusinessDay businessDay : businessDayList) {
                    if (i > 0) {
                        sbBusinessTime.append(",");
                    }
                    sbBusinessTime.append(businessDay.getBusinessTimeStart()).append("-").append(businessDay.getBusinessTimeEnd());
                    i++;
                }
            }

            tvBusinessTime.setText(sbBusinessTime);
            tvRange.setText(takeoutConfig.getDcRange() + "");
            // Detaching the previous watcher first keeps one watcher per input, since this method
            // runs again after reloads and on switch-on.
            tvRange.removeTextChangedListener(rangeWatcher);
            tvRange.addTextChangedListener(rangeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // Trims the range to one decimal digit. For 3.45 the dot is at index 1 and
                    // 4-1-1 is 2, which is above 1, so the char at index 3 goes, leaving 3.4. The
                    // delete fires this callback again, which then finds one digit and stops. A
                    // leading dot at index 0 is never trimmed, because position must exceed 0.
                    int position = str.indexOf(".");
                    if (position > 0) {
                        if ((s.length() - position - 1) > 1) {
                            s.delete(position + 2, position + 3);
                        }
                    }
                }
            });
            // The arrival time input gets no watcher, so its text is sent as typed.
            tvArrive.setText(takeoutConfig.getDcDeliveryTime() + "");
            tvShippingPay.setText(takeoutConfig.getDcCost() + "");
            tvShippingPay.removeTextChangedListener(shippingPayWatcher);
            tvShippingPay.addTextChangedListener(shippingPayWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // Same rule with two decimals for the fee: 12.345 has 3 digits after the dot
                    // at index 2, so index 5 is deleted, giving 12.34.
                    int position = str.indexOf(".");
                    if (position > 0) {
                        if ((s.length() - position - 1) > 2) {
                            s.delete(position + 3, position + 4);
                        }
                    }
                }
            });

            tvMinShipping.setText(takeoutConfig.getDcLeastCost() + "");
            tvMinShipping.removeTextChangedListener(minShippingWatcher);
            tvMinShipping.addTextChangedListener(minShippingWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // The minimum order price keeps two decimals, exactly as the fee does.
                    int position = str.indexOf(".");
                    if (position > 0) {
                        if ((s.length() - position - 1) > 2) {
                            s.delete(position + 3, position + 4);
                        }
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class returns its view fills the @Bind fields through the
        // generated binder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        super.onRequestSucceed(what, response);
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_UPDATESHIPPINGTATUS:
                // The checkbox flips only here, after the server has accepted the new status, so a
                // failed request leaves the switch as it was.
                toggleShippingStatus();
                break;
            case HTTP_SHOPCONFIG:
                // The reply replaces the whole config, and the panel is refreshed only while the
                // switch is on.
                takeoutConfig = JSON.parseObject(response, TakeoutConfigResponse.class);
                if (shippingStatusCheckBox.isChecked()) {
                    showShippingConfig();
                }
                break;
            case HTTP_SAVESHOPCONFIG:
                // Posts the refresh event before finishing the host activity, so that listeners
                // reload the saved values.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                getActivity().finish();
                break;
        }
    }

    private void toggleShippingStatus() {
        // The new checked state decides whether the panel is filled and shown, or removed from the
        // layout with GONE.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));
        shippingStatusCheckBox.setChecked(!shippingStatusCheckBox.isChecked());
        if (shippingStatusCheckBox.isChecked()) {
            showShippingConfig();
        } else {
            shippingConfig.setVisibility(View.GONE);
        }

    }

    private void updateShippingStatus(boolean status) {
        SignedRequest signedRequest = new SignedRequest("https://m.seller.example/lbsapi/lbs/saveShopConfig",
                HttpAction.HTTP_UPDATESHIPPINGTATUS.getCode(), RequestMethod.POST);
        JSONObject params = new JSONObject();
        signedRequest.showLoading = true;
        try {
            // The server gets the status as 1 or 0; the caller passes the inverse of the current
            // checkbox, which is the state the switch should move to.
            params.put("dcStatus", status ? 1 : 0);
            signedRequest.setDefineRequestBodyForJson(params.toString());
            sendRequest(signedRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openBusinessTimeSetting() {
        Bundle bundle = new Bundle();
        // Hands the hours screen the config under the same key this fragment reads from its
        // arguments; it may be null.
        bundle.putParcelable("takeoutConfig", takeoutConfig);
        openGroupWithBundle(ShippingHourConfigFragment.class, bundle);
    }

    private void saveShippingConfig() {
        SignedRequest signedRequest = new SignedRequest("https://m.seller.example/lbsapi/lbs/saveShopConfig",
                HttpAction.HTTP_SAVESHOPCONFIG.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();

        signedRequest.showLoading = true;
        String range = tvRange.getText().toString();
        String arrive = tvArrive.getText().toString();
        String shippingPay = tvShippingPay.getText().toString();
        String minShipping = tvMinShipping.getText().toString();

        // The checks run in this order, and only the first empty field gets a toast, with nothing
        // sent. A blank hours text means no day list was loaded. Values are only checked for
        // emptiness and go to the server as the raw typed strings.
        if (TextUtils.isEmpty(tvBusinessTime.getText().toString())) {
            showToast("请设置配送时间");
        } else if (TextUtils.isEmpty(range)) {
            showToast("请设置配送范围");
        } else if (TextUtils.isEmpty(arrive)) {
            showToast("请设置预计送达时间");
        } else if (TextUtils.isEmpty(shippingPay)) {
            showToast("请设置配送费");
        } else if (TextUtils.isEmpty(minShipping)) {
            showToast("请设置起送价");
        } else
            try {
                // dcStatus is not part of this body; the switch is saved separately by
                // updateShippingStatus.
                jsonObject.put("dcRange", range);
                jsonObject.put("dcDeliveryTime", arrive);
                jsonObject.put("dcCost", shippingPay);
                jsonObject.put("dcLeastCost", minShipping);
                signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
                sendRequest(signedRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    @OnClick({R.id.shippingStatusLayout, R.id.businessTimeLayout, R.id.saveShippingConfig})
    public void onViewClicked(View view) {
        // Dispatches by the tapped view's id; the binder attaches listeners for exactly these
        // three ids.
        switch (view.getId()) {
            case R.id.shippingStatusLayout:
                // 配送开关
                updateShippingStatus(!shippingStatusCheckBox.isChecked());
                break;
            case R.id.businessTimeLayout:
                // 配送时间
                openBusinessTimeSetting();
                break;
            case R.id.saveShippingConfig:
                // 保存
                saveShippingConfig();
                break;
        }
    }
}
