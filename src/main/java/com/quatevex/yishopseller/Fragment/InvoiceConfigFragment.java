/*
 * Lets a shop turn invoicing on or off and save the invoice type. The starting state comes from a
 * parcelable in the fragment arguments and is applied once the activity is created. Clicks only
 * send signed POST requests, and the screen changes in onRequestSucceed after the server answers.
 * A status success flips the checkbox and shows or hides the type section; a type success shows a
 * toast, closes the activity and posts a refresh event. Views are bound in onCreateView and
 * unbound in onDestroyView, so the view fields are usable only between those two calls.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.TakeoutConfigResponse;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

public class InvoiceConfigFragment extends BaseCommonFragment{

    @Bind(R.id.invoiceStatusCheckBox)
    CheckBox invoiceStatusCheckBox;
    @Bind(R.id.invoiceStatusLayout)
    RelativeLayout invoiceStatusLayout;
    @Bind(R.id.saveInvoiceConfig)
    Button saveInvoiceConfig;
    @Bind(R.id.invoiceConfig)
    LinearLayout invoiceConfig;
    @Bind(R.id.normalType)
    CheckBox normalType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in onCreate, which runs before onCreateView inflates the root view.
        this.layoutId = R.layout.fragment_invoice_config;
        this.getActivity().setTitle("发票信息");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because it writes to the checkboxes and section that
        // onCreateView has already bound.
        initInvoiceConfig();

    }

    /**
     * If the arguments or takeoutConfig are missing, the layout defaults stay as they are. Only
     * true values are applied: a false status does not hide the section, and a type other than 1
     * does not uncheck normalType.
     */
    private void initInvoiceConfig() {
        Bundle bundle = getArguments();
        if(bundle != null){
            TakeoutConfigResponse takeoutConfig = bundle.getParcelable("takeoutConfig");
            if(takeoutConfig != null){
                invoiceStatusCheckBox.setChecked(takeoutConfig.isInvoiceStatus());
                if(takeoutConfig.isInvoiceStatus()){
                    invoiceConfig.setVisibility(View.VISIBLE);

                }
                if(takeoutConfig.getInvoiceType() == 1){
                    normalType.setChecked(true);
                }
            }
        }
    }

    /**
     * Called only after the server accepted a status change. The checkbox is inverted rather than
     * set, which matches the inverted value that saveInvoiceStatus sent, so the box ends up
     * showing the saved state.
     */
    private void toggleInvoiceStatus(){
        invoiceStatusCheckBox.setChecked(!invoiceStatusCheckBox.isChecked());
        if(invoiceStatusCheckBox.isChecked()){
            invoiceConfig.setVisibility(View.VISIBLE);
        }else{
            invoiceConfig.setVisibility(View.GONE);
        }
        // Other listeners use this event to reload the takeout configuration with the new status.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    protected void onRequestSucceed(int id, String json) {
        super.onRequestSucceed(id, json);
        // id is the request code given to SignedRequest, mapped back to its HttpAction so each
        // response reaches its own branch.
        switch (HttpAction.fromOrdinal(id)){
            case HTTP_UPDATEINVOICESTATUS:
                toggleInvoiceStatus();
                break;
            case HTTP_UPDATEINVOICETYPE:
                Toast.makeText(getContext(),"保存成功",Toast.LENGTH_SHORT).show();
                // The refresh event is posted after finish is requested, so the screen that
                // reloads is whichever one receives the event.
                getActivity().finish();
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));
                break;
        }
    }

    /**
     * Sends the wanted status as 1 (on) or 0 (off) without touching the checkbox, which flips only
     * on success. An exception while building or sending is printed and dropped, and the checkbox
     * keeps its old state.
     */
    private void saveInvoiceStatus(boolean invoiceStatus){
        SignedRequest request = new SignedRequest("https://m.seller.example/lbsapi/lbs/saveShopConfig", HttpAction.HTTP_UPDATEINVOICESTATUS.getCode(), RequestMethod.POST);
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("invoiceStatus",invoiceStatus?1:0);
            request.signed = true;
            request.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void saveInvoiceType(){
        // Type 1 is the only type offered here, so saving needs normalType checked. Otherwise a
        // toast asks for a type and no request is sent.
        if(!normalType.isChecked()){
            Toast.makeText(getContext(),"请选择发票类型",Toast.LENGTH_LONG).show();
            return;
        }
        SignedRequest request = new SignedRequest("https://m.seller.example/lbsapi/lbs/saveShopConfig", HttpAction.HTTP_UPDATEINVOICETYPE.getCode(), RequestMethod.POST);
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("invoiceType",1);//普通发票
            request.signed = true;
            request.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @OnClick({R.id.invoiceStatusLayout, R.id.saveInvoiceConfig})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invoiceStatusLayout:
                // Sends the opposite of the current state, for example a checked box sends 0,
                // which turns invoicing off.
                saveInvoiceStatus(!invoiceStatusCheckBox.isChecked());

                break;
            case R.id.saveInvoiceConfig:
                saveInvoiceType();
                break;
        }
    }
}
