/*
 * Paged payload: PageModel paging details plus list entries that reuse ListModel from the
 * MessageList package.
 */
package com.quatevex.yishopseller.ResponseModel.Article;

import com.quatevex.yishopseller.ResponseModel.MessageList.ListModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModel {
    /***
     * page分页数据
     */
    public PageModel page;
    /***
     * list列表数据
     */
    public List<ListModel> list;
}
