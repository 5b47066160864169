/*
 * Names three SimpleDateFormat patterns: time only, date only, and date with hours and minutes.
 * getPattern returns the pattern text.
 */
package com.quatevex.yishopseller.Util;

/**
 * The date formats DateUtil parses and writes.
 */
public enum DatePattern {
    HH_MM("HH:mm"),
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm");

    private final String pattern;

    DatePattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
