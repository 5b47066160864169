package com.quatevex.yishopseller.ResponseModel.BillList;

public class BillOrderMessageModel {
//    "stage_money": "91122.00",#分佣金额
//            "order_count": "49",#分佣订单数
//            "date": 1473098155,
//            "shop_money": "524088.70"#结算金额
    public String stage_money;
    public String order_count;
    /**
     * Kept as a string, so a numeric timestamp like 1473098155 arrives as its text.
     */
    public String date;
    public String shop_money;
}
