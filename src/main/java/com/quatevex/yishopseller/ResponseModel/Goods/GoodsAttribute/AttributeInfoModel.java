/*
 * One selectable attribute value; isSelected starts false and is the only non-text field.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute;

public class AttributeInfoModel {
    public String id;
    public String value;
    public boolean isSelected;

}
