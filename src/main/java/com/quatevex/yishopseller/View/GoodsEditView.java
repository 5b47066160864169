/*
 * Goods edit screen contract: it shows loaded goods info and an image URL, learns of a finished
 * publish, and returns its filled publish model.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;

public interface GoodsEditView extends ToastView {

    void showGoodsInfo(ModelGoodsInfo goodsInfo);

    void showGoodsImage(String url);
    void onPublishSuccess();

    ModelPublishGoods getPublishGoodsModel();
}
