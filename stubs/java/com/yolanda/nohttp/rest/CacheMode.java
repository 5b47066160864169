// Stands in for NoHttp's CacheMode (com.yolanda.nohttp.rest), which no registry serves.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    /**
     * Answers from the network; when the network fails, the last answer for the same URL kept in
     * memory is given instead.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
