package com.quatevex.yishopseller.ResponseModel.GoodsManager;

import java.util.List;

/**
 * The store's goods categories, in their sort order.
 */
public class ResponseStoreGoodsClassifyModel {
    private List<StoreGoodsClassifyModel> list;

    public List<StoreGoodsClassifyModel> getList() {
        return list;
    }

    public void setList(List<StoreGoodsClassifyModel> list) {
        this.list = list;
    }
}
