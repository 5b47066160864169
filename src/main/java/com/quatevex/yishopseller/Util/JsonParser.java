/*
 * Parses JSON into a target class by delegating to BaseJsonParser.parse, passing the package of
 * the parser's runtime class as the single bean package name.
 */
package com.quatevex.yishopseller.Util;

import com.quatevex.common.json.BaseJsonParser;

import java.util.HashSet;
import java.util.Set;

/**
 * Json解析帮助类
 */
public class JsonParser extends BaseJsonParser {

    /**
     * jsonString 解析为目标对象。
     *
     * @param jsonString 需要解析的json。
     * @param clazz      解析后要返回的目标类型。
     * @param <T>        目标类型
     * @return 指定的目标类型。
     */
    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        // Creates a new parser per call, so fromJson keeps no state between calls.
        JsonParser parser = new JsonParser();
        return parser.parseJson(jsonString, clazz);
    }

    public <T> T parseJson(String jsonString, Class<T> clazz) {
        Set<String> beanPackageNames = new HashSet<String>();
        beanPackageNames.add(getClass().getPackage().getName());
        return super.parse(jsonString, clazz, beanPackageNames);
    }
}
