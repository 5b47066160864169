/*
 * Shop details inside a bill payload, holding only the shop name.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

public class BillShopInfoModel {
    //    "shop_name": "旗舰店"#店铺名称
    public String shop_name;
}
