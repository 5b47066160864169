/*
 * Turns raw JSON responses for goods requests into model objects and sends each result to the
 * caller's callback according to the numeric code field. Code 0 hands the model to onResult, other
 * codes pass the server's message to onMessage, and any exception during parsing or dispatch sends
 * the shared parse-failed text instead. The list and info parsers also treat code 403 as a
 * permission problem: they post an event rather than calling back. The two common-response methods
 * share parseCommonResponse, and the refreshing variant posts a goods-list refresh event after the
 * callback has run. One shared instance is obtained through getInstance.
 */
package com.quatevex.yishopseller.response;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.EditGoodsImg.UploadModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.listener.GenericCallback;

/**
 * 商品模块 Response 处理器
 *
 * 处理商品相关的网络响应，包括商品列表、商品信息、图片上传等
 */
public class GoodsResponseHandler {

    /**
     * Shared instance, created lazily by getInstance. Because it is public and non-final, setting
     * it to null here makes the next getInstance call build a new one.
     */
    public static GoodsResponseHandler instance = null;

    private GoodsResponseHandler() {}

    public static GoodsResponseHandler getInstance() {
        if (instance == null) {
            instance = new GoodsResponseHandler();
        }
        return instance;
    }

    /**
     * 解析商品列表响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback 结果回调
     */
    public void parseGoodsList(String responseData, final GenericCallback<ModelGoodsList> callback) {
        Logger2.logWithTag("商品列表信息返回", responseData);

        try {
            ModelGoodsList model = JsonParser.fromJson(responseData, ModelGoodsList.class);

            // Code 0 means success. The try also covers the callback, so an exception thrown
            // inside onResult is reported back through onMessage with the parse-failed text.
            if (model.code == 0) {
                callback.onResult(model);
            } else if (model.code == 403) {
                // 无权限错误
                EventBusHelper.postNoPermission();
            } else {
                // Every code other than 0 and 403 reaches here; for example, code 500 passes
                // model.message through unchanged. For 403 the callback receives nothing at all.
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onMessage(AppContext.getParseFailedText());
        }
    }

    /**
     * 解析图片上传响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback 结果回调
     */
    public void parseUploadImage(String responseData, final GenericCallback<UploadModel> callback) {
        Logger2.logWithTag("上传图片返回数据", responseData);

        try {
            UploadModel model = JsonParser.fromJson(responseData, UploadModel.class);

            if (model.code == 0) {
                callback.onResult(model);
            } else {
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onMessage(AppContext.getParseFailedText());
        }
    }

    /**
     * 处理商品操作的通用响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback 结果回调
     */
    public void handleCommonResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        parseCommonResponse(responseData, callback);
    }

    /**
     * 处理商品操作响应并刷新列表
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback 结果回调
     */
    public void handleCommonResponseAndRefresh(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        // The refresh event is posted after parseCommonResponse returns, whether the response
        // succeeded, failed or could not be parsed.
        parseCommonResponse(responseData, callback);
        // 刷新商品列表
        EventBusHelper.postRefreshGoodsList();
    }

    /**
     * 解析商品信息响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback 结果回调
     */
    public void parseGoodsInfo(String responseData, final GenericCallback<ModelGoodsInfo> callback) {
        Logger2.logWithTag("商品信息数据返回", responseData);

        try {
            ModelGoodsInfo model = JsonParser.fromJson(responseData, ModelGoodsInfo.class);

            if (model.code == 0) {
                callback.onResult(model);
            } else if (model.code == 403) {
                // 无权限错误
                EventBusHelper.postNoPermission();
            } else {
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onMessage(AppContext.getParseFailedText());
        }
    }

    /**
     * 通用响应解析
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback 结果回调
     */
    public void parseCommonResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        try {
            // Unlike the other parsers, this logs nothing and has no 403 branch, so a 403 goes to
            // onMessage like any other non-zero code.
            ResponseCommonModel model = JsonParser.fromJson(responseData, ResponseCommonModel.class);

            if (model.code == 0) {
                callback.onResult(model);
            } else {
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onMessage(AppContext.getParseFailedText());
        }
    }
}
