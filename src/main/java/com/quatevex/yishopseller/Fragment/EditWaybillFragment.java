/*
 * Lets the seller set the logistics company and tracking number for an order and posts them to the
 * server. onCreateView fills the form from the host activity's intent and requests the company
 * list. onRequestSucceed loads that list into a shared adapter and marks the current company.
 * Tapping the company row opens a dialog on that adapter: row taps record shippingName and
 * shippingCode at once, while the dialog's confirm only copies the name to the label. The confirm
 * text posts the tracking number with shippingCode, and the post's reply finishes the fragment
 * with RESULT_OK, refreshing the order list first when its code is 0.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.ChoiceLogisticsAdapter;
import com.quatevex.yishopseller.ResponseModel.ChoiceLogistics.Model;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.LogisticsServiceOtherModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

/*编辑运单*/
public class EditWaybillFragment extends CommonFragment {
    /**
     * Rebuilt on every showLogisticsDialog call; the button listeners act on the latest one.
     */
    public AlertDialog logisticsDialog;
    /**
     * Created once in onCreate and reused by every dialog, so choice marks survive between
     * openings.
     */
    public ChoiceLogisticsAdapter logisticsAdapter;
    /**
     * Last parsed company-list reply.
     */
    public Model logisticsModel;
    public String shippingName;

    @Bind(R.id.fragment_edit_waybill_logistics_companyRelativeLayout)
    RelativeLayout mLogisticsCompanyRelativeLayout;

    //选择物流公司
    @Bind(R.id.fragment_edit_waybill_logisitcs_company_valueTextView)
    TextView mChoiceLogisticsTextView;

    //确认按钮
    @Bind(R.id.fragment_edit_waybill_confirmTextView)
    TextView mConfirmTextView;

    //输入物流单号
    @Bind(R.id.fragment_edit_waybill_logisitcs_numEditView)
    EditText mLogisticsNumEditText;


    private String orderId;
    /**
     * Starts empty, so until the list arrives or a row is tapped, a post carries an empty
     * shipping_code.
     */
    public String shippingCode = "";
    private String logisticsName;//当前物流公司名字
    /**
     * Index of the list entry whose name matches logisticsName. It stays 0 when none matches,
     * which selects the first entry.
     */
    private int choicePosition;//当前物流公司的position

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_edit_waybill;
        logisticsAdapter = new ChoiceLogisticsAdapter();
        // Row clicks in the adapter are delivered to this fragment's onClick, where its default
        // branch handles them.
        logisticsAdapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mConfirmTextView.setOnClickListener(this);
        mLogisticsCompanyRelativeLayout.setOnClickListener(this);
        // Order id, current company and tracking number come from the activity's intent, not the
        // fragment arguments.
        Intent intent = getActivity().getIntent();
        orderId = intent.getStringExtra(ExtraKey.KEY_ORDER_ID.getKey());
        logisticsName = intent.getStringExtra(ExtraKey.KEY_LOGISTICS_NAME.getKey());
        mChoiceLogisticsTextView.setText(logisticsName);
        mLogisticsNumEditText.setText(intent.getStringExtra(ExtraKey.KEY_LOGISTICS_NUM.getKey()));
        if (mChoiceLogisticsTextView.getText().equals("") || mChoiceLogisticsTextView.getText().equals("")) {
            mLogisticsNumEditText.setHint("");
        } else {
            mLogisticsNumEditText.setHint("");
        }
        // Asks for the company list for this order; the reply is handled in the HTTP_GET_LOGISTICS
        // case of onRequestSucceed.
        HttpRequest request = new HttpRequest("http://mall.example/trade/delivery/edit-order", HttpAction.HTTP_GET_LOGISTICS.getCode());
        request.add("from", "list");
        request.add("type", "delivery");
        request.add("", orderId);
        addRequest(request);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_edit_waybill_logistics_companyRelativeLayout:
                showLogisticsDialog();
                return;
            case R.id.fragment_edit_waybill_confirmTextView:
                HttpRequest request = new HttpRequest("http://mall.example/trade/delivery/edit-order", HttpAction.HTTP_PUBLISH_CHOICE_LOGISTICS.getCode(), RequestMethod.POST);
                request.add("express_sn", mLogisticsNumEditText.getText() + "");
                request.add("type", "delivery");
                request.add("", orderId);
                request.add("shipping_code", shippingCode);
                request.add("express_sn", mLogisticsNumEditText.getText() + "");
                // The post is held back with a toast only when the tracking number is empty while
                // a company code is set. Every other combination is sent.
                if (String.valueOf(mLogisticsNumEditText.getText()).equals("") && !shippingCode.equals("")) {
                    ButtonUtils.ToastUtil.show(getActivity(), "");
                } else {
                    addRequest(request);
                }
                return;
            default:
                // Other views are told apart by the view type and position AppUtils reads from
                // them; company rows carry VIEW_TYPE_CHOICE_LOGISTICS.
                ViewType viewType = AppUtils.getViewStatus(view);
                int position = AppUtils.getViewPosition(view);
                switch (viewType) {
                    case VIEW_TYPE_CHOICE_LOGISTICS://选择物流
                        // Afterwards exactly one row is marked 1, and shippingName and
                        // shippingCode change at once. So cancelling the dialog afterwards still
                        // keeps the tapped company for the post, though the label is not updated.
                        for (LogisticsServiceOtherModel model : logisticsAdapter.items) {
                            model.mChoice = "0";
                        }
                        logisticsAdapter.items.get(position).mChoice = "1";
                        shippingName = logisticsAdapter.items.get(position).shipping_name;
                        shippingCode = logisticsAdapter.items.get(position).shipping_code;
                        logisticsAdapter.notifyDataSetChanged();
                        return;
                    default:
                        super.onClick(view);
                        return;
                }
        }
    }

    @Override
    protected void onRequestSucceed(int requestCode, String result) {
        switch (HttpAction.fromOrdinal(requestCode)) {
            case HTTP_GET_LOGISTICS:
                logisticsModel = JsonParser.fromJson(result, Model.class);
                if (logisticsModel.code == 403) {
                    ButtonUtils.ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.nullPowerHint));
                    getActivity().finish();
                    return;
                }
                // The first company is the default. The loop then replaces shippingCode with the
                // entry whose name matches the current company, and the last match wins. For
                // example, with entries A, B, C and current name B, shippingCode becomes B's code
                // and choicePosition becomes 1, while shippingName stays A's name.
                int size = logisticsModel.data.shipping_list.size();
                if (size > 0) {
                    shippingName = logisticsModel.data.shipping_list.get(0).shipping_name;
                    shippingCode = logisticsModel.data.shipping_list.get(0).shipping_code;
                }
                for (int i = 0; i < size; i++) {
                    if (logisticsModel.data.shipping_list.get(i).shipping_name.equals(logisticsName)) {
                        shippingCode = logisticsModel.data.shipping_list.get(i).shipping_code;
                        choicePosition = i;
                    }
                }
                logisticsAdapter.items.addAll(logisticsModel.data.shipping_list);
                if (size > 0) {
                    // Marks the matched entry, or the first one, so the dialog opens with it
                    // checked.
                    logisticsAdapter.items.get(choicePosition).mChoice = "1";
                }
                break;
            case HTTP_PUBLISH_CHOICE_LOGISTICS:
                ResponseCommonModel commonModel = JsonParser.fromJson(result, ResponseCommonModel.class);
                if (commonModel.code == 0) {//更新订单列表
                    EventBusHelper.postRefreshOrderList();
                } else {
                    ButtonUtils.ToastUtil.show(getActivity(), commonModel.message);
                }
                // The result and finish happen whether or not the server code is 0; a non-zero
                // code only adds a toast with its message.
                setResultCode(AppCompatActivity.RESULT_OK);
                onFragmentFinish();
                break;
            default:
                super.onRequestSucceed(requestCode, result);
                break;
        }
    }

    public void showLogisticsDialog() {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take input-method focus. The
        // transparent background leaves only the custom layout visible.
        logisticsDialog = new AlertDialog.Builder(getActivity()).create();
        logisticsDialog.show();
        logisticsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        logisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = logisticsDialog.getWindow();
        window.setContentView(R.layout.dialog_choice_logistics);
        CommonRecyclerView choiceLogisticsRecycleView = (CommonRecyclerView) window.findViewById(R.id.dialog_choice_logisticsRecyclerView);
        TextView title = (TextView) window.findViewById(R.id.dialog_titleTextView);
        title.setText("请选择物流公司");
        choiceLogisticsRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        choiceLogisticsRecycleView.setAdapter(logisticsAdapter);
        // Refreshes rows so marks set by earlier taps or by the list reply are shown.
        logisticsAdapter.notifyDataSetChanged();

        TextView cancelTextView = (TextView) window.findViewById(R.id.dialog_bonus_cancleTextView);
        TextView btnConfirm = (TextView) window.findViewById(R.id.dialog_confirmTextView);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the last tapped (or default) company name into the label; shippingCode
                // was already set by the row tap.
                mChoiceLogisticsTextView.setText(shippingName);
                logisticsDialog.dismiss();
                if (shippingName.equals("") || shippingName.equals("")) {
                    mLogisticsNumEditText.setHint("");
                } else {
                    mLogisticsNumEditText.setHint("");
                }
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; choices made by row taps are kept.
                logisticsDialog.dismiss();
            }
        });

    }

}
