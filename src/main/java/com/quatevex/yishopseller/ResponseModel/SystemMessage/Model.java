/*
 * Top-level system message response; data holds a single SystemMessageModel article rather than a
 * list, and its content field carries HTML as the sample shows.
 */
package com.quatevex.yishopseller.ResponseModel.SystemMessage;

public class Model {

    /**
     * code : 200
     * data : {"article_id":"2","cat_id":"13","title":"52333","is_show":"2","summary":"天天要333","content":"<p>33如果有33<\\/p>"}
     * message : ok
     */

    public int code;
    public SystemMessageModel data;
    public String message;
}
