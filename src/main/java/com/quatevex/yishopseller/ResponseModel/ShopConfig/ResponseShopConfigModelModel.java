/*
 * Flat record of one shop's settings as received in the shop configuration response. Every field
 * except opening_hour is a String, so scores, fees, rates, coordinates and times must be parsed by
 * callers before any numeric use. The only nested structure is opening_hour, which carries the
 * per-entry hour lists and their summary formatter.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

public class ResponseShopConfigModelModel {

    public String shop_id;

    public String site_id;

    public String user_id;

    public String cat_id;

    /**
     * 店铺名
     */
    public String shop_name;

    /**
     * 店铺标志
     */
    public String shop_sign;

    /**
     * 招牌
     */
    public String shop_sign_m;

    public String shop_logo;

    public String shop_status;

    public String shop_audit;

    /**
     * 审核未通过备注信息
     */
    public String fail_info;

    /**
     * 店铺关闭备注信息
     */
    public String close_info;

    public String shop_type;

    /**
     * 商品状态；1上架；0销
     */
    public String goods_status;

    public String desc_score;

    public String service_score;

    public String send_score;

    public String credit;

    public String simply_introduce;

    public String detail_introduce;

    public String add_time;

    public String end_time;

    /**
     * 地址
     */
    public String address;

    public String clearing_cycle;

    public String region_code;

    /**
     * 联系电话
     */
    public String service_tel;

    /**
     * open_time, service_hours (a String) and opening_hour (structured lists) are three separate
     * fields, and this class does nothing to keep them consistent with each other.
     */
    public String open_time;

    /**
     * 营业时间
     */
    public String service_hours;

    /**
     * 店铺坐标经度
     */
    public String shop_lng;

    public String unit;

    /**
     * 店铺坐标纬度
     */
    public String shop_lat;

    /**
     * "duration":"有效时长"
     */
    public String duration;

    public String shop_sort;

    public String insure_fee;

    public String logistics_score;

    /**
     * 系统服务费
     */
    public String system_fee;

    public String shop_image;

    /**
     * 抽成比例
     */
    public String take_rate;

    public String shop_poster;

    /**
     * 营业时间数据
     */
    public ResponseShopConfigBusinessHourModel opening_hour;

    public String is_supply;
}
