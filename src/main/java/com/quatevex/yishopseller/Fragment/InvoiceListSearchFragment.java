/*
 * Runs the invoice list in search mode. The first page is requested through
 * requestFirstPage(true). An order-list refresh event clears the rows and queries page 1 again
 * with the current searchKey.
 */
package com.quatevex.yishopseller.Fragment;

import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.constant.EventType;

import java.util.List;

/**
 * 发票列表搜索
 */

public class InvoiceListSearchFragment extends InvoiceListFragment {
    @Override
    protected void loadInitialPage() {
        requestFirstPage(true);
    }

    /**
     * super.onEvent is not called, and any event type other than a list refresh is ignored.
     */
    @Override
    public void onEvent(EventMessage event) {
        EventType type = EventType.fromOrdinal(event.getEventType());
        switch (type) {
            case EVENT_REFRESH_ORDER_LIST:
                adapter.getItems().clear();
                // The adapter is notified before the new request, so old results disappear while
                // page 1 loads.
                adapter.notifyDataSetChanged();
                requestOrderList(1, "", searchKey, true);
                break;
        }
    }

    /**
     * Left empty, so the tab titles passed here are not shown.
     */
    @Override
    public void showTabTitles(List titles) {
    }
}
