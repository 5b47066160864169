package com.quatevex.yishopseller.Model;

/**
 * The body of a refused local-life request: the reason to show.
 */
public class ErrorModel {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
