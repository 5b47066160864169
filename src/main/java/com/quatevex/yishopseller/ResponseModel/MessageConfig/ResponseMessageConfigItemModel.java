/*
 * One message setting: its id, its name and an is_open flag kept as text.
 */
package com.quatevex.yishopseller.ResponseModel.MessageConfig;

public class ResponseMessageConfigItemModel {
    public String id;
    public String name;
    public String is_open;
}
