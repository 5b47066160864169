/*
 * Posts refresh and permission signals on the default EventBus. Each method wraps one EventType
 * code in a new EventMessage, so any subscriber registered on the default bus that checks that
 * code reacts. No data is carried beyond the code.
 */
package com.quatevex.yishopseller.app;

import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.constant.EventType;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void postRefreshOrderList() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getCode()));
    }

    public static void postRefreshOrderDetail() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_DETAIL.getCode()));
    }

    public static void postRefreshGoodsList() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS_LIST.getCode()));
    }

    public static void postNoPermission() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_NO_PERMISSION.getCode()));
    }
}
