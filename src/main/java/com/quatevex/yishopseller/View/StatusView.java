/*
 * Marker PagedListView subtype that declares nothing beyond the inherited paging methods.
 */
package com.quatevex.yishopseller.view;

public interface StatusView extends PagedListView {

}
