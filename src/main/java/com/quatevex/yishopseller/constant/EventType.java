/*
 * Enumerates application event kinds and maps each to an integer code equal to its declaration
 * position. The twenty-two constants get codes 0 to 21; EVENT_LOGIN, for example, is code 10.
 * Inserting or reordering constants shifts the codes of every later constant.
 */
package com.quatevex.yishopseller.constant;

import java.util.HashMap;
import java.util.Map;

public enum EventType {
    EVENT_IS_REQUIRED_ATTRIBUTE,
    EVENT_REFRESH_PAYMENT_STATUS,
    EVENT_WAY_BILL,
    EVENT_REFRESH_CATEGORY,
    EVENT_REFRESH_QR_CODE,
    EVENT_REFRESH_GOODS_LIST,
    EVENT_REFRESH_ORDER_DETAIL,
    EVENT_EDIT_GOODS_PRICE,

    EVENT_REFRESH_SHOP_CONFIG,   // 刷新首页数据
    EVENT_EDIT_SHOP_CONFIG_INDEX,
    EVENT_LOGIN,                    // 登录
    EVENT_LOCAL_LOGIN,              // 免登录
    EVENT_LOGOUT,                  // 注销

    EVENT_OPEN_SHOP_CONFIG,  // 跳转店铺首页
    EVENT_MESSAGE_CHANGE,    // 消息已读事件
    EVENT_MESSAGE_REFRESH,   // 消息刷新

    EVENT_REFRESH_ORDER_LIST,
    REFRESH_SYSTEM_GOODS,
    EVENT_REFRESH_INDEX,
    EVENT_SCAN,

    EVENT_REFRESH_TAKEOUTCONFIG, //刷新自提配置数据
    EVENT_NO_PERMISSION,;

    public int getCode() {
        return this.ordinal();
    }

    private static Map<Integer, EventType> byCode = new HashMap<>();

    static {
        for (EventType eventType : values()) {
            byCode.put(eventType.ordinal(), eventType);
        }
    }

    /**
     * Looks up the table built in the static block; a code outside 0 to 21 finds no entry and
     * returns null.
     */
    public static EventType fromOrdinal(int code) {
        return byCode.get(code);
    }
}
