/*
 * Seller index data: context, site and shop info objects, phone and unread-count text, and three
 * is_*_enable values held as ints.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ResponseSellerIndexDataModel {

    public ContextModel context;
    public int is_freebuy_enable;
    public int is_reachbuy_enable;
    public String unread_msg_cnt;
    public String service_phone;
    public SiteModel site;
    public ResponseSellerIndexShopInfoModel shop_info;
    public int is_scancode_enable;
}
