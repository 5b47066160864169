/*
 * Cancel-order response envelope: integer status code, message text, and this package's DataModel
 * payload carrying the order id and close reasons.
 */
package com.quatevex.yishopseller.ResponseModel.CancelOrder;

public class Model {

    /**
     * code : 1
     * message : 成功
     * data : {"order_id":"0","close_reason_array":["","联系不上客户","库存不足 ","有一件或多件商品已经脱销","恶意下单","配货缓慢","配送时间长","配送价格高","客户取消","客户恶意拒收","货物破损","只有一部分货物能按时发货","买了促销商品","发货错误","客户要求送货时间太长","检测其它问题","货已发出","货已收到","无法收货","收到货物与描述不符","质量问题","收件人不在家","收件人电话错误"]}
     */

    public int code;
    public String message;
    public DataModel data;
}
