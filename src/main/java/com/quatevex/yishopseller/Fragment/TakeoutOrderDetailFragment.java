/*
 * Loads one takeout order by the ID in its arguments and fills the detail page with it. The
 * request goes out once the view is built, tagged HTTP_REFRESH; onRequestSucceed handles only that
 * tag and passes every other reply to the base class. The status label comes from
 * TakeoutOrderListAdapter.statusText, so list and detail read the same. Missing optional parts get
 * fixed fallbacks: 无 for no remark and 不需要发票 for no invoice title.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.TakeoutOrderDetailGoodsAdapter;
import com.quatevex.yishopseller.Adapter.TakeoutOrderListAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;

/**
 * 外卖订单详情 (argument "orderId"): status, customer, goods with line totals, fees and invoice.
 */
public class TakeoutOrderDetailFragment extends BaseCommonFragment {
    private TextView statusText, userText, remarkText, feesText, amountText, codeText, timeText, invoiceText;
    private TakeoutOrderDetailGoodsAdapter goodsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_takeout_order_detail;
        getActivity().setTitle("订单详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        statusText = (TextView) view.findViewById(R.id.takeout_detail_status);
        userText = (TextView) view.findViewById(R.id.takeout_detail_user);
        remarkText = (TextView) view.findViewById(R.id.takeout_detail_remark);
        feesText = (TextView) view.findViewById(R.id.takeout_detail_fees);
        amountText = (TextView) view.findViewById(R.id.takeout_detail_amount);
        codeText = (TextView) view.findViewById(R.id.takeout_detail_code);
        timeText = (TextView) view.findViewById(R.id.takeout_detail_time);
        invoiceText = (TextView) view.findViewById(R.id.takeout_detail_invoice);
        RecyclerView goodsList = (RecyclerView) view.findViewById(R.id.takeout_detail_goods);
        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new TakeoutOrderDetailGoodsAdapter();
        goodsList.setAdapter(goodsAdapter);

        Bundle bundle = getArguments();
        // Without arguments no request is sent and the page stays empty.
        if (bundle != null) {
            HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/getOrderInfo",
                    HttpAction.HTTP_REFRESH.getCode());
            request.add("orderId", bundle.getString("orderId"));
            addRequest(request);
        }
        return view;
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        if (HttpAction.fromOrdinal(what) != HttpAction.HTTP_REFRESH) {
            super.onRequestSucceed(what, response);
            return;
        }
        LocalLiveOrderModel order = JsonParser.fromJson(response, LocalLiveOrderModel.class);
        // A reply that does not parse leaves the page as it was.
        if (order == null) {
            return;
        }
        statusText.setText(TakeoutOrderListAdapter.statusText(order));
        // Customer name and phone on one line, two spaces apart.
        userText.setText(order.getUserName() + "  " + order.getUserPhone());
        remarkText.setText("备注：" + (TextUtils.isEmpty(order.getRemark()) ? "无" : order.getRemark()));
        // Cleared before refilling, so a second reply replaces the goods instead of adding to
        // them.
        goodsAdapter.goods.clear();
        if (order.getGoodsList() != null) {
            goodsAdapter.goods.addAll(order.getGoodsList());
        }
        // Needed because the goods list was changed directly rather than through adapter methods.
        goodsAdapter.notifyDataSetChanged();
        feesText.setText("包装费：￥" + order.getPackFee() + "  配送费：￥" + order.getShippingFee());
        amountText.setText("实付：￥" + order.getPayAmount());
        codeText.setText("订单号：" + order.getOrderCode());
        timeText.setText("下单时间：" + order.getGmtCreate());
        // With a title, the tax number follows it, or nothing when that is null; e.g. title A with
        // no tax number gives 发票：A followed by a space.
        invoiceText.setText(TextUtils.isEmpty(order.getInvoiceRise()) ? "发票：不需要发票"
                : "发票：" + order.getInvoiceRise() + " " + (order.getInvoiceDutyParagraph() == null ? "" : order.getInvoiceDutyParagraph()));
    }
}
