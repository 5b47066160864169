package com.quatevex.yishopseller.Util;

import android.content.Context;

import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.constant.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * When the home page reloads, the other pages that show the shop's data reload with it.
 */
public class DataRefresher {
    private static DataRefresher instance;

    private DataRefresher() {
    }

    public static DataRefresher getInstance() {
        if (instance == null) {
            instance = new DataRefresher();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void refresh(Context context) {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SHOP_CONFIG.getCode()));
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_REFRESH.getCode()));
    }
}
