/*
 * The shop's default address: contact name, mobile, address id and detail, and region code and
 * name, all kept as Strings.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

public class ShopDefaultAddressModel {

    public String consignee;
    public String mobile;
    public String address_id;
    public String address_detail;
    public String region_code;
    public String region_name;
}
