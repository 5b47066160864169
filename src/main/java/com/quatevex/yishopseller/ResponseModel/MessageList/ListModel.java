/*
 * One message entry; title, the three times and content start as empty strings, while the ids,
 * status and link start null.
 */
package com.quatevex.yishopseller.ResponseModel.MessageList;

public class ListModel {
    public String msg_id;
    public String status;
    public String title = "";
    public String add_time = "";
    public String send_time = "";
    public String content = "";
    public String read_time = "";
    public String link;
    public String article_id;
}
