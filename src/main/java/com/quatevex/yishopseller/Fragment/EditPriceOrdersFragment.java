/*
 * Lets a seller change the per-item prices and the shipping fee of one order, then submit the
 * change. onCreateView requests the order detail using the order id from the activity's intent,
 * and the response fills the adapter with each goods row followed by the order-info row. Text
 * edits come back through onTextChanged, which writes prices into goodsList and the fee into
 * shippingFee. Clicks come through onClick, which flips a row's +/- sign. goodsList, orderInfo and
 * the adapter's items hold the same objects, so the values that are redrawn are the ones the
 * confirm click submits.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.adapter.TextWatcherAdapter;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.OrderEditPriceAdapter;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.List;

public class EditPriceOrdersFragment extends CommonFragment
        implements
        TextWatcherAdapter.TextChangeListener
{
    @Bind(R.id.fragment_edit_price_orders_goodsRecyclerView)
    CommonRecyclerView mEditPriceOrdersGoodsRecyclerView;
    @Bind(R.id.fragment_edit_price_orders_config_editTextView)
    TextView mEditPriceOrdersConfigEditTextView;

    private OrderEditPriceAdapter goodsAdapter;
    private String orderId;
    /**
     * Last text from the shipping field, trimmed; it stays null until that field changes and is
     * sent as is.
     */
    private String shippingFee;
    private HttpRequest orderRequest;

    public ModelOrderDetail orderDetail;
    public List<GoodsInfoModel> goodsList;
    public OrderInfoModel orderInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_edit_price_orders;
        goodsAdapter = new OrderEditPriceAdapter();
        // The adapter's rows report clicks and text edits back to this fragment.
        goodsAdapter.clickListener = this;
        goodsAdapter.textWatcherListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mEditPriceOrdersConfigEditTextView.setOnClickListener(this);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext()); // 布局管理器
        mEditPriceOrdersGoodsRecyclerView.setLayoutManager(linearLayoutManager); // 设置管理器
        mEditPriceOrdersGoodsRecyclerView.setAdapter(goodsAdapter);
        orderId = getActivity().getIntent().getStringExtra(ExtraKey.KEY_ORDER_ID.getKey());

        orderRequest = new HttpRequest("http://seller.mall.example/trade/order/info", HttpAction.HTTP_ORDER_DETAIL.getCode(), RequestMethod.GET);
        orderRequest.add("id", orderId);
        sendRequest(orderRequest);
        return view;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fragment_edit_price_orders_config_editTextView:
                HashMap<String, String> priceMap = new HashMap<>();
                // Until the order detail has loaded there is nothing to send, so the click does
                // nothing.
                if (goodsList == null) {
                    break;
                }

                // Keyed by record_id, so two rows sharing an id keep only the later row's price. A
                // row never edited sends the edit_price it was loaded with.
                for (int i=0; i<goodsList.size(); i++) {
                    GoodsInfoModel goods = goodsList.get(i);
                    priceMap.put(goods.record_id, goods.edit_price);
                }
                String changeAmount = "";
                // If serialising fails, the trace is printed and change_amount is sent as an empty
                // string.
                try {
                    changeAmount = JsonParser.toJson(priceMap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                HttpRequest request=new HttpRequest("http://seller.mall.example/trade/order/edit", HttpAction.HTTP_EDIT_ORDER.getCode(), RequestMethod.POST);
                request.add("order_id", orderId);
                request.add("change_amount", changeAmount);
                request.add("shipping_fee", shippingFee);
                sendRequest(request);

                Logger2.logWithTag("info", changeAmount);
                break;
            default:
                // Row-level clicks: AppUtils supplies the clicked view's type and row position.
                ViewType viewType = AppUtils.getViewStatus(view);
                int pos = AppUtils.getViewPosition(view);
                switch (viewType) {
                    case VIEW_TYPE_EDIT_PRICE:
                        GoodsInfoModel model = goodsList.get(pos);
                        // "-" becomes "+", and any other sign, including "+", becomes "-".
                        if (model.type.equals("-")) {
                            model.type = "+";
                        } else {
                            model.type = "-";
                        }

                        goodsAdapter.notifyItemChanged(pos);
                        break;
                    case VIEW_TYPE_SHIPPING_TYPE:
                        OrderInfoModel info = orderInfo;
                        // Switching the fee to "+" copies the current shippingFee into
                        // shipping_fee_input; switching to "-" leaves that input alone. Every row
                        // is then redrawn.
                        if (info.fee_type.equals("-")) {
                            info.fee_type = "+";
                            info.shipping_fee_input = shippingFee;
                        } else {
                            info.fee_type = "-";
                        }

                        goodsAdapter.notifyDataSetChanged();
                        break;
                    default:
                        super.onClick(view);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResponse(int what, String response)
    {
        switch (HttpAction.fromOrdinal(what))
        {
            case HTTP_ORDER_DETAIL:
                orderDetail = JsonParser.fromJson(response, ModelOrderDetail.class);
                orderInfo = orderDetail.data.order_info;
                goodsList = orderDetail.data.order_info.goods_list;

                // Goods rows come first and orderInfo is appended as the final row.
                goodsAdapter.items.addAll(goodsList);
                goodsAdapter.items.add(orderInfo);
                goodsAdapter.notifyDataSetChanged();
                break;
            case HTTP_EDIT_ORDER:
                ResponseCommonModel result = JsonParser.fromJson(response, ResponseCommonModel.class);
                // Every code other than 403 counts as success: the message is shown, RESULT_OK is
                // set and order list and detail refreshes are posted. The page closes in both
                // cases.
                if (result.code != 403) {
                    ButtonUtils.ToastUtil.show(getActivity(), result.message);
                    setResult(Activity.RESULT_OK);
                    EventBusHelper.postRefreshOrderList();
                    EventBusHelper.postRefreshOrderDetail();
                } else {
                    ButtonUtils.ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.nullPowerHint));
                }
                finishPage();
                break;
            default:
                super.onResponse(what, response);
                break;
        }
    }

    @Override
    public void onTextChanged(EditText view, String text)
    {
        int pos = AppUtils.getViewPosition(view);
        ViewType viewType = AppUtils.getViewStatus(view);
        switch (viewType) {
            case VIEW_TYPE_EDIT_PRICE:
                // A cleared price field stores "0.00" rather than an empty string, so a cleared
                // row still sends a price.
                if (AppUtils.isEmptyText(view.getText().toString())) {
                    (goodsList.get(pos)).edit_price = "0.00";
                } else {
                    (goodsList.get(pos)).edit_price = view.getText().toString().trim();
                }
                break;
            case VIEW_TYPE_EDIT_SHIPPING:
                // The fee is kept as trimmed text and only sent when confirm is clicked.
                shippingFee = view.getText().toString().trim();
                break;
        }
    }
}
