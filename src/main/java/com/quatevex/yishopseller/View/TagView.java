package com.quatevex.yishopseller.view;

import java.util.List;

/**
 * PagedListView of orders that also shows the tab titles, the delay-days and close-reason choices,
 * and opens the logistics list.
 */
public interface TagView extends PagedListView {

    void showTabTitles(List<String> titles);

    void showCloseReasons(String orderId, List<String> reasons);

    void showDelayDays(String orderId, List<String> days);

    void openLogisticsList(Class<?> cls, Object data);
}
