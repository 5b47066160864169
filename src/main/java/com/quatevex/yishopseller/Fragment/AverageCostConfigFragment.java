/*
 * Edits a shop's average spend per person in its takeout setup. onCreateView binds the views and
 * fills the input from a TakeoutConfigResponse in the arguments. onViewClicked, run from the save
 * button, strips the currency sign and posts the value as JSON in a signed request. A successful
 * save posts a takeout-config refresh event and closes the activity.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.TakeoutConfigResponse;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

/**
 * 外卖配置
 */
public class AverageCostConfigFragment extends BaseCommonFragment {


    @Bind(R.id.tvAverageCost)
    CommonEditText tvAverageCost;
    @Bind(R.id.saveAverageCost)
    Button saveAverageCost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_averagecost_config;
        // The title is set on the hosting activity, so it labels the whole screen.
        getActivity().setTitle("人均消费");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This explicit bind is paired with the ButterKnife.unbind call in onDestroyView.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        Bundle arguments = getArguments();
        if (arguments == null){
            return;
        }
        // The config is read under the key takeoutConfig. Without arguments, a config or a
        // non-empty cost, the field keeps its layout text.
        TakeoutConfigResponse takeoutConfig = arguments.getParcelable("takeoutConfig");
        if(takeoutConfig!=null){
            String averageCost = takeoutConfig.getAverageCost();
            if (!TextUtils.isEmpty(averageCost)){
                // The ￥ prefix is for display only; onViewClicked strips it before sending, so 25
                // is shown as ￥25 and sent as 25.
                tvAverageCost.setText("￥"+averageCost);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onRequestSucceed(int actionCode, String json) {
        switch (HttpAction.fromOrdinal(actionCode)) {
            case HTTP_SAVESHOPCONFIG:
                // Only the save action is handled here. The event tells listeners to reload the
                // takeout config before this screen closes.
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.saveAverageCost)
    public void onViewClicked() {
        // replace removes every ￥, so input that is only the sign counts as empty and is refused
        // below.
        String trim = tvAverageCost.getText().toString().replace("￥", "");
        if(TextUtils.isEmpty(trim)){
            Toast.makeText(getContext(), "请输入人均消费金额后再保存", Toast.LENGTH_SHORT).show();
            return;
        }
        SignedRequest signedRequest = new SignedRequest("https://m.shop.example/lbsapi/lbs/saveShopConfig", HttpAction.HTTP_SAVESHOPCONFIG.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        signedRequest.cacheEnabled = true;
        try {
            jsonObject.put("averageCost", trim);
            // The body is JSON such as {"averageCost":"25"}, where the value stays a string rather
            // than a number.
            signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
            enqueueRequest(signedRequest);
        } catch (Exception e) {
            // If building or queuing the request throws, the error is only printed and no save
            // happens.
            e.printStackTrace();
        }

    }
}
