/*
 * Feeds a bill-list HTTP response to a view that has a title and paged items. Only HTTP_BILL_LIST
 * results are parsed, through the shared OrderResponseHandler. The callback reports page numbers
 * first, then shows either the empty state or the list type as title plus the rows. Nothing
 * reaches the view after it detaches, and parser messages become toasts.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.yishopseller.ResponseModel.BillList.BillModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.TradeRequests;
import com.quatevex.yishopseller.response.OrderResponseHandler;
import com.quatevex.yishopseller.view.TitleView;

public class BillListPresenter extends BasePresenter<TitleView>{

    /**
     * Returned by getManager for callers that send the bill-list request; not used inside this
     * class.
     */
    private TradeRequests manager;
    private OrderResponseHandler api;

    public BillListPresenter(){
        this.manager = TradeRequests.getInstance();
        this.api = OrderResponseHandler.getInstance();
    }

    public TradeRequests getManager() {
        return manager;
    }

    public void handleResult(int action, String result) {
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_BILL_LIST:
                loadBillList(result);
                break;
        }
    }

    private void loadBillList(String result) {
        api.parseBillList(result, new GenericCallback<BillModel>() {
            @Override
            public void onResult(BillModel model) {
                if (isViewAttached()) {
                    int cur_page = model.data.page.cur_page;
                    int page_count = model.data.page.page_count;

                    getView().onPageChanged(cur_page, page_count);

                    if (AppUtils.isEmptyList(model.data.list) || model.data.list.size() <= 0) {
                        getView().showEmpty();
                    } else {
                        // The title is set only when the page has rows, so an empty page leaves
                        // any earlier title in place.
                        getView().showTitle(model.data.type);
                        getView().showItems(model.data.list);

                        // Same last-page rule as the rows: cur_page 2 of 2 calls hideEmpty, 1 of 2
                        // does not.
                        if (cur_page == page_count) getView().hideEmpty();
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
