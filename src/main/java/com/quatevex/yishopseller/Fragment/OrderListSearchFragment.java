/*
 * Search variant of the order list: loading starts through requestFirstPage(true), tab titles are
 * ignored, and a refresh-order-list event empties the shown orders and reloads page 1 filtered by
 * searchKey.
 */
package com.quatevex.yishopseller.Fragment;

import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.constant.EventType;

import java.util.List;

public class OrderListSearchFragment extends OrderListFragment {
    @Override
    protected void loadInitialPage() {
        requestFirstPage(true);
    }

    @Override
    public void showTabTitles(List titles) {

    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromOrdinal(event.getWhat());

        switch (eventType) {
            case EVENT_REFRESH_ORDER_LIST:
                // Items are cleared and redrawn before the request, so an empty or slow result
                // never leaves stale orders on screen.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                requestOrderList(1, "", searchKey, true);
                break;
            default:
                break;
        }
    }
}
