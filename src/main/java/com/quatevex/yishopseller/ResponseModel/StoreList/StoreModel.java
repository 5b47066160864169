package com.quatevex.yishopseller.ResponseModel.StoreList;

public class StoreModel {

    /**
     * store_id : 31
     * shop_id : 1
     * user_id : 6
     * store_name : 客服3的店铺
     * store_img : upload/image/20170109/d0c14ae72977fee72293e01c5da6c53a.jpg!shop_list
     * region_code : 4602
     * store_lng : 114.36777892
     * store_lat : 44.24877689
     * region_name : 中国海南省海口市龙华区
     * take_rate : 30%
     * clearing_cycle : 每个月20号统计一次,30号结算
     */

    public String store_id;//门店ID
    public String shop_id;//店铺ID
    public String user_id;//用户ID
    public String store_name;//门店名称
    public String store_img;//门店图片
    public String tel;//门店电话
    public String address;//地址
    public String region_code;//地区编号
    public String store_lng;//经度
    public String store_lat;//纬度
    public String region_name;//地区名称
    /**
     * The value includes a percent sign, as in "30%", which must be stripped before parsing.
     */
    public String take_rate;//系统服务费用
    public String clearing_cycle;//结算周期
    public String user_name;//管理员名称
    public String store_remark;//门店简介
    /**
     * choice starts as "1" and isSelected as false on every new instance. Neither appears in the
     * sample payload.
     */
    public String choice = "1";
    public boolean isSelected;//选中状态
}
