/*
 * Toast-capable list view that takes items, page position with total count, and empty-state
 * toggles.
 */
package com.quatevex.yishopseller.view;

import java.util.List;

public interface PagedListView extends ToastView {

    void showItems(List list);

    void onPageChanged(int currentPage, int totalCount);

    void showEmpty();

    void hideEmpty();
}
