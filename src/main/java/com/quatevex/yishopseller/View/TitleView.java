/*
 * Paged list view that can also display a title string.
 */
package com.quatevex.yishopseller.view;

public interface TitleView extends PagedListView {
    void showTitle(String str);
}
