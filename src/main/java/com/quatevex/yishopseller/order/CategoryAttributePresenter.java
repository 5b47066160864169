/*
 * Handles two response kinds for a refreshable view: the goods category list and the goods
 * required-attribute list. handleResult sends HTTP_CATEGORY and HTTP_GOODS_REQUIRED_ATTRIBUTE
 * results to separate parsers on the shared OrderResponseHandler and ignores other actions.
 * Category results fill the list as a single unpaged page, while attribute results only switch the
 * refreshing indicator. Every view call requires an attached view.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.yishopseller.ResponseModel.Category.ResponseCategoryModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.ModelGoodsAttribute;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.TradeRequests;
import com.quatevex.yishopseller.response.OrderResponseHandler;
import com.quatevex.yishopseller.view.RefreshView;

public class CategoryAttributePresenter extends BasePresenter<RefreshView>{

    /**
     * Exposed through getManager for callers that send the category and attribute requests.
     */
    private TradeRequests manager;
    private OrderResponseHandler api;

    public CategoryAttributePresenter(){
        this.manager = TradeRequests.getInstance();
        this.api = OrderResponseHandler.getInstance();
    }

    public TradeRequests getManager() {
        return manager;
    }

    public void handleResult(int action, String result) {
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_CATEGORY:
                loadCategory(result);
                break;
            case HTTP_GOODS_REQUIRED_ATTRIBUTE:
                loadGoodsAttribute(result);
                break;
        }
    }

    private void loadGoodsAttribute(String result) {
        api.parseGoodsAttribute(result, new GenericCallback<ModelGoodsAttribute>() {
            @Override
            public void onResult(ModelGoodsAttribute model) {
                if (isViewAttached()) {
                    // The attribute data itself is never shown here. Its presence only decides the
                    // indicator: true when at least one attribute came back, false when none did.
                    if (AppUtils.isEmptyList(model.data) || model.data.size() <= 0) {
                        getView().setRefreshing(false);
                    } else {
                        getView().setRefreshing(true);
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) {
                    getView().showToast(message);
                    // Refreshing is also turned off on failure, after the toast, so the indicator
                    // does not stay on when the request fails.
                    getView().setRefreshing(false);
                }
            }
        });
    }

    private void loadCategory(String result) {
        api.parseGoodsCategory(result, new GenericCallback<ResponseCategoryModel>() {
            @Override
            public void onResult(ResponseCategoryModel model) {
                if (isViewAttached()) {
                    if (AppUtils.isEmptyList(model.cat_list) || model.cat_list.size() <= 0) {
                        getView().showEmpty();
                    } else {
                        // Categories come unpaged, so page 1 of 1 is reported, which makes the
                        // current page equal the page count.
                        getView().onPageChanged(1, 1);
                        getView().showItems(model.cat_list);
                        // Unlike the paged presenters, hideEmpty follows unconditionally, because
                        // the only page is also the last.
                        getView().hideEmpty();
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) getView().showToast(message);
            }
        });
    }
}
