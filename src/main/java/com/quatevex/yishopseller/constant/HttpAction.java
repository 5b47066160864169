/*
 * Enumerates HTTP request kinds and translates between each constant and an integer code, so a
 * request can be tagged with a plain int and later resolved back to its constant. The code is the
 * constant's declaration position: the 114 constants get codes 0 to 113. The static block fills a
 * lookup map from every code to its constant once, when the enum class initializes, and
 * fromOrdinal reads that map. Because codes follow position, adding a constant anywhere but the
 * end renumbers all later ones.
 */
package com.quatevex.yishopseller.constant;

import java.util.HashMap;
import java.util.Map;

public enum HttpAction {
    /**
     * First constant, so its code is 0.
     */
    HTTP_GOODS_REQUIRED_ATTRIBUTE,
    HTTP_CANCEL_DELIVERY_TYPE,
    HTTP_INVOICE_CANCEL,
    HTTP_ORDER_DELIVERY,
    HTTP_GOODS_LIST,
    HTTP_GOODS_OPERATE,
    HTTP_LOGOUT,          // 注销接口
    HTTP_CHECK_LOGIN,
    /**
     * Ninth constant, so getCode returns 8 and fromOrdinal(8) returns this constant.
     */
    HTTP_LOGIN,
    HTTP_APP_INFO,
    HTTP_ORDER_DETAIL,
    HTTP_CANCEL_ASSIGN,
    HTTP_DELAY_ORDER,
    HTTP_GET_PAY,
    HTTP_ADDRESS_LIST,
    HTTP_ADDRESS_CHANGE,
    HTTP_SHIPPING_TEMPLATES_LIST,
    HTTP_SHOP_CATEGORY_LIST,
    HTTP_ASSIGN_ORDER,
    HTTP_PUBLISH_ASSIGN_ORDER,
    HTTP_ORDER_CANCEL_REASON,
    HTTP_CATEGORY,
    HTTP_ORDER_CANCEL_REASON_PUBLISH,
    HTTP_PUBLISH_CHOICE_LOGISTICS,
    HTTP_GET_LOGISTICS,
    HTTP_SYSTEM_MESSAGE,
    HTTP_DELAY_ORDER_PUBLISH,
    HTTP_PUSH_CONSIGNEE,
    HTTP_SELLER_API_GOODS_EDIT,
    HTTP_EDIT_ORDER,
    HTTP_SELLER_API_GET_GOOD_SKU,
    HTTP_SELLER_API_COURIER_LIST,
    HTTP_SELLER_API_OFF_SALE,
    HTTP_SELLER_API_EDIT_ONE_GOODS,
    HTTP_SELLER_API_GOODS_LIST_SEARCH,
    HTTP_GET_SHIP,
    HTTP_DEFAULT_LOGISTICS,
    HTTP_MESSAGE_ARTICLE_READ,
    HTTP_MESSAGE_LIST,
    HTTP_MESSAGE_LIST_ONE,
    HTTP_MESSAGE_LIST_TWO,
    HTTP_MESSAGE_LIST_ONE_ADD,
    HTTP_MESSAGE_LIST_TWO_ADD,
    //物流列表
    HTTP_LOGISTICS_LIST,
    HTTP_ORDER_LIST,
    HTTP_UPDATE,
    HTTP_LOAD_MORE,                         // 加载更多
    HTTP_UPLOAD_IMAGE,                      // 上传图片
    HTTP_REGION,                            // 选择地区
    HTTP_GET_DATA,                          // 主页数据
    HTTP_REFRESH,
    HTTP_SELLER_API_SYSTEM_GOODS_LIST,      // 获取系统商品分类
    HTTP_GOODS_IMPORT,                      //导入商品
    HTTP_UPLOAD_VIDEO,                      // 上传视频
    HTTP_SELLER_API_GET_VIDEO,              // 获取视频
    HTTP_PUBLISH_VIDEO,                     //提交视频
    HTTP_FREIGHT_MOULD,                     //查询模板
    HTTP_PUBLISH_GOODS,                     // 上架商品
    HTTP_GOODS_INFO,                        // 获取商品详情
    HTTP_GET_MESSAGE_ALERT,                 //获取消息警报
    HTTP_SET_MESSAGE_ALERT,                 //设置消息警报
    HTTP_SET_VOLUME_VALUE,                  //设置消息提示音
    HTTP_BILL_LIST,                         //对账单列表
    HTTP_BILL_DETAIL,                       //对账单详情
    HTTP_DELIVERY_LOCATION,                 //自提门店地址
    HTTP_AUDIT_CANCEL_ORDER,                //商家审核订单
    //商品管理
    HTTP_SHOP_PRODUCT_LIST,                 //获取店铺商品列表
    HTTP_UPDATE_GROUP_PRODUCT,              //更新店铺商品组
    HTTP_UPDATE_SORT_PRODUCT,               //更新店铺商品排序
    HTTP_UPDATE_SHELF_PRODUCT,              //修改店铺商品上/下架
    HTTP_UPDATE_SHELVES_PRODUCT,            //商品管理一键上下架
    HTTP_DELETE_PRODUCT,                    //剔除店铺商品
    HTTP_AUDIT_PRODUCT,                     //审核店铺商品
    HTTP_OSS_AUTHEN,                        //Oss授权
    //商品分组
    HTTP_GET_SHOP_CATEGORY_LIST,            //商品分组
    HTTP_GET_CHATINFO,                            //call个人信息

    HTTP_DEL_SHOP_CATEGORY,                 //删除商品分组
    HTTP_MOVE_SHOP_CATEGORY,                      //移动商品分组到其他一级分组
    HTTP_GET_CATEGORY_LIST,                 //获取商家二级分组列表
    HTTP_ADD_PRODUCT,                 //添加商品到二级分组
    HTTP_ADD_SHOP_CATEGORY,     //新增商家一级分组
//数据统计
    HTTP_STATISTICS,                        //数据统计
    HTTP_COMMENT_ADD,        //新增回复
    HTTP_COMMENT_MODIFY,     //修改回复
    HTTP_CHECK_CODE,         //校验自提码
    HTTP_ORDER_ADOPT,       //订单通过
    HTTP_ORDER_REFUSE,        //订单拒绝
    HTTP_AUDIT_PRODUCT_OPTION,   //批量修改审核状态
    HTTP_PRODUCT_BY_ID,       //根据id获取产品列表
    HTTP_GET_PRODUCT_CATEGORY ,   //获取商城分组
    HTTP_GET_ADDRESS_LIST,        //获取省市县街道四级地址
    HTTP_UPDATE_SHOPINFO,         //修改店铺信息
    HTTP_SECRET,                     // 获取密钥
    HTTP_GETPAYCODE,                //获取收款码
    HTTP_CONFIRMORDER,                // 确认接单
    HTTP_REFUSEORDER,
    HTTP_SHIPPINGDONE,
    HTTP_SHIPPING,
    HTTP_SHOPCONFIG,                     // 首页配置数据
    HTTP_UPDATETAKEOUTSTATUS,              //更新自提设置状态
    HTTP_AUTOMATICRECEIPT,                 //自提自动接单
    HTTP_TAKESELF,                       //门店自提
    HTTP_MODIFYBUSINESSTIME,           //修改营业时间
    HTTP_DELETEBUSINESSTIME,           //删除营业时间
    HTTP_SAVESHOPCONFIG,               //更新门店自提信息
    HTTP_UPDATEINVOICESTATUS,          //更新发票状态
    HTTP_UPDATEBUSINESSSAMESTATUS,     //设置营业时间状态（含周末）
    HTTP_UPDATEBUSINESSDIFFSTATUS,     //设置营业时间状态（不含周末）
    HTTP_UPDATESHIPPINGTATUS,          //更新门店自提状态
    HTTP_UPDATEINVOICETYPE,            //更新发票类型
    HTTP_PERSONTYPE,
    HTTP_SENDMSG,
    HTTP_STATISTICS_PANEL,
    /**
     * Last constant, code 113; the semicolon after the comma ends the constant list before the
     * members.
     */
    HTTP_STATISTICS_BYDAY,;

    /**
     * Returns the zero-based declaration position, the same number used as the lookup key in
     * byCode.
     */
    public int getCode() {
        return this.ordinal();
    }

    /**
     * Must be declared before the static block: enum statics initialize in textual order, so
     * declaring it afterwards would leave the map null when the block runs.
     */
    private static Map<Integer, HttpAction> byCode = new HashMap<>();

    static {
        // Every constant is stored under its own ordinal, so the keys run without gaps from 0 to
        // 113 and none collides.
        for (HttpAction httpAction : values()) {
            byCode.put(httpAction.ordinal(), httpAction);
        }
    }

    /**
     * 根据code获取HttpAction Enum
     */
    public static HttpAction fromOrdinal(int code) {
        // HashMap.get returns null for an absent key, so a negative code or one of 114 or above
        // yields null, which callers must handle.
        return byCode.get(code);
    }
}
