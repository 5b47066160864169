package com.quatevex.yishopseller.ResponseModel.BillList;

/**
 * Bill list paging. With a single page, cur_page and page_count are both 1, as in the sample.
 */
public class BillPageModel {
//    "cur_page": 1,#当前页
//            "page_count": 1#总页数
    public int cur_page;
    public int page_count;
}
