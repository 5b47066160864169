package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.CatModel;

import java.util.List;

/**
 * PagedListView that also shows a category title, a category name and CatModel entries.
 */
public interface CategoryView extends PagedListView {

    void showCategoryTitle(String title);

    void showCategoryName(String categoryName);

    void showCategories(List<CatModel> list);

}
