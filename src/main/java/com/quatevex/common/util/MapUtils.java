package com.quatevex.common.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Map helpers for request values.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * The map as one JSON object, to send as a single form value; null values are left out.
     */
    public static String serialize(Map<String, String> map) {
        return JSON.toJSONString(map);
    }
}
