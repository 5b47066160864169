/*
 * Courier list payload: status code, message, PageModel paging, a type string and CourierInfoModel
 * entries. The sample above shows page holding page_count and cur_page.
 */
package com.quatevex.yishopseller.ResponseModel.Courier;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class CourierModel {
    /**
     * page : {"page_count":1,"cur_page":1}
     * list : [{"user_id":"1","sex":"0",
     * "address_code":"","distance":"0","address_info":"","image":"image/default/201608/57b6af29b87eb.png","longitude":
     * "0","latitude":"0","state":"2","allow_rush":"1","credit_level":"","is_checked":"1","is_used":"1",
     * "is_validated":"0","is_allowed":"1","if_busy":"0","real_id":"1","real_address_code":"",
     * "real_address_info":"","card_pic1":"image/201610/5800208708e94
     * .jpg","card_pic2":"image/201610/5800208716336.jpg","card_pic3":"image/201610/580020871d1b0.jpg","check_state":"1
     * "}]
     * type : 1
     */

    public int code;
    public String message;
    /**
     * page_count : 1
     * cur_page : 1
     */

    public PageModel page;

    /**
     * type is a string, for example "1" in the sample, not an int.
     */
    public String type;

    /**
     * Each entry is a full CourierInfoModel, so items can be handed on as Parcelables.
     */
    public List<CourierInfoModel> list;
}
