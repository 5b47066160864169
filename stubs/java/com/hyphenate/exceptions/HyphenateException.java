// Stand-in for the Hyphenate chat SDK's checked exception (com.hyphenate.exceptions.HyphenateException).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * One of the EMError codes.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
