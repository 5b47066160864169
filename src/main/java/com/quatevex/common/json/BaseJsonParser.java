/*
 * Parses JSON into a bean with fastjson after allowing the given packages for autoType, and
 * serializes objects back to JSON.
 */
package com.quatevex.common.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;

import java.util.Set;

/**
 * Json 解析基类（fastjson）。子类给出其 bean 所在的包，这些包允许 autoType。
 */
public class BaseJsonParser {

    protected <T> T parse(String json, Class<T> clazz, Set<String> beanPackageNames) {
        // The global config is shared by every fastjson call, so accepted packages stay accepted
        // for all later parsing.
        ParserConfig config = ParserConfig.getGlobalInstance();
        for (String name : beanPackageNames) {
            config.addAccept(name);
        }
        return JSON.parseObject(json, clazz, config);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
