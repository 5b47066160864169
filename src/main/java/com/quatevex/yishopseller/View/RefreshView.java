/*
 * Paged list view that can also start or stop its refresh indicator.
 */
package com.quatevex.yishopseller.view;

public interface RefreshView extends PagedListView {
    void setRefreshing(boolean isRefreshing);
}
