/*
 * Describes one goods item with mostly string fields, plus a few that start with defaults so they
 * are non-null before any value is assigned; isChoice and purchase_num are the only primitive
 * fields.
 */
package com.quatevex.yishopseller.ResponseModel.Goods;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;

import java.util.List;
import java.util.Map;

public class GoodsInfoModel {
    public String id;
    public String add_time;
    public String goods_id;
    public String send_number;
    public String goods_name;
    public String lib_goods_id;
    public boolean isChoice = false;//是否选定
    public String spec_info;
    public String sale_num;
    public String shop_id;
    public String cat_id;
    public String goods_price;
    /**
     * An int, so it reads 0 when never set, unlike the string counts around it.
     */
    public int purchase_num;
    public String url;
    public String market_price;
    public String goods_image;
    public String goods_number;
    public String sales_model;
    /**
     * Starts as "offSale" rather than null, so checks on status work before any value is assigned.
     */
    public String status = "offSale";//具体状态
    public String type = "-";
    public String goods_status;//具体状态
    public String goods_type;//商品类型
    public String goods_status_format;//具体状态描述
    public String goods_back_format;//审核不通过原因描述
    public String freight_id;//邮费模板id
    /**
     * Starts as "2" rather than null, just as type starts as "-" and edit_price as an empty
     * string.
     */
    public String goods_freight_type = "2";//运费模式
    public String goods_freight_fee;//运费价格
    public String edit_price = "";//编辑的价格
    public List<GoodsDescribeModel> mobile_desc;//移动端描述
    public String pc_desc;//pc端描述
    public String max_integral_num;//最大可用积分
    public String goods_points;//商品积分
    public String pay_change;//积分兑换比例
    public String goods_moq;//起批量
    public String sku_open;//是否开启规格
    public String sku_id;//规格id
    public String is_gift;//是否赠品
    /**
     * Gift entries keyed by string; null until set.
     */
    public Map<String, GoodsGiftModel> gifts_list;
    public String order_id;
    public String record_id;//购物车id
    public String unshipped_number;
}
