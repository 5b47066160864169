/*
 * Shows and edits a shop's takeout settings. When the activity is created it reads a locally saved
 * open flag; if that flag is set, it hides the advice panel and fetches the shop configuration,
 * which fills the settings rows. A tap on a toggle row sends a signed POST with the inverse of the
 * checkbox state, and onRequestSucceed flips the checkbox only after the server answers, so the
 * box always moves to the value that was sent. Detail rows open child fragments and pass them the
 * last fetched configuration. A refresh event fetches the configuration again, and a failed status
 * update shows the server's message in a dialog that is reused.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.BusinessDay;
import com.quatevex.yishopseller.Model.TakeoutConfigResponse;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeoutConfigFragment extends BaseCommonFragment {

    @Bind(R.id.takeoutStatusCheckBox)
    CheckBox takeoutStatusCheckBox;
    @Bind(R.id.takeoutStatusLayout)
    RelativeLayout takeoutStatusLayout;
    @Bind(R.id.adviceLayout)
    LinearLayout adviceLayout;
    @Bind(R.id.tvBusinessTime)
    TextView tvBusinessTime;
    @Bind(R.id.businessTimeLayout)
    RelativeLayout businessTimeLayout;
    @Bind(R.id.tvNotice)
    TextView tvNotice;
    @Bind(R.id.noticeLayout)
    RelativeLayout noticeLayout;
    @Bind(R.id.tvShipping)
    TextView tvShipping;
    @Bind(R.id.shippingLayout)
    RelativeLayout shippingLayout;
    @Bind(R.id.autoAcceptCheckBox)
    CheckBox autoAcceptCheckBox;
    @Bind(R.id.autoAcceptLayout)
    RelativeLayout autoAcceptLayout;
    @Bind(R.id.takeSelfCheckBox)
    CheckBox takeSelfCheckBox;
    @Bind(R.id.takeSelfLayout)
    RelativeLayout takeSelfLayout;
    @Bind(R.id.tvAverageCost)
    TextView tvAverageCost;
    @Bind(R.id.averageCostLayout)
    RelativeLayout averageCostLayout;
    @Bind(R.id.tvInvoice)
    TextView tvInvoice;
    @Bind(R.id.invoiceLayout)
    RelativeLayout invoiceLayout;
    @Bind(R.id.configLayout)
    LinearLayout configLayout;
    RefundCheckDialog messageDialog;//通知消息

    /**
     * Stays null until the first HTTP_SHOPCONFIG response parses; the five open methods put
     * whatever it holds into their bundle, which is null before that.
     */
    private TakeoutConfigResponse takeoutConfig;
    /**
     * The message text that messageDialog is showing, compared with each new error message to
     * decide whether the dialog can be reused.
     */
    private String messageDialogContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, which the fragment lifecycle runs before onCreateView, where
        // super.onCreateView produces the root view.
        layoutResId = R.layout.fragment_takeout_config;
        getActivity().setTitle("外卖设置");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already bound the views by now, so the checkbox and the layouts are
        // available here.
        showTakeoutStatus();
    }

    private void showTakeoutStatus() {
        // The open state comes from local storage, not the server; toggleTakeoutStatus writes it
        // after each successful status update. When it is false, no configuration is fetched.
        boolean opened = AppUtils.getBooleanFlag(getContext(), "takeoutOpened");
        takeoutStatusCheckBox.setChecked(opened);
        if (opened) {
            hideAdvice();
        }
    }

    /**
     * responseCode is the HttpAction code given to the SignedRequest. The toggle cases flip the
     * checkbox instead of reading state from the response. For example, an unchecked box sends
     * takeOutStatus 1, and its success flips the box to checked.
     */
    @Override
    protected void onRequestSucceed(int responseCode, String response) {
        switch (HttpAction.fromOrdinal(responseCode)) {
            case HTTP_SHOPCONFIG:
                showShopConfig(response);
                break;
            case HTTP_UPDATETAKEOUTSTATUS:
                toggleTakeoutStatus();
                break;
            case HTTP_AUTOMATICRECEIPT:
                toggleAutoAccept();
                break;
            case HTTP_TAKESELF:
                toggleTakeSelf();
                break;
            default:
                break;
        }
    }

    private void showShopConfig(String response) {
        try {
            // A parse failure or an exception from a getter is caught below and only printed.
            // Because configLayout is made visible first, a failure partway through leaves the
            // rows set before it updated and the rest unchanged.
            takeoutConfig = JSON.parseObject(response, TakeoutConfigResponse.class);
            configLayout.setVisibility(View.VISIBLE);
            //营业时间
            List<BusinessDay> businessDayList = takeoutConfig.getBusinessDayList();
            // The hours are filled only when the business day list is present. A null list leaves
            // the earlier hours text in place.
            if (businessDayList != null) {
                // With two days, 09:00 to 12:00 and 14:00 to 20:00, the text becomes
                // "09:00-12:00,14:00-20:00"; the counter keeps a comma from coming before the
                // first range.
                StringBuffer stringBuffer = new StringBuffer();
                int i = 0;
                for (BusinessDay businessDay : businessDayList) {
                    if (i > 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(businessDay.getBusinessTimeStart()).append("-").append(businessDay.getBusinessTimeEnd());
                    i++;
                }
                tvBusinessTime.setText(stringBuffer.toString());
            }
                //通知消息
                tvNotice.setText(takeoutConfig.getNotice());
                //配送设置
                if (takeoutConfig.isDcStatus()) {
                    tvShipping.setText("已开启");
                } else {
                    tvShipping.setText("");
                }
                autoAcceptCheckBox.setChecked(takeoutConfig.isAutomaticReceipt());
                takeSelfCheckBox.setChecked(takeoutConfig.isToShop());
                // An empty or null average cost leaves the earlier text in place; "25" is shown as
                // "￥25".
                if (!TextUtils.isEmpty(takeoutConfig.getAverageCost())) {
                    tvAverageCost.setText("￥" + takeoutConfig.getAverageCost());
                }
                if (takeoutConfig.isInvoiceStatus()) {
                    tvInvoice.setText("已开启");
                } else {
                    tvInvoice.setText("");
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void toggleTakeoutStatus() {
        // The box is flipped first and then saved, so the stored flag matches the box. Turning on
        // fetches the configuration through hideAdvice, and turning off hides the settings through
        // showAdvice.
        takeoutStatusCheckBox.setChecked(!takeoutStatusCheckBox.isChecked());
        AppUtils.saveBoolean(getContext(), "takeoutOpened", takeoutStatusCheckBox.isChecked());
        if (takeoutStatusCheckBox.isChecked()) {
            hideAdvice();
        } else {
            showAdvice();
        }
    }

    private void hideAdvice() {
        adviceLayout.setVisibility(View.GONE);
        //取配置
        requestShopConfig();
    }

    private void requestShopConfig() {
        // The HTTP_SHOPCONFIG code is what routes the response to showShopConfig. Of the four
        // requests, only this one shows the progress dialog.
        SignedRequest signedRequest = new SignedRequest("https://m.seller.example/lbsapi/lbs/getShopConfig", HttpAction.HTTP_SHOPCONFIG.getCode());
        signedRequest.needSign = true;
        progressDialog.show();
        sendRequest(signedRequest);
    }

    private void updateTakeoutStatus(boolean open) {
        // The body is a JSON object with takeOutStatus set to 1 to open or 0 to close, and the
        // answer arrives as HTTP_UPDATETAKEOUTSTATUS.
        SignedRequest signedRequest = new SignedRequest("http://m.seller.example/lbsapi/lbs/updateTakeOutStatus", HttpAction.HTTP_UPDATETAKEOUTSTATUS.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        signedRequest.needSign = true;
        try {
            jsonObject.put("takeOutStatus", open ? 1 : 0);
            signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(signedRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showAdvice() {
        adviceLayout.setVisibility(View.VISIBLE);
        // Hides the settings rows together with showing the advice, so a closed takeout shows only
        // the advice panel.
        configLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, before onActivityCreated, fills the fields that showTakeoutStatus uses
        // there.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls unbind on the binder, which nulls every bound field after the views are destroyed.
        ButterKnife.unbind(this);
    }


    /**
     * The toggle rows send the inverse of their checkbox state and leave the box unchanged until
     * the request succeeds. The other rows open a detail fragment.
     */
    @OnClick({R.id.businessTimeLayout, R.id.takeoutStatusLayout, R.id.noticeLayout, R.id.shippingLayout, R.id.autoAcceptLayout, R.id.takeSelfLayout, R.id.averageCostLayout, R.id.invoiceLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takeoutStatusLayout:
                updateTakeoutStatus(!takeoutStatusCheckBox.isChecked());
                break;
            case R.id.businessTimeLayout:
                openBusinessHourConfig();
                break;
            case R.id.noticeLayout:
                openNoticeConfig();
                break;
            case R.id.shippingLayout:
                openShippingConfig();
                break;
            case R.id.autoAcceptLayout:
                updateAutoAccept(!autoAcceptCheckBox.isChecked());
                break;
            case R.id.takeSelfLayout:
                updateTakeSelf(!takeSelfCheckBox.isChecked());
                break;
            case R.id.averageCostLayout:
                openAverageCostConfig();
                break;
            case R.id.invoiceLayout:
                openInvoiceConfig();
                break;
        }
    }

    /**
     * All five openers pass the last parsed config under the same "takeoutConfig" key.
     */
    private void openShippingConfig() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("takeoutConfig", takeoutConfig);
        openGroupWithBundle(ShippingConfigFragment.class, bundle);
    }

    private void openBusinessHourConfig() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("takeoutConfig", takeoutConfig);
        openGroupWithBundle(TakeOutBusinessHourFragment.class, bundle);
    }

    private void openNoticeConfig() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("takeoutConfig", takeoutConfig);
        openGroupWithBundle(NoticeConfigFragment.class, bundle);
    }

    private void openAverageCostConfig() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("takeoutConfig", takeoutConfig);
        openGroupWithBundle(AverageCostConfigFragment.class, bundle);
    }

    private void openInvoiceConfig() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("takeoutConfig", takeoutConfig);
        openGroupWithBundle(InvoiceConfigFragment.class, bundle);
    }


    /**
     * Called only from onRequestSucceed, so the box changes only when the server has accepted the
     * value that was sent.
     */
    private void toggleAutoAccept() {
        autoAcceptCheckBox.setChecked(!autoAcceptCheckBox.isChecked());
    }

    private void updateAutoAccept(boolean open) {
        // Auto accept and self pickup both post to the same save endpoint, each with only its own
        // field, and the request code tells their responses apart.
        SignedRequest signedRequest = new SignedRequest("https://m.seller.example/lbsapi/lbs/saveShopConfig", HttpAction.HTTP_AUTOMATICRECEIPT.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        signedRequest.needSign = true;
        try {
            jsonObject.put("automaticReceipt", open ? 1 : 0);
            signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(signedRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Only the refresh event does anything here, after the base class has seen every event; it
        // fetches the configuration again.
        switch (EventType.fromOrdinal(event.getMessageType())) {
            case EVENT_REFRESH_TAKEOUTCONFIG:
                requestShopConfig();
                break;
        }
    }

    @Override
    protected void onRequestError(int responseCode, String errorMessage) {
        // Only a failed status update is shown to the user. Other failures are ignored here, and
        // since checkboxes flip only on success, they keep their old state.
        switch (HttpAction.fromOrdinal(responseCode)) {
            case HTTP_UPDATETAKEOUTSTATUS:
                showErrorDialog(errorMessage);
                break;
        }
    }

    private void showErrorDialog(String errorMessage) {
        try {
            // The error text must be a JSON object; if it is not, the exception is printed and no
            // dialog appears. optString returns an empty string for a missing key, so message is
            // never null.
            JSONObject jsonObject = new JSONObject(errorMessage);
            // The dialog is reused while the message stays the same and rebuilt when it changes.
            String message = jsonObject.optString("message");
            // The same message twice reuses the dialog, while a new message dismisses the old
            // dialog and builds one with the new text.
            if (messageDialog == null || !message.equals(messageDialogContent)) {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                messageDialogContent = message;
                messageDialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                        .setConfirmButton("知道了~", new RefundCheckDialog.ButtonClickListener() {
                            @Override
                            public void onButtonClick(String content) {
                                // This reads the field at click time, which holds this dialog,
                                // because a dialog is dismissed before it is replaced.
                                messageDialog.dismiss();
                            }
                        }).setHeight(60)
                        .setContent(message)
                        .build();
            }
            messageDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only after a successful HTTP_TAKESELF response, with the same flip as the auto accept
     * box.
     */
    private void toggleTakeSelf() {
        takeSelfCheckBox.setChecked(!takeSelfCheckBox.isChecked());
    }

    private void updateTakeSelf(boolean open) {
        SignedRequest signedRequest = new SignedRequest("https://m.seller.example/lbsapi/lbs/saveShopConfig", HttpAction.HTTP_TAKESELF.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        signedRequest.needSign = true;
        try {
            // The body is a JSON object with toShop set to 1 to enable self pickup or 0 to disable
            // it.
            jsonObject.put("toShop", open ? 1 : 0);
            signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(signedRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
