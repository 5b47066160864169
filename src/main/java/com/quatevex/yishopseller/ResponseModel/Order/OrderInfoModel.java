/*
 * Holds one order's data mostly as flat Strings: ids, status, consignee and address, amounts,
 * payment, delivery, invoice and seller price-change fields. It also holds the order's goods list
 * and a raw list of buttons. Several fields start with preset text such as "-", "-1", "0.00" or an
 * empty string, so they are not null before any value is set. Amounts are text, so callers must
 * parse them before doing arithmetic.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;

import java.util.List;

public class OrderInfoModel {
    public String order_id;
    public String user_id;
    public String shop_id;
    public String order_sn;
    public String order_status;
    public String consignee;
    public String tel;
    public String region_name;
    public String address;
    public String best_time;
    public String goods_amount;
    public String order_amount;
    public String name;
    public String add_time;
    public String postscript;
    public String order_status_format;
    public String pay_status;
    public String shipping_fee;
    public String money_paid;
    /**
     * The goods in this order use the same GoodsInfoModel type as order_goods in the order detail
     * data.
     */
    public List<GoodsInfoModel> goods_list;
    /**
     * This is a raw List with no element type, so callers must cast each entry they read.
     */
    public List buttons;
    public String user_name;
    public String surplus;
    public String bonus;
    public String shipping_time;

    public String end_time;
    public String reachbuy_code;
    public String groupon_status;

    public String countdown;

    public String fee_type = "-";

    public String pay_name;

    //物流信息
    public String delivery_status = "";
    public String order_status_code = "";
    public String shipping_type;
    public String shipping_name = "";
    public String express_sn = "";

    //发票信息
    public String inv_id;
    public String inv_type;
    public String inv_type_format;
    public String inv_company;
    public String inv_content;
    public String inv_title;
    public String inv_address;
    public String inv_bank;
    public String inv_tel;
    public String inv_taxpayers;
    public String inv_account;
    public String region_code;

    /**
     * This is preset to "-1", while the other price-change fields start at "0.00".
     */
    public String shipping_fee_input = "-1";//卖家改价运费
    public String change_amount = "0.00";//卖家改价
    public String discount_fee = "0.00";//优惠及卖家改价商品金额
    //优惠券减免金额
    public String shop_bonus;
    /**
     * This starts at "0.00", while shop_bonus just above has no default and starts null.
     */
    public String store_card_price = "0.00";

    public String cash_more;

    public String pay_id;
    public String pay_time;
    public String delivery_id;
    public String delivery_sn;
    public String delivery_status_format;
}
