/*
 * One mobile description block: text content plus an int type code that reads zero until set.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

public class GoodsDescribeModel {

    public String content;
    public int type;
}
