// Stands in for NoHttp's OnUploadListener (com.yolanda.nohttp), which no registry serves.
package com.yolanda.nohttp;

/**
 * Progress of one binary of a multipart upload, called on the main thread.
 */
public interface OnUploadListener {
    void onStart(int what);

    void onCancel(int what);

    void onProgress(int what, int progress);

    void onFinish(int what);

    void onError(int what, Exception exception);
}
