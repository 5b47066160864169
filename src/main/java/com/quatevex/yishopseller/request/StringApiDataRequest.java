package com.quatevex.yishopseller.request;

/**
 * A signed request to the local-life API (lbsapi) whose answer the caller reads as a string.
 */
public class StringApiDataRequest extends SignedRequest {

    public StringApiDataRequest(String url, int what) {
        super(url, what);
    }
}
