/*
 * Holds paging state, the current page and the page count, both 0 until assigned.
 */
package com.quatevex.yishopseller.ResponseModel;

public class PageModel {

    public int cur_page;
    public int page_count;

    public PageModel() {

    }
}
