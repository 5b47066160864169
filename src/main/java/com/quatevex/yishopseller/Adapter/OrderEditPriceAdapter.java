/*
 * Shows an order's goods rows and one totals row so the seller can edit prices. `items` holds
 * `GoodsInfoModel` and `OrderInfoModel` objects. `getItemViewType` maps them to 0 and 1, and both
 * `onCreateViewHolder` and `onBindViewHolder` switch on that code to inflate and fill the matching
 * holder. The editable views and tappable images are tagged through `AppUtils` with a view status,
 * and usually the row position. They share the adapter's `clickListener` and
 * `textWatcherListener`, so one handler outside can tell which row and which field fired.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.adapter.TextWatcherAdapter.TextChangeListener;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderEditPriceCaluateViewHolder;
import com.quatevex.yishopseller.ViewHolder.OrderEditPriceViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class OrderEditPriceAdapter extends RecyclerView.Adapter {

    /**
     * Row order follows list order. Only `GoodsInfoModel` and `OrderInfoModel` entries get a row
     * type; any other object maps to -1.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * Shared by the add/minus image on goods rows and the shipping-type image on the totals row.
     * The handler tells them apart by the status and position tags set during binding.
     */
    public View.OnClickListener clickListener;

    /**
     * Attached to both the goods price field and the shipping field. Goods fields carry
     * `VIEW_TYPE_EDIT_PRICE` plus their position, while the shipping field carries only
     * `VIEW_TYPE_EDIT_SHIPPING`.
     */
    public TextChangeListener textWatcherListener;

    public RecyclerView.ViewHolder createGoodsViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_price_goods, parent, false);

        return new OrderEditPriceViewHolder(view);
    }

    public RecyclerView.ViewHolder createCalculateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_price_orders_calulate, parent, false);

        return new OrderEditPriceCaluateViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // The case codes must match what `getItemViewType` returns: 0 for goods, 1 for the totals
        // row.
        switch (viewType) {

            case 0:
                viewHolder = createGoodsViewHolder(parent);
                break;

            case 1:
                viewHolder = createCalculateViewHolder(parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is worked out again from `items`, so the cast below matches the holder that
        // `onCreateViewHolder` built for the same code.
        int viewType = getItemViewType(position);

        switch (viewType) {

            case 0:
                bindGoodsHolder((OrderEditPriceViewHolder) holder, position);
                break;

            case 1:
                bindCalculateHolder((OrderEditPriceCaluateViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        Object item = items.get(position);

        if (item instanceof GoodsInfoModel) {
            return 0;
        } else if (item instanceof OrderInfoModel) {
            return 1;
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fills one goods row. The price field shows a saved `edit_price` first; failing that, a price
     * derived from the row's own numbers; failing that, nothing.
     */
    private void bindGoodsHolder(OrderEditPriceViewHolder viewHolder, int position) {


        GoodsInfoModel goods = (GoodsInfoModel) items.get(position);

        ImageLoader.display(AppUtils.toAbsoluteUrl(goods.goods_image), viewHolder.orderEditPriceGoodsImageView);
        viewHolder.orderEditPriceGoodsNameTextView.setText(goods.goods_name);
        viewHolder.orderEditPriceGoodsPriceTextView.setText("￥ " + goods.goods_price);
        viewHolder.orderEditPriceGoodsSpecTextView.setText(goods.spec_info);
        viewHolder.orderEditPriceGoodsNumTextView.setText("X" + goods.goods_number);
            // A non-empty `edit_price` takes precedence, and the cursor is put after its last
            // character so typing continues at the end.
            if (!AppUtils.isEmptyText(goods.edit_price)) {
                viewHolder.orderEditPriceGoodsEditText.setText(goods.edit_price);
                viewHolder.orderEditPriceGoodsEditText.setSelection(goods.edit_price.length());

            } else {

                // If any of the three fields is empty, the field is left blank.
                if (!AppUtils.isEmptyText(goods.goods_price) && !AppUtils.isEmptyText(goods.goods_number) && !AppUtils.isEmptyText(goods.pay_change)) {

                    // Worked example: `goods_price` "12.5", `goods_number` "2" and `pay_change`
                    // "5" give 12.5 × 2 − 5 = 20.0, so the text "20.0" goes to `formatPrice`.
                    // Non-numeric text makes `Float.parseFloat` throw `NumberFormatException`, and
                    // nothing here catches it.
                    String change_price = "" + (Float.parseFloat(goods.goods_price) * Float.parseFloat(goods.goods_number) - Float.parseFloat(goods.pay_change));

                    change_price = AppUtils.formatPrice(change_price);

                    viewHolder.orderEditPriceGoodsEditText.setText(change_price);

                    viewHolder.orderEditPriceGoodsEditText.setSelection(change_price.length());

                } else {
                    // Detached first, so blanking a recycled field reports nothing to the row it
                    // showed before. The listener is set again below.
                    viewHolder.orderEditPriceGoodsEditText.setTextWatcherListener(null);
                    viewHolder.orderEditPriceGoodsEditText.setText("");
                }

            }

        // The add/minus image is tagged with the status and this row's position, so the shared
        // click handler can find the goods item in `items`.
        AppUtils.setViewStatus(viewHolder.orderEditPriceGoodsAddMinusImageView, ViewType.VIEW_TYPE_EDIT_PRICE);
        AppUtils.setViewPosition(viewHolder.orderEditPriceGoodsAddMinusImageView, position);
        viewHolder.orderEditPriceGoodsAddMinusImageView.setOnClickListener(clickListener);

        AppUtils.setViewStatus(viewHolder.orderEditPriceGoodsEditText, ViewType.VIEW_TYPE_EDIT_PRICE);
        // The tags are set after the text, so from here on the field reports under this row's
        // position.
        AppUtils.setViewPosition(viewHolder.orderEditPriceGoodsEditText, position);
        viewHolder.orderEditPriceGoodsEditText.setTextWatcherListener(textWatcherListener);
        // Allows decimals for goods prices, whereas the shipping field on the totals row is set to
        // whole numbers only.
        viewHolder.orderEditPriceGoodsEditText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    /**
     * Fills the totals row: the shipping field and toggle image, the price breakdown, the amount
     * to pay and the delivery address.
     */
    private void bindCalculateHolder(OrderEditPriceCaluateViewHolder viewHolder, int position) {

        OrderInfoModel orderInfoModel = (OrderInfoModel) items.get(position);


        // Stays "0.00" unless `fee_type` is "-". In that case the field is disabled, shows 0.00
        // and the image shows its selected state. `fee_type` must not be null, because `equals` is
        // called on it.
        String shippingFee = "0.00";
        if (orderInfoModel.fee_type.equals("-")) {
            viewHolder.orderEditPriceCaluateIsShippingImageView.setImageResource(R.mipmap.btn_free_shipping_normal);
            // A typed shipping fee is used unless it is empty or "-1". Either of those falls back
            // to the order's `shipping_fee`.
            boolean isEditPrice = !AppUtils.isEmptyText(orderInfoModel.shipping_fee_input) && !orderInfoModel.shipping_fee_input.equals("-1");
            viewHolder.orderEditPriceShippingEditText.setText(isEditPrice ? orderInfoModel.shipping_fee_input : orderInfoModel.shipping_fee);
            shippingFee = isEditPrice ? orderInfoModel.shipping_fee_input : orderInfoModel.shipping_fee;
            viewHolder.orderEditPriceShippingEditText.setEnabled(true);
        } else {
            viewHolder.orderEditPriceShippingEditText.setText(shippingFee);
            viewHolder.orderEditPriceShippingEditText.setEnabled(false);
            viewHolder.orderEditPriceCaluateIsShippingImageView.setImageResource(R.mipmap.btn_free_shipping_selected);
        }

        // If any parse fails, `result` stays "0.00`. `discount_fee` stays 0 only when the failure
        // comes before or in its own sum; otherwise it keeps the computed sum.
        String result = "0.00";
        float discount_fee = 0;
        try {
            // Discount = change_amount + discount_fee. Total = goods_amount + shipping + cash_more
            // − discount − store_card_price − surplus, e.g. 100 + 10 + 0 − (5 + 3) − 20 − 2 = 80.0.
            discount_fee = (Float.parseFloat(orderInfoModel.change_amount) + Float.parseFloat(orderInfoModel.discount_fee));
            result = String.valueOf((Float.parseFloat(orderInfoModel.goods_amount) + Float.parseFloat(shippingFee)) + Float.parseFloat(orderInfoModel.cash_more)
                    - discount_fee-Float.parseFloat(orderInfoModel.store_card_price)-Float.parseFloat(orderInfoModel.surplus));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The shipping-type image is tagged with its status and position at the end of this
        // method.
        viewHolder.orderEditPriceCaluateIsShippingImageView.setOnClickListener(clickListener);

        // Only a status is tagged here, with no position, since there is a single totals row.
        AppUtils.setViewStatus(viewHolder.orderEditPriceShippingEditText, ViewType.VIEW_TYPE_EDIT_SHIPPING);
        viewHolder.orderEditPriceShippingEditText.setTextWatcherListener(textWatcherListener);
        viewHolder.orderEditPriceShippingEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Lists the same terms as the formula above, so the shown breakdown matches the total.
        // Only the discount passes through `formatPrice`; the other terms appear as received.
        viewHolder.orderEditPriceCaluateTypeTextView.setText(orderInfoModel.goods_amount + "(原价)+"
                + shippingFee + "(运费)+"
                +orderInfoModel.cash_more + "(货到付款加价)-"
                + AppUtils.formatPrice(discount_fee+"") + "(优惠)-"
                + orderInfoModel.store_card_price + "(店铺储值卡)-"
                + orderInfoModel.surplus + "(余额已付)");

        viewHolder.orderEditPriceTrueMoneyTextView.setText(AppUtils.formatPrice(result));

        viewHolder.orderEditPriceAddressTextView.setText(orderInfoModel.region_name + " " + orderInfoModel.address);

        AppUtils.setViewStatus(viewHolder.orderEditPriceCaluateIsShippingImageView, ViewType.VIEW_TYPE_SHIPPING_TYPE);
        AppUtils.setViewPosition(viewHolder.orderEditPriceCaluateIsShippingImageView, position);
    }
}
