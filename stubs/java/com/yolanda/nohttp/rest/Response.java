// Stands in for NoHttp's Response (com.yolanda.nohttp.rest), which no registry serves.
package com.yolanda.nohttp.rest;

/**
 * The parsed body of an answer, or null when no answer came.
 */
public class Response<T> {
    final boolean succeed;
    private final T result;

    Response(boolean succeed, T result) {
        this.succeed = succeed;
        this.result = result;
    }

    public T get() {
        return result;
    }
}
