/*
 * Lets the seller verify an order by its code, either typed in or delivered by a scan event, and
 * shows the count of verified orders on the history button. Creating the view binds it and
 * requests page 1 of the verification list; the successful reply sets the history label from its
 * total. Verifying posts the code as JSON. Replies are routed by their HttpAction code, and both
 * success and failure appear in a countdown dialog that is created on first use and then reused.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderResponseModel;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.dialog.CountdownToastDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationFragment extends BaseCommonFragment {
    @Bind(R.id.code_input)
    CommonEditText codeInput;
    @Bind(R.id.verify)
    TextView verify;
    @Bind(R.id.history)
    TextView history;
    @Bind(R.id.scan)
    ImageView scan;

    private CountdownToastDialog messageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_locallive_verification;
        // The cast requires a GroupActivity host; any other activity throws ClassCastException
        // here.
        GroupActivity groupActivity = (GroupActivity) getActivity();
        groupActivity.setupTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Runs on every view creation, so returning to the screen refreshes the count.
        loadRecentHistory();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back, R.id.history, R.id.scan, R.id.verify})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.scan:
                openScanner();
                break;
            case R.id.verify:
                // Empty text stops inside verifyCode with a toast, and no request is sent.
                verifyCode(codeInput.getText().toString());
                break;
            case R.id.history:
                openGroup(VerificationHistoryFragment.class);
                break;
        }
    }

    private void openScanner() {
        openActivity(ScanCodeActivity.class);
    }


    @Override
    public void onEvent(EventMessage msg) {
        switch (EventType.fromOrdinal(msg.getType())) {
            case EVENT_SCAN:
                // TextUtils.isEmpty treats null as empty, so missing scan data shows a red error
                // instead of sending a request; other events go to the superclass.
                if (TextUtils.isEmpty(msg.getData())) {
                    showMessage("核销码有误", "#FF0000");
                } else {
                    verifyCode(msg.getData());
                }
                break;
            default:
                super.onEvent(msg);
        }
    }

    /**
     * A null or empty code shows a toast and sends nothing. Otherwise the body {"costCode": code}
     * is posted, tagged HTTP_CHECK_CODE so its reply is routed back by that code. A JSONException
     * is only printed, and then no request is sent.
     */
    private void verifyCode(String code) {
        if (TextUtils.isEmpty(code)) {
            showToast("请输入核销码");
            return;
        }
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/useOrder", HttpAction.HTTP_CHECK_CODE.getCode(), RequestMethod.POST);
        JSONObject obj = new JSONObject();
        try {
            obj.put("costCode", code);
            request.setDefineRequestBodyForJson(obj.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadRecentHistory() {
        // Tagged HTTP_REFRESH and asks for page 1; only the reply's total is used.
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/getOrdersByCost", HttpAction.HTTP_REFRESH.getCode());
        request.add("pageNum", 1);
        sendRequest(request);
    }

    private void showMessage(String msg, String color) {
        // Created on first use and reused for every later message.
        if (messageDialog == null)
            messageDialog = new CountdownToastDialog(getContext());
        messageDialog.show(msg, color);
    }


    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_CHECK_CODE:
                showMessage("核销成功", "#3e93d9");
                break;
            case HTTP_REFRESH:
                showHistory(response);
                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }

    private void showHistory(String response) {
        LocalLiveOrderResponseModel responseModel = JsonParser.fromJson(response, LocalLiveOrderResponseModel.class);
        // The total is widened to double and formatted by formatWanAmount, then placed in
        // full-width parentheses after the label text.
        history.setText("核销记录 （" + AppUtils.formatWanAmount((double) responseModel.getTotal()) + "）");
    }

    @Override
    protected void onRequestError(int what, String response) {
        // Base error handling runs first. For a failed code check, the server's "message" field is
        // shown in red, and an empty or unparseable body falls back to a generic failure text.
        super.onRequestError(what, response);
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_CHECK_CODE:
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        showMessage(object.optString("message"), "#FF0000");
                    } catch (Exception e) {
                        showMessage("核销失败", "#FF0000");
                    }
                } else {
                    showMessage("核销失败", "#FF0000");
                }
                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }
}
