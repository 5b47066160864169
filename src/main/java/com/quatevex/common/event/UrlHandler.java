package com.quatevex.common.event;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles an input (a scanned code, a link) that matches its pattern.
 */
public abstract class UrlHandler {
    private final Pattern pattern;
    /**
     * The matched input.
     */
    protected String value;

    public UrlHandler(String regexPattern) {
        pattern = Pattern.compile(regexPattern);
    }

    /**
     * Returns false when the input does not match; else what handle returns.
     */
    public boolean match(Context context, String input) {
        if (input == null) {
            return false;
        }
        Matcher matcher = pattern.matcher(input);
        if (!matcher.find()) {
            return false;
        }
        matcher.reset();
        value = input;
        return handle(context, matcher);
    }

    public abstract boolean handle(Context context, Matcher matcher);
}
