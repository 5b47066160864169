/*
 * Multi-value attribute pick whose attr_vid list hides the inherited String attr_vid, so code
 * reading through a GoodsAttributeInfoSingleModel reference sees the String field instead.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

import java.util.ArrayList;

public class GoodsAttributeInfoMultipleModel extends GoodsAttributeInfoSingleModel {
    public ArrayList<String> attr_vid;

    @Override
    public String toString() {
        return "GoodsAttributeInfoMultipleModel{" +
                "attr_id='" + attr_id + '\'' +
                ", attr_vid=" + attr_vid +
                '}';
    }
}
