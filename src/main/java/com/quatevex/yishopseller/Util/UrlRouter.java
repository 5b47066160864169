package com.quatevex.yishopseller.Util;

import android.content.Context;

import com.quatevex.common.event.UrlHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes an input to its handlers in the order they were added; the first that handles it wins.
 */
public class UrlRouter {
    private final List<UrlHandler> handlers = new ArrayList<>();

    public void addHandler(UrlHandler handler) {
        handlers.add(handler);
    }

    public boolean route(Context context, String input) {
        for (UrlHandler handler : handlers) {
            if (handler.match(context, input)) {
                return true;
            }
        }
        return false;
    }
}
