/*
 * Holds app information from a response: two integer mode values and string fields for the seller
 * app version, update URL and content, open state, close reasons, service phone, home domain and
 * image URL. Open flags such as is_open are strings, not booleans.
 */
package com.quatevex.yishopseller.ResponseModel.AppInfo;

public class ResponseAppInfoDataModel {
    public int sys_store_app_mode;
    public int sys_shop_app_mode;
    public String app_seller_android_version;
    public String app_seller_android_use_version;
    public String app_seller_android_update_url;
    public String app_seller_android_update_content;
    public String app_seller_android_is_open;
    public String is_open;

    /**
     * 关闭原因
     */
    public String close_rseason;
    public String app_seller_close_reason;
    public String seller_update_url;
    public String seller_version;
    public String service_phone;
    public String domain_home;
    public String image_url;
}
