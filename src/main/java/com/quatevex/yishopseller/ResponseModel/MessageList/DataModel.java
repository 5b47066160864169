/*
 * One page of messages, with two separate message counts held as Strings and paging data in the
 * shared PageModel.
 */
package com.quatevex.yishopseller.ResponseModel.MessageList;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModel {
    public String int_msg_cnt;
    public String sys_msg_cnt;
    public List<ListModel> list;
    public PageModel page;
}
