/*
 * Shows the goods required-attribute list on a status view as a single unpaged page. handleResult
 * passes only HTTP_GOODS_REQUIRED_ATTRIBUTE results to the shared OrderResponseHandler parser. The
 * callback shows either the empty state or the attributes, and failures become toasts. View calls
 * are skipped when the view is detached.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.ModelGoodsAttribute;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.TradeRequests;
import com.quatevex.yishopseller.response.OrderResponseHandler;
import com.quatevex.yishopseller.view.StatusView;

public class GoodsAttributePresenter extends BasePresenter<StatusView>{

    /**
     * Exposed through getManager for callers that send the attribute request.
     */
    private TradeRequests manager;
    private OrderResponseHandler api;

    public GoodsAttributePresenter(){
        this.manager = TradeRequests.getInstance();
        this.api = OrderResponseHandler.getInstance();
    }

    public TradeRequests getManager() {
        return manager;
    }

    public void handleResult(int action, String result) {
        switch (HttpAction.fromOrdinal(action)) {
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
                    // Page 1 of 1 is reported before the content check, so even an empty result
                    // marks the list as being on its last page.
                    getView().onPageChanged(1, 1);

                    if (AppUtils.isEmptyList(model.data) || model.data.size() <= 0) {
                        getView().showEmpty();
                    } else {
                        getView().showItems(model.data);
                        // The single page is always the last, so hideEmpty follows the items
                        // directly.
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
