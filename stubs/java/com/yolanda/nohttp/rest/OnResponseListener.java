// Stands in for NoHttp's OnResponseListener (com.yolanda.nohttp.rest), which no registry serves.
package com.yolanda.nohttp.rest;

/**
 * Called on the main thread with the what the request was queued under.
 */
public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
