/*
 * Builds the request for the freight template list and turns the JSON reply into a callback.
 * freightMouldRequest tags the request with the HTTP_FREIGHT_MOULD code. parseResponse uses the
 * request type to send a reply to the list parser, which reports either the parsed model or the
 * server message.
 */
package com.quatevex.yishopseller.Model;

import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.ResponseModel.FreightMould.Model;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.callback.FreightMouldCallback;
import com.quatevex.yishopseller.listener.GenericCallback;

public class FreightMouldModel implements FreightMouldCallback {
    @Override
    public void parseResponse(int requestType, String response, GenericCallback callback) {
        // Any request type other than HTTP_FREIGHT_MOULD falls to default and reaches no callback.
        switch (HttpAction.fromOrdinal(requestType)) {
            case HTTP_FREIGHT_MOULD:
                parseFreightMouldList(response, callback);
                break;
            default:
                break;
        }
    }

    /**
     * 处理运费模板列表的返回结果
     *
     * @param response
     * @param callback
     */
    private void parseFreightMouldList(String response, GenericCallback callback) {
        Model model = JsonParser.fromJson(response, Model.class);
        // A code of 0 counts as success and hands over the whole model; any other code sends only
        // the message text.
        if (model.code == 0) {
            callback.onResult(model);
        } else {
            callback.onMessage(model.message);
        }
    }

    @Override
    public HttpRequest freightMouldRequest() {
        // parseResponse resolves the action with fromOrdinal, so this code must map back to
        // HTTP_FREIGHT_MOULD.
        return new HttpRequest("http://seller.mall.example/shop/freight/list", HttpAction.HTTP_FREIGHT_MOULD.getCode());
    }
}
