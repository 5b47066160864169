/*
 * Enumerates the view and action kinds used across the seller app's screens, dialogs and list
 * items, and maps each one to an integer code. A constant's code is its ordinal, its zero-based
 * position in the declaration list, so toCode and fromCode undo each other for every declared
 * constant. A static table built once when the class loads backs fromCode, so a lookup is a hash
 * lookup rather than a scan of values(). Because codes come from declaration order, a stored or
 * passed-on code keeps its meaning only while the order of constants is unchanged.
 */
package com.quatevex.yishopseller.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * View 类型定义
 */
public enum ViewType {

    /**
     * First constant, so its code is 0; each later constant's code is one more than the one above
     * it, e.g. VIEW_TYPE_GROUP_FAILED is 2.
     */
    VIEW_TYPE_GROUPING_CANT_DELIVERY,           //拼团中 不可发货
    VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY,       //拼团失败 不可发货
    VIEW_TYPE_GROUP_FAILED,                     //拼团失败
    VIEW_TYPE_REQUIRED_ATTRIBUTE,               //未填属性
    VIEW_TYPE_RECORDS,

    VIEW_TYPE_OPERATE,            //操作
    VIEW_TYPE_CALL_PHONE,

    VIEW_TYPE_APPLY_FOR_CANCEL_ORDER, //申请取消订单

    VIEW_TYPE_SALE_MODEL,//阶梯价格模型
    VIEW_TYPE_ADD_STEP_PRICE,//添加阶梯价格
    VIEW_TYPE_REFUSE_ORDER,
    VIEW_TYPE_ITEM,
    VIEW_TYPE_INVOICE_CANCEL,

    VIEW_TYPE_CONSIGNEE_INFO, //收货人信息
    VIEW_TYPE_CONFIRM_VERIFY,
    VIEW_TYPE_CONSIGNOR_INFO,  //发货人信息

    VIEW_TYPE_CHOOSE_LOGISTICS,

    VIEW_TYPE_ADD,//添加地址
    VIEW_TYPE_ADDRESS,//地址
    VIEW_TYPE_ADDRESS_CHOICE,//地址模版选择
    VIEW_TYPE_SHIPPINGTEMPLATES_CHOICE,//添加商品时运费模版选择

    VIEW_TYPE_ASSIGN_ORDER,//待指派 可指派
    VIEW_TYPE_GROUPING_CANT_ASSIGN_ORDER,//拼团中 不可指派
    VIEW_TYPE_GROUP_FAILED_CANT_ASSIGN_ORDER,//拼团失败 不可指派
    VIEW_TYPE_ASSIGN_ORDER_SELECT,//配送员选择

    VIEW_TYPE_BEGIN,//时间段开始时间
    VIEW_TYPE_BUSINESS_HOUR,//营业时间
    VIEW_TYPE_CANCEL, //取消操作
    VIEW_TYPE_CLOSE_ORDER,//关闭订单
    VIEW_TYPE_CANCEL_ORDER_REASON,

    VIEW_TYPE_CHANGE_ORDER, //修改订单
    VIEW_TYPE_CHECK,
    VIEW_TYPE_CHOICE_LOGISTICS,

    VIEW_TYPE_CONFIRM,            //确定按钮
    VIEW_TYPE_DELAY_ORDER,
    VIEW_TYPE_DELAY_TIME, //延迟时间
    VIEW_TYPE_VIEW_PAGER,
    VIEW_TYPE_DELETE,             //删除
    VIEW_TYPE_DELETE_SALE,

    VIEW_TYPE_DELIVERY,           //发货
    VIEW_TYPE_COURIER_LOCATION,   //专送员位置

    VIEW_TYPE_DETAIL,             //物流详情
    VIEW_TYPE_DETAIL_ADDRESS,

    VIEW_TYPE_EDIT_NUM,
    VIEW_TYPE_EDIT_PRICE,
    VIEW_TYPE_EDIT_SHIPPING,

    VIEW_TYPE_END,//时间段结束时间

    VIEW_TYPE_GET_PAY, //去收款
    VIEW_TYPE_GET_PAY_CONFIRM,     //去收款确认收款
    VIEW_TYPE_RECEIVECODE,         // 收款码
    VIEW_TYPE_VERIFYCATION,
    VIEW_TYPE_GOODS,
    VIEW_TYPE_FINANCEDETAIL,

    VIEW_TYPE_COMMENT,     //评论
    VIEW_TYPE_IMPORT,      //导入
    VIEW_TYPE_INTEREST,
    VIEW_TYPE_INTRODUCTION, //详解
    VIEW_TYPE_INVOICE_CLOSE,      //关闭物流
    VIEW_TYPE_INVOICE_DETAIL,     //查看物流
    VIEW_TYPE_INVOICE_EDIT_WAYBILL,//修改物流单号
    VIEW_TYPE_INVOICE_TO_DELIVERY,//申请发货物流单

    VIEW_TYPE_LOGISTICS_CHOICE, //选择物流
    VIEW_TYPE_LOGISTICS_ASSIGN, //指派快递员
    VIEW_TYPE_LOGISTICS_DEFAULT,  //选择物流,设置默认物流
    VIEW_TYPE_LOGISTICS_MENU,



    VIEW_TYPE_LOGO,
    VIEW_TYPE_POSTER,
    VIEW_TYPE_LOGOUT,
    VIEW_TYPE_NAME,
    VIEW_TYPE_OFF_SALE, //下架
    VIEW_TYPE_ON_SALE, //上架

    VIEW_TYPE_CATEGORY,
    VIEW_TYPE_COURIER,
    VIEW_TYPE_ORDER,
    VIEW_TYPE_SHOPCODE,
    VIEW_TYPE_ORDERS,
    VIEW_TYPE_ORDER_GOODS,

    VIEW_TYPE_PHONE,
    VIEW_TYPE_REGION,
    VIEW_TYPE_REGION_LIST,
    VIEW_TYPE_SCAN,
    VIEW_TYPE_SCAN_CODE,
    VIEW_TYPE_VIDEO,
    VIEW_TYPE_SELECT_GOODS,

    VIEW_TYPE_SHIPPING_TYPE,

    VIEW_TYPE_SHOP,
    VIEW_TYPE_FINANCE,

    VIEW_TYPE_CHAT,
    VIEW_TYPE_STORE_NAME,
    VIEW_TYPE_SWITCH,     // switch

    VIEW_TYPE_TO_DELIVERY,        //去发货
    VIEW_TYPE_CANCEL_ASSIGNED,        //取消指派
    VIEW_TYPE_CANCEL_CROWD,     //取消众包
    VIEW_TYPE_VIEW_LOGISTICS,    //查看配送
    VIEW_TYPE_WEEK,

    VIEW_TYPE_GOODS_COMMENT_IMAGE,
    VIEW_TYPE_EDIT_GOODS_NAME,
    VIEW_TYPE_EDIT_GOODS_IMG,
    VIEW_TYPE_EDIT_GOODS,
    VIEW_TYPE_DELETE_COURIER,
    VIEW_TYPE_IMPORT_GOODS,
    VIEW_TYPE_SHOP_CATEGORY_CHOICE,
    VIEW_TYPE_CLASSIFY,
    VIEW_TYPE_DELETE_VIDEO,
    VIEW_TYPE_PLAY_VIDEO, //播放音频
    VIEW_TYPE_ITEM_REQUEST_FAILED, //商品加载失败
    VIEW_TYPE_EMPTY,
    VIEW_TYPE_SEARCH,
    VIEW_TYPE_GOODS_LARGER_IMAGE,
    VIEW_TYPE_ORDER_TAB,  //订单
    VIEW_TYPE_FREIGHT_MOULD,
    VIEW_TYPE_FREIGHT_MOULD_CHOICE,

    VIEW_TYPE_GOODS_DESCRIBE, //商品描述


    //富文本
    VIEW_TYPE_ADD_TEXT, //添加文字
    VIEW_TYPE_ADD_IMAGE, //添加图片
    VIEW_TYPE_EDIT_IMAGE, //编辑
    VIEW_TYPE_FINISH,     //完成

    //ChargingModel
    VIEW_TYPE_VOLUME,  //容量
    VIEW_TYPE_ORDER_TAKING,  //接单
    VIEW_TYPE_CHARGE_BACK,   //撤单
    VIEW_TYPE_ADJUST_VOLUME,  //调整容量
    VIEW_TYPE_KNOW,           // 规则
    VIEW_TYPE_CYCLE_INDEX_ORDER_TAKING,
    VIEW_TYPE_CYCLE_INDEX_CHARGE_BACK,
    VIEW_TYPE_CONFIRM_ORDER_TAKING,
    VIEW_TYPE_CONFIRM_CHARGE_BACK,

    VIEW_TYPE_MUSIC_AUDITION,
    VIEW_TYPE_POPULARIZE,
    VIEW_TYPE_PREVIEW,
    VIEW_TYPE_BACK,
    VIEW_TYPE_SHARE,
    VIEW_TYPE_QRCODE,
    VIEW_TYPE_ENDTIME,
    VIEW_TYPE_CROWD_SOURCE,  //众包

    VIEW_TYPE_ORDER_UNSHIPPED,
    VIEW_TYPE_ORDER_WAITUSE,
    VIEW_TYPE_ORDER_REFUND,

    VIEW_TYPE_ORDER_TAKEOUT,     //外卖订单item
    VIEW_TYPE_ORDER_GROUP,     //拼团订单
    VIEW_TYPE_ORDER_SCAN,     //扫码订单item

    VIEW_TYPE_RANKING,
    VIEW_TYPE_ARTICLE,

    VIEW_TYPE_OFF_SALE_EDIT, //从编辑进入的下架申请商品详情页
    VIEW_TYPE_ON_SALE_EDIT,
    VIEW_TYPE_ITEM_CLICK,
    VIEW_TYPE_TAKE_VIDEO,

    VIEW_TYPE_ADD_GOODS,//下架编辑点击添加

    VIEW_TYPE_CLASSIFY_NAME,  //进店后商品管理界面的名称

    //商品管理列表
    VIEW_TYPE_GOODS_MANAGER_CHECKBOX,
    VIEW_TYPE_GOODS_MANAGER_AUDIT_MANAGER,
    VIEW_TYPE_GOODS_MANAGER_CLASSIFY_MANAGER,
    VIEW_TYPE_GOODS_MANAGER_BATCH_MANAGER,
    VIEW_TYPE_GOODS_MANAGER_BATCH_FINISH,
    //商品管理批量操作
    VIEW_TYPE_GOODS_BATCH_ALL_CHECK,
    VIEW_TYPE_GOODS_BATCH_AMEND,
    VIEW_TYPE_GOODS_BATCH_UNDERCARRIAGE,
    VIEW_TYPE_GOODS_BATCH_DELETE,
    VIEW_TYPE_GOODS_UNDERCARRIAGE_UP,
    VIEW_TYPE_GOODS_UNDERCARRIAGE_DOWN,
    //商品管理居中编辑
    VIEW_TYPE_GOODS_AUDIT_EDIT,
    VIEW_TYPE_GOODS_AUDIT_ITEM_SUBMIT,
    VIEW_TYPE_GOODS_AUDIT_ITEM_REFUSE,
    VIEW_TYPE_GOODS_AUDIT_ITEM_EDIT,

    //商品管理分类管理
    VIEW_TYPE_FINISH_CLASSIFY,
    VIEW_TYPE_EDIT_CLASSIFY,
    VIEW_TYPE_ADD_CLASSIFY,
    VIEW_TYPE_CLASSIFY_ITEM_SHIfT,
    VIEW_TYPE_CLASSIFY_ITEM_CHECK,

    VIEW_TYPE_CLASSIFY_DETAIL_ALL_CHECK,
    VIEW_TYPE_CLASSIFY_DETAIL_DELETE,

    //关联商品部分
    VIEW_TYPE_ADD_PHOTO,
    VIEW_TYPE_BG_PHOTO, //背景照片
    VIEW_TYPE_STORE_CLASSIFY_LAYOUT, //店内分类
    VIEW_TYPE_GOODS_CLASSIFY_LAYOUT, //商品分类
    VIEW_TYPE_GOODS_DESC,    //商品描述
    VIEW_TYPE_ADD_SUBMIT,    //添加提交
    VIEW_TYPE_QUESTION,    //问题
    VIEW_TYPE_CLASSIFY_ITEM, //商品分类item
    VIEW_TYPE_GOODS_CLASSIFY_ITEM, //商品分类item
    VIEW_TYPE_GOODS_PREVIOUS, //上一步
    VIEW_TYPE_GOODS_SUBMIT, //提交


    VIEW_TYPE_ITEM_GOODS_MANAGER_EDIT, //商品管理 编辑
    VIEW_TYPE_ITEM_GOODS_MANAGER_SORT, //商品管理 排序

    VIEW_TYPE_COMMIT,
    VIEW_TYPE_EDIT,

    VIEW_TYPE_GOODS_AUDIT_ITEM_CHECK,
    VIEW_TYPE_GOODS_AUDIT_ALL_CHECK,
    VIEW_TYPE_GOODS_AUDIT_ALL_DELETE,
    VIEW_TYPE_RAKING_SUMMARY,
    VIEW_TYPE_RAKING,
    /**
     * A constant added after the last one leaves every existing code as it is; inserting or
     * removing one higher up shifts the code of every constant below that point.
     */
    ;

    /**
     * Code-to-constant table, keyed by ordinal and written only by the static block below, so it
     * holds exactly one entry per constant.
     */
    private static Map<Integer, ViewType> valueMap = new HashMap<Integer, ViewType>();

    static {
        // Enum constants are created before other static initializers run, so values() is complete
        // here and every ordinal from 0 to values().length - 1 gets an entry.
        ViewType[] types = ViewType.values();
        for (ViewType type : types) {
            // Ordinals are unique, so no put replaces an earlier entry.
            valueMap.put(type.ordinal(), type);
        }
    }

    /**
     * Returns the ordinal; VIEW_TYPE_GROUPING_CANT_DELIVERY gives 0 and
     * VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY gives 1.
     */
    public int toCode() {
        return this.ordinal();
    }

    /**
     * A negative code, or one not below the number of constants, has no entry and yields null, so
     * callers holding codes from elsewhere must handle null; fromCode(x.toCode()) returns x for
     * every constant x.
     */
    public static ViewType fromCode(int code) {
        return valueMap.get(code);
    }

}
