/*
 * One bill row in which amounts, counts and statuses are strings, as the commented sample shows
 * ("1432.54", "4"). Callers must parse them before doing arithmetic or comparing numerically.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

public class BillListModel {

    //    "shop_id": "1",#店铺ID"
    //    "shop_money": "1432.54",#店铺收入金额
    //    "order_amount": "150.50",#订单金额
    //    "shop_status": "2",#店铺账单状态
    //    "end_date": 1478179200,#截止日期
    //    "shop_name": "...",#店铺名称
    //    "order_count": "4",#订单数
    //    "group_time": "2017-03-18至2017-04-18",#账单周期
    //    "order_id": "1481801"#账单编号
    //    "start_date": 1488211200,#开始日期
    public String order_id;
    public String group_time;
    public String shop_name;
    public String shop_id;
    public String goods_amount;
    public String surplus;
    public String system_money;
    public String site_money;
    public String shipping_fee;
    public String activity_money;
    public String order_amount;
    public String shop_money;
    public String order_count;
    public String shop_status;

    /**
     * end_date, start_date and send_bill are the only numeric fields (longs); group_time carries
     * the whole billing period as one text string.
     */
    public long end_date;
    public String year;
    public long start_date;
    public long send_bill;
    public String is_cod;
    public String site_name;

    /**
     * Three payment-channel fields, kept as strings like the amounts above.
     */
    public String alipay;
    public String weixin;
    public String union;

}
