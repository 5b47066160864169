// Stands in for NoHttp's Headers (com.yolanda.nohttp.rest), which no registry serves.
package com.yolanda.nohttp.rest;

import java.util.ArrayList;
import java.util.List;

/**
 * Header names and values in order; names compare without regard to case.
 */
public class Headers {
    final List<String> names = new ArrayList<>();
    final List<String> values = new ArrayList<>();

    /**
     * The index-th value of the header key, or null.
     */
    public String getValue(String key, int index) {
        int found = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equalsIgnoreCase(key) && found++ == index) {
                return values.get(i);
            }
        }
        return null;
    }

    void add(String key, String value) {
        names.add(key);
        values.add(value);
    }

    void set(String key, String value) {
        for (int i = names.size() - 1; i >= 0; i--) {
            if (names.get(i).equalsIgnoreCase(key)) {
                names.remove(i);
                values.remove(i);
            }
        }
        add(key, value);
    }
}
