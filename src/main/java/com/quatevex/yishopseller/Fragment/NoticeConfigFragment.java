/*
 * Edits the shop notice. The editor is pre-filled from a TakeoutConfigResponse passed in the
 * fragment arguments. Pressing save sends the text as JSON in a signed POST. When the server
 * reports success for that action, the screen shows a toast, posts an EVENT_REFRESH_TAKEOUTCONFIG
 * message on the default EventBus and finishes its activity.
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

public class NoticeConfigFragment extends BaseCommonFragment {


    @Bind(R.id.tvNotice)
    CommonEditText tvNotice;
    @Bind(R.id.saveNotice)
    Button saveNotice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId= R.layout.fragment_notice_config;
        getActivity().setTitle("公告");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view is created gives tvNotice and saveNotice their views, which
        // initFromArguments needs on the next line.
        ButterKnife.bind(this,view);
        initFromArguments();
        return view;
    }

    private void initFromArguments() {
        Bundle bundle = getArguments();
        // Missing arguments, a missing "takeoutConfig" entry or an empty notice all leave the
        // editor as the layout defines it.
        if (bundle != null) {
            TakeoutConfigResponse takeoutConfigResponse= bundle.getParcelable("takeoutConfig");
            if (takeoutConfigResponse != null) {
                String takeoutName= takeoutConfigResponse.getNotice();
                if(!TextUtils.isEmpty(takeoutName)){
                    tvNotice.setText(takeoutName);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that ButterKnife.bind set in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onRequestSucceed(int httpAction, String responseData) {
        HttpAction action = HttpAction.fromOrdinal(httpAction);
        switch (action) {
            // Only the save action is handled here. The toast reports that the save succeeded, and
            // finishing the activity returns the user to the previous screen.
            case HTTP_SAVESHOPCONFIG:
                Toast.makeText(getContext(),"保存成功",Toast.LENGTH_SHORT).show();
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));
                getActivity().finish();

                break;
            default:
                break;
        }
    }

    private static final String REQUEST_URL = "https://m.seller.example/lbsapi/lbs/saveShopConfig";

    @OnClick(R.id.saveNotice)
    public void onViewClicked() {
        // Empty text is refused with a toast asking for a shop notice, and no request is sent.
        // Otherwise the body is a JSON object with the single key "notice", for example
        // {"notice":"Open 9-18"}.
        String takeoutName = tvNotice.getText().toString();
        if(TextUtils.isEmpty(takeoutName)){
            Toast.makeText(getContext(),"请输入店铺公告后再保存",Toast.LENGTH_SHORT).show();
            return;
        }
        SignedRequest request = new SignedRequest(REQUEST_URL, HttpAction.HTTP_SAVESHOPCONFIG.getCode(), RequestMethod.POST);
        try {
            JSONObject jsonObject = new JSONObject();
            request.isSigned = true;
            jsonObject.put("notice", takeoutName);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(request);
        } catch (Exception e) {
            // Any exception while building or sending the request is only printed, so the user
            // gets no message.
            e.printStackTrace();
        }
    }
}
