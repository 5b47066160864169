/*
 * Describes one shipping service that a shop can use: its ids, code, name, logo, site, open and
 * default flags, sort order, and print image size and offsets. Every value is a String, and
 * mChoice is the only field with a preset value.
 */
package com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther;

public class LogisticsServiceOtherModel {
    public String id;
    public String shop_id;
    public String shipping_id;
    public String shipping_code;
    public String shipping_name;
    public String logo;
    public String img_path;
    public String site_url;
    public String is_open;
    public String shipping_sort;
    public String is_default;
    public String img_width;
    public String img_height;
    public String config_lable;
    public String offset_top;
    public String offset_left;
    public String mChoice="0";//选中状态，默认"0"
}
