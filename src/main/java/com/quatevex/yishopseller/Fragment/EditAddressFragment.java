/*
 * Edits the consignee of a delivery: contact name, phone, region and detailed address.
 * onCreateView fills the form from the hosting activity's intent extras. Tapping the region label
 * opens RegionActivity for a result, and confirming checks the phone length and posts the form.
 * The code picked in onActivityResult is kept in regionCode and sent with the form, while the
 * label shows the region text. On a successful reply the edited values go back as the activity
 * result and the activity closes.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Activity.RegionActivity;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.Fragment.RegionFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.RequestCode;
import com.yolanda.nohttp.RequestMethod;

public class EditAddressFragment extends CommonFragment {
    @Bind(R.id.fragment_edit_address_shipping_address_valueTextView)
    TextView                mAddressValueTextView;
    @Bind(R.id.fragment_edit_address_detailed_address_valueEditView)
    EditText                mDetailAddressValueTextView;
    @Bind(R.id.fragment_edit_address_confirmTextView)
    TextView                mConfigTextView;
    @Bind(R.id.fragment_edit_address_contacts_valueEditView)
    EditText                mContactsValueEditText;
    @Bind(R.id.fragment_edit_address_contact_number_valueEditView)
    EditText                mContactNumberValueEditText;

    /**
     * regionCode is what gets posted. regionName only seeds the label and is not updated when a
     * new region is picked.
     */
    private String          regionName;
    private String          regionCode;
    private String          deliveryName;
    private String          deliveryPhone;
    private String          deliveryAddress;
    private String          deliveryId;
    /**
     * Compared with equals in onClick, so this extra must be present when confirm is tapped.
     */
    private String          editAddressType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_edit_address;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Values come from the activity's intent, not from fragment arguments. Any missing extra
        // is null, and setText then leaves that field empty.
        Intent intent = getActivity().getIntent();
        this.regionCode = intent.getStringExtra(ExtraKey.KEY_REGION_CODE.getKey());
        this.regionName = intent.getStringExtra(ExtraKey.KEY_REGION_NAME.getKey());
        this.deliveryName = intent.getStringExtra(ExtraKey.KEY_DELIVERY_NAME.getKey());
        this.deliveryPhone = intent.getStringExtra(ExtraKey.KEY_DELIVERY_PHONE.getKey());
        this.deliveryAddress = intent.getStringExtra(ExtraKey.KEY_DELIVERY_ADDRESS.getKey());
        this.deliveryId = intent.getStringExtra(ExtraKey.KEY_DELIVERY_ID.getKey());
        this.editAddressType = intent.getStringExtra(ExtraKey.KEY_EDIT_ADDRESS_TYPE.getKey());

        mContactsValueEditText.setText(deliveryName);
        mContactNumberValueEditText.setText(deliveryPhone);
        mAddressValueTextView.setText(regionName);
        mDetailAddressValueTextView.setText(deliveryAddress);

        mAddressValueTextView.setOnClickListener(this);
        mConfigTextView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_edit_address_shipping_address_valueTextView:
                openRegionPicker();
                break;
            case R.id.fragment_edit_address_confirmTextView:
                // Accepts 7 to 11 characters inclusive: 6 is rejected, 7 and 11 pass, 12 is
                // rejected. Only the length is checked, not the characters. A rejection shows a
                // toast and sends nothing.
                if ( mContactNumberValueEditText.getText().length()< 7 || mContactNumberValueEditText.getText().length()> 11) {
                    ButtonUtils.ToastUtil.show(getActivity(), "");
                    return;
                }

                HttpRequest request = new HttpRequest("http://seller.example/trade/delivery/edit-order", HttpAction.HTTP_PUSH_CONSIGNEE.getCode(), RequestMethod.POST);
                // The form fields go under OrderModel[...] keys, and String.valueOf turns each
                // Editable into its current text.
                request.add("OrderModel[address]", String.valueOf(mDetailAddressValueTextView.getText()));
                request.add("OrderModel[consignee]", String.valueOf(mContactsValueEditText.getText()));
                request.add("OrderModel[region_code]", regionCode);
                request.add("OrderModel[tel]", String.valueOf(mContactNumberValueEditText.getText()));
                request.add("type", "address");

                if (editAddressType.equals("order_to_delivery")) {
                    request.add("", deliveryId);
                } else {
                    request.add("", deliveryId);
                }
                // onRequestSucceed later matches the action code given above to recognise this
                // reply.
                addRequest(request);
                break;
            default:
                // Clicks on any other view go to CommonFragment's handler.
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int code, String result) {
        // Turns the numeric code back into its HttpAction so the switch can pick this screen's
        // reply; other actions go to the parent.
        HttpAction httpAction = HttpAction.fromOrdinal(code);
        switch (httpAction) {
            case HTTP_PUSH_CONSIGNEE:
                ResponseCommonModel commonModel = JsonParser.fromJson(result, ResponseCommonModel.class);
                ButtonUtils.ToastUtil.show(getActivity(), commonModel.message);

                Intent intent = new Intent();
                // Sends back the values as they are shown, including the label text rather than
                // regionName, plus regionCode. String.valueOf turns a null code into the text
                // "null".
                intent.putExtra(ExtraKey.KEY_EDIT_NAME.getKey(), String.valueOf(mContactsValueEditText.getText()));
                intent.putExtra(ExtraKey.KEY_EDIT_ADDRESS.getKey(), String.valueOf(mDetailAddressValueTextView.getText()));
                intent.putExtra(ExtraKey.KEY_EDIT_PHONE.getKey(), String.valueOf(mContactNumberValueEditText.getText()));
                intent.putExtra(ExtraKey.KEY_EDIT_REGION_NAME.getKey(), String.valueOf(mAddressValueTextView.getText()));
                intent.putExtra(ExtraKey.KEY_EDIT_REGION_CODE.getKey(), String.valueOf(regionCode));

                // The result is set before finishing so it goes out with the closing activity.
                setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

                break;
            default:
                super.onRequestSucceed(code, result);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The region is taken from any non-null data, whatever resultCode is. With null data the
        // previous region stays.
        RequestCode requestCodeEnum = RequestCode.fromOrdinal(requestCode);
        switch (requestCodeEnum) {
            case REQUEST_CODE_REGION_CODE:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    RegionFragment regionFragment = new RegionFragment();
                    String region_list = bundle.getString("REGION_FRAGMENT_KEY_REGION_LIST");
                    regionFragment = new RegionFragment();
                    // The new code replaces the one posted on confirm, and the list text becomes
                    // the visible label.
                    regionCode = bundle.getString("REGION_FRAGMENT_KEY_REGION_CODE");
                    mAddressValueTextView.setText(region_list);
                }
                break;
            default:
                break;
        }
        // super runs after the switch for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openRegionPicker() {
        Intent intent = new Intent(getContext(), RegionActivity.class);
        RegionFragment regionFragment = new RegionFragment();
        // Passes the current code and the region-list endpoint to the picker. Its answer comes
        // back to onActivityResult under REQUEST_CODE_REGION_CODE.
        intent.putExtra("REGION_FRAGMENT_KEY_REGION_CODE", regionCode);
        regionFragment = new RegionFragment();
        intent.putExtra("REGION_FRAGMENT_KEY_API", "http://seller.example/site/region-list");
        startActivityForResult(intent, RequestCode.REQUEST_CODE_REGION_CODE.getCode());
    }
}
