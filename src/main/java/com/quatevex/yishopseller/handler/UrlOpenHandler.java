/*
 * Opens a fixed URL with query parameters taken from the matched input: each putParam value is a
 * replacement template that handle expands with matcher.replaceAll.
 */
package com.quatevex.yishopseller.handler;

import android.content.Context;

import com.quatevex.common.event.UrlHandler;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class UrlOpenHandler extends UrlHandler {
    String url;
    Map<String, String> params;
    public UrlOpenHandler(String pattern, String url) {
        super(pattern);
        this.url = url;
        params = new HashMap<>();
    }

    /**
     * Returns this for chaining; putting an existing key replaces its template.
     */
    public UrlOpenHandler putParam(String key, String variable) {
        params.put(key, variable);
        return this;
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        Map<String, String> queryParams = new HashMap<>();
        Set<Map.Entry<String, String>> sets =  params.entrySet();
        for(Map.Entry<String, String> entry : sets) {
            // With pattern "^goods/(\\d+)$", input "goods/42" and template "$1", the parameter
            // becomes "42"; text outside a partial match stays in the result.
            queryParams.put(entry.getKey(), matcher.replaceAll(entry.getValue()));
        }
        return AppUtils.openUrlWithParams(context, url, queryParams);
    }
}
