/*
 * Paging data for message settings; every value is a String, so callers must parse it.
 */
package com.quatevex.yishopseller.ResponseModel.MessageConfig;

public class ResponseMessageConfigPageModel {
    public String page_count;
    public String page_size;
    public String cur_page;
}
