/*
 * Extends OrderListPresenter to label the order tabs with counts and to handle invoice
 * cancellation. onHttpResult runs the parent's handling first, then parses HTTP_INVOICE_CANCEL
 * results through the inherited httpApi. It toasts a fixed success text or the parser message.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;

import java.util.ArrayList;
import java.util.List;

public class OrderTabPresenter extends OrderListPresenter{

    @Override
    public void onHttpResult(int action, String result) {
        super.onHttpResult(action, result);
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_INVOICE_CANCEL:
                onInvoiceCancelled(result);
                break;
        }
    }

    private void onInvoiceCancelled(String result) {
        httpApi.handleSimpleCommonResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel model) {
                if (isViewAttached()) {
                    // A fixed success text is shown in place of the server's message.
                    getView().showToast("取消发货单成功");
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) getView().showToast(message);
            }
        });
    }

    @Override
    protected void showCounts(CountsModel model) {
        // Titles are built in the order all, unshipped, shipped, with each count passed through
        // AppUtils.orZero; an all count of 12 gives "全部(12)". When isEmptyModel reports the model
        // empty, the tab titles are left as they were.
        if (!AppUtils.isEmptyModel(model)) {
            List<String> list = new ArrayList<>();
            list.add("全部("+ AppUtils.orZero(model.all) +")");
            list.add("待发货("+ AppUtils.orZero(model.unshipped) +")");
            list.add("已发货("+ AppUtils.orZero(model.shipped) +")");

            getView().showTabTitles(list);
        }
    }
}
