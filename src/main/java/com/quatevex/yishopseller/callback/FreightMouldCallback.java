/*
 * RequestCallback that also supplies the HttpRequest used for the freight mould.
 */
package com.quatevex.yishopseller.callback;

import com.quatevex.common.event.HttpRequest;

public interface FreightMouldCallback extends RequestCallback {

    HttpRequest freightMouldRequest();

}
