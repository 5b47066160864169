/*
 * Pairs one attribute id with one value id; toString quotes both, e.g. attr_id "5" and attr_vid
 * "3" give GoodsAttributeInfoSingleModel{attr_id='5', attr_vid='3'}.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

public class GoodsAttributeInfoSingleModel {
    public String attr_id;
    public String attr_vid;

    @Override
    public String toString() {
        return "GoodsAttributeInfoSingleModel{" +
                "attr_id='" + attr_id + '\'' +
                ", attr_vid='" + attr_vid + '\'' +
                '}';
    }
}
