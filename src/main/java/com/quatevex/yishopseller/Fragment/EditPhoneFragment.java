/*
 * Lets the shop edit its service phone number. onCreateView inflates through the parent and binds
 * the views, then onActivityCreated fills the field from the "phone" argument. The save button
 * checks the text and posts it as JSON in a SignedRequest. Any successful reply shows a toast,
 * posts a shop-config refresh event on the default EventBus and closes the activity.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneFragment extends BaseCommonFragment {


    @Bind(R.id.edtPhone)
    CommonEditText edtPhone;
    @Bind(R.id.btnSave)
    Button          btnSave;

    private String phone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_edit_phone;
        getActivity().setTitle("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so edtPhone is already bound when the argument is written into
        // it. Without arguments the field keeps its layout text.
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString("phone");
            edtPhone.setText(phone);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView once the view is torn down.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btnSave)
    public void onViewClicked() {
        savePhone();
    }

    @Override
    protected void onRequestSucceed(int code, String result) {
        // The code is not checked, so every successful reply on this fragment takes this path.
        super.onRequestSucceed(code, result);

        showToast("");
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SHOP_CONFIG.getCode()));
        getActivity().finish();
    }

    private void savePhone() {

        this.phone = edtPhone.getText().toString();

        // Empty text, and text that AppUtils.isValidPhone rejects, each end with a toast. Only a
        // number that passes both checks is sent.
        if (TextUtils.isEmpty(phone)) {
            showToast("");
        } else 
          if ( !AppUtils.isValidPhone(phone)) {
            showToast("");
        }else {
            HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateShop", HttpAction.HTTP_UPDATE_SHOPINFO.getCode(), RequestMethod.POST);

            JSONObject jsonObject = new JSONObject();

            try {
                // The body is {"serviceTel": phone}. A JSONException is only printed, and the
                // request is then never added.
                jsonObject.put("serviceTel", phone);
                request.setDefineRequestBodyForJson(jsonObject.toString());
                addRequest(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
