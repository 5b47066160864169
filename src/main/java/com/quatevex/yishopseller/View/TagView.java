package com.quatevex.yishopseller.view;

import java.util.List;

/**
 * PagedListView whose selected items and choices arrive both as a single string and as a list.
 */
public interface TagView extends PagedListView {

    void showItemList(List<String> list);

    void showSelectedItems(String itemsStr, List<String> selectedList);

    void showChoices(String choicesStr, List<String> choicesList);

    void openPageWithData(Class<?> cls, Object data);
}
