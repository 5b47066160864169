/*
 * Shows one order's details. The order passed in the arguments under "order" is displayed at once,
 * then its orderId is sent to fetch the full order, whose reply replaces the model and is
 * displayed again. Views are bound in onCreateView, which runs before onActivityCreated, so
 * bindOrderInfo can write to them on the first pass.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 订单明细
 */
public class QrcodePayOrderDetailFragment extends BaseCommonFragment {
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.order_paymoney)
    TextView orderPaymoney;
    @Bind(R.id.order_username)
    TextView orderUsername;
    @Bind(R.id.order_paytype)
    TextView orderPaytype;
    @Bind(R.id.order_payttime)
    TextView orderPayttime;
    @Bind(R.id.order_paycode)
    TextView orderPaycode;
    @Bind(R.id.userIcon)
    CircleImageView userIcon;
    private LocalLiveOrderModel localLiveOrderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_locallive_payed_detail;
        getActivity().setTitle("订单详情");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is shown and no request is sent.
        if (bundle != null) {
            localLiveOrderModel = (LocalLiveOrderModel) bundle.getSerializable("order");
            bindOrderInfo();
            requestOrderInfo();
        }
    }

    @Override
    protected void onRequestSucceed(int requestCode, String result) {
        switch (HttpAction.fromOrdinal(requestCode)) {
            case HTTP_REFRESH:
                try {
                    // Only the HTTP_REFRESH reply is handled. A parse exception is swallowed and
                    // the earlier display stays, while a null parse result replaces the model and
                    // makes bindOrderInfo skip its updates.
                    localLiveOrderModel = JsonParser.fromJson(result, LocalLiveOrderModel.class);
                    bindOrderInfo();
                } catch (Exception e) {
                }

                break;
        }
    }

    // loads the full order info
    private void requestOrderInfo() {
        String orderId = localLiveOrderModel.getOrderId();
        HttpRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/order/getOrderInfo", HttpAction.HTTP_REFRESH.getCode());
        request.add("orderId", orderId);
        sendRequest(request);
    }

    private void bindOrderInfo() {
        if (localLiveOrderModel != null) {
            orderCode.setText(localLiveOrderModel.getOrderCode());
            // The avatar is loaded only when a head image path is present, after it is turned into
            // an absolute URL; otherwise the icon keeps whatever it showed before.
            if (!TextUtils.isEmpty(localLiveOrderModel.getHeadimg())) {
                ImageLoader.display(AppUtils.toAbsoluteUrl(localLiveOrderModel.getHeadimg()), userIcon);
            }
            orderPaymoney.setText("￥"+localLiveOrderModel.getPayAmount());
            String userName = localLiveOrderModel.getUserName();
            StringBuffer stringBuffer  = new StringBuffer();
            // Masks the user name to its first two and last two characters around four asterisks:
            // "abcdefg" becomes "ab****fg", and "abc" becomes "ab****bc" because the ends overlap.
            // Names of two characters or fewer, or empty names, show as empty text.
            if(!TextUtils.isEmpty(userName)&&userName.length()>2){
                stringBuffer.append(userName.substring(0, 2)).append("****")
                        .append(userName.substring(userName.length() - 2, userName.length()));
            }
            orderUsername.setText(stringBuffer.toString());
            orderPaytype.setText(localLiveOrderModel.getPayMentMsg());
            orderPayttime.setText(localLiveOrderModel.getPayTime());
            orderPaycode.setText(localLiveOrderModel.getPayCode());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here and unbinding in onDestroyView tie the field references to the lifetime of
        // this view.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
