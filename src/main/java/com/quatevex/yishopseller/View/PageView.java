/*
 * Marker subtype of PagedListView that adds no methods of its own.
 */
package com.quatevex.yishopseller.view;

public interface PageView extends PagedListView {
}
