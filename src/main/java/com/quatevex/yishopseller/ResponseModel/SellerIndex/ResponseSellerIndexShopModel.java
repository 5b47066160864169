/*
 * Shop details inside the seller index shop info. Every field, ids and phone numbers included, is
 * a String.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ResponseSellerIndexShopModel {
    public String shop_id;
    public String shop_name;
    public String shop_logo;
    public String mobile;
    public String service_tel;
    public String simply_introduce;
    public String shop_image;
    public String shop_description;//店铺公告
    public String wx_barcode;//微信二维码
}
