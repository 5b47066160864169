/*
 * Turns a bill-detail HTTP response into calls on a paged view. handleResult maps the numeric
 * action to an HttpAction and hands only HTTP_BILL_DETAIL results to the shared
 * OrderResponseHandler parser; any other action does nothing here. The parse callback first
 * reports the page position, then shows either the empty state or the bill rows, with a one-row
 * summary header placed ahead of the rows on page 1. Every view call is skipped once the view is
 * detached, and parser messages become toasts.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.yishopseller.ResponseModel.BillList.BillModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.BillDetail.BillDetailTopModel;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.TradeRequests;
import com.quatevex.yishopseller.response.OrderResponseHandler;
import com.quatevex.yishopseller.view.PageView;

import java.util.ArrayList;
import java.util.List;

public class BillDetailPresenter extends BasePresenter<PageView>{

    /**
     * Exposed through getManager so callers can issue the bill-detail request; this presenter only
     * holds and returns it.
     */
    private TradeRequests manager;
    private OrderResponseHandler api;

    public BillDetailPresenter(){
        this.manager = TradeRequests.getInstance();
        this.api = OrderResponseHandler.getInstance();
    }

    public TradeRequests getManager() {
        return manager;
    }

    /**
     * The action is an HttpAction ordinal; the switch has one case, so results for other actions
     * are dropped silently.
     */
    public void handleResult(int action, String result) {
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_BILL_DETAIL:
                loadBillDetail(result);
                break;
        }
    }

    private void loadBillDetail(String result) {
        api.parseBillDetail(result, new GenericCallback<BillModel>() {
            @Override
            public void onResult(BillModel model) {
                if (isViewAttached()) {
                    int cur_page = model.data.page.cur_page;
                    int page_count = model.data.page.page_count;

                    getView().onPageChanged(cur_page, page_count);

                    // An empty page shows only the empty state: no header row is built, even when
                    // cur_page is 1.
                    if (AppUtils.isEmptyList(model.data.list) || model.data.list.size() <= 0) {
                        getView().showEmpty();
                    } else {
                        // Only page 1 gets the header, so later pages appended to the list do not
                        // repeat it. The header goes out as its own one-element showItems call
                        // before the rows; for page 1 of 3 the view gets two showItems calls, for
                        // page 2 of 3 just one.
                        if (cur_page == 1) {
                            List<BillDetailTopModel> topList = new ArrayList<>();
                            BillDetailTopModel topModel = new BillDetailTopModel();
                            topModel.stageMoney = model.data.order_message.stage_money;
                            topModel.orderTime = model.data.order_message.date;
                            topModel.orderCount = model.data.order_message.order_count;
                            topModel.shopName = model.data.shop_info.shop_name;
                            topModel.siteName = model.data.site.site_name;

                            topList.add(topModel);

                            getView().showItems(topList);
                        }

                        getView().showItems(model.data.list);

                        // hideEmpty runs only on the last page: page 3 of 3 calls it, page 2 of 3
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
