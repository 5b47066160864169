/*
 * Holds one address entry; every field, including is_checked and the ids, is a public String that
 * stays null until assigned.
 */
package com.quatevex.yishopseller.ResponseModel.AddressChoice;

public class AddressModel {
    public String address_id;
    public String consignee;
    public String region_code;
    public String address_detail;
    public String mobile;
    public String tel;
    public String is_checked;
    public String shop_id;

    public AddressModel() {

    }
}
