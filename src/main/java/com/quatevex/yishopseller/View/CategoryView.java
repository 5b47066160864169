package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.CatModel;

import java.util.List;

/**
 * PagedListView that also takes an uploaded goods image, the sale status and CatModel entries.
 */
public interface CategoryView extends PagedListView {

    void onGoodsImageUploaded(String path);

    void setSaleStatus(String saleStatus);

    void showCategories(List<CatModel> list);

}
