/*
 * Plain holder of two strings, value and clientRuleCache, with no logic of its own.
 */
package com.quatevex.yishopseller.ResponseModel.VideoList;

public class VideoProductModel {

    public String value;
    public String clientRuleCache;
}
