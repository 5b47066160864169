/*
 * Base view that also takes a raw, untyped list of items.
 */
package com.quatevex.yishopseller.view;

import java.util.List;

public interface ItemListView extends BaseView {

    void showList(List data);
}
