package com.quatevex.yishopseller.ViewModel.BillDetail;

/**
 * Describe:账单流水model
 */

public class BillDetailTopModel {

    //结算项
    public String stageMoney = "0";
    //单量
    public String orderCount = "0";
    //结算时段
    public String orderTime = "0";
    //账期
    public String siteName;
    //店铺名称
    public String shopName;
}
