/*
 * Parses JSON responses for order, delivery, logistics, category, attribute, bill and message
 * requests into their model types and hands them to the caller's GenericCallback. Code 0 goes to
 * onResult, other codes send the server message to onMessage, and a caught exception sends the
 * shared parse-failed text. Most methods log the raw response first. The handle methods delegate
 * to the private parseCommonResponse and then post refresh events for the order list, the order
 * detail or both, always after the callback has been invoked. Code 403 is handled three ways:
 * order list and detail post a no-permission event, bill and message lists drop it silently, and
 * the rest pass it to onMessage.
 */
package com.quatevex.yishopseller.response;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ResponseModel.BillList.BillModel;
import com.quatevex.yishopseller.ResponseModel.CancelOrder.Model;
import com.quatevex.yishopseller.ResponseModel.Category.ResponseCategoryModel;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.ResponseDelayOrderModel;
import com.quatevex.yishopseller.ResponseModel.Deliveryman.DeliveryModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.ModelGoodsAttribute;
import com.quatevex.yishopseller.ResponseModel.MessageDetail.ResponseModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.ModelOrderList;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.listener.GenericCallback;

/**
 * 订单模块 Response 处理器
 *
 * 处理订单相关的网络响应，包括订单列表、详情、延迟收货、
 * 取消指派、关闭订单、快递员位置、物流、商品分类与属性、账单、消息等
 */
public class OrderResponseHandler {

    /**
     * Single shared instance, built on the first getInstance call and reused afterwards.
     */
    private static OrderResponseHandler instance = null;

    private OrderResponseHandler() {}

    public static OrderResponseHandler getInstance() {
        if (instance == null) {
            instance = new OrderResponseHandler();
        }
        return instance;
    }

    /**
     * 解析订单列表响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseOrderList(String responseData, final GenericCallback<ModelOrderList> callback) {
        Logger2.logWithTag("订单列表数据返回", responseData);

        try {
            ModelOrderList model = JsonParser.fromJson(responseData, ModelOrderList.class);

            // Code 0 hands the model over. The try also wraps onResult, so an exception the
            // callback throws is reported back through onMessage with the parse-failed text.
            if (model.code == 0) {
                callback.onResult(model);
            } else if (model.code == 403) {
                // 403 posts the no-permission event and leaves the callback uncalled, so the
                // caller gets neither onResult nor onMessage.
                EventBusHelper.postNoPermission();
            } else {
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The same parse-failed text from AppContext is used for every caught parse or
            // dispatch failure in this class.
            callback.onMessage(AppContext.getParseFailedText());
        }
    }

    /**
     * 解析订单详情响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseOrderDetail(String responseData, final GenericCallback<ModelOrderDetail> callback) {
        Logger2.logWithTag("订单详情返回数据", responseData);

        try {
            // Same dispatch as parseOrderList, including the 403 no-permission event.
            ModelOrderDetail model = JsonParser.fromJson(responseData, ModelOrderDetail.class);

            if (model.code == 0) {
                callback.onResult(model);
            } else if (model.code == 403) {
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
     * 处理订单操作通用响应
     * 之后刷新订单列表和订单详情
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleOrderCommonResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        // Both refresh events are posted after the callback runs, list first and then detail,
        // regardless of outcome; even a failed or unparseable response triggers them.
        parseCommonResponse(responseData, callback);
        EventBusHelper.postRefreshOrderList();
        EventBusHelper.postRefreshOrderDetail();
    }

    /**
     * 解析延迟收货时间响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseDelayReceiveTime(String responseData, final GenericCallback<ResponseDelayOrderModel> callback) {
        // Logging happens before parsing, so the raw text is recorded even when the JSON fails to
        // parse.
        Logger2.logWithTag("延迟收货时间数据返回", responseData);

        try {
            ResponseDelayOrderModel model = JsonParser.fromJson(responseData, ResponseDelayOrderModel.class);

            // There is no 403 branch here, so a 403 response reaches onMessage with the server's
            // message.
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
     * 处理确认延迟收货响应
     * 之后刷新订单列表
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleConfirmDelayReceive(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        Logger2.logWithTag("确认延迟收货数据返回", responseData);
        // Logged here because parseCommonResponse logs nothing; handleOrderUpdate skips the log
        // entirely.
        parseCommonResponse(responseData, callback);
        EventBusHelper.postRefreshOrderList();
    }

    /**
     * 处理订单状态更新响应
     * 之后刷新订单列表
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleOrderUpdate(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        // Same as handleConfirmDelayReceive without the logging: the list refresh follows whatever
        // outcome the callback saw.
        parseCommonResponse(responseData, callback);
        EventBusHelper.postRefreshOrderList();
    }

    /**
     * 处理简单通用响应（不捕获解析异常）
     * 之后刷新订单列表
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleSimpleCommonResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        // There is no try block here, so an exception from parsing or from the callback propagates
        // to the caller, and the list refresh at the end is then not posted.
        ResponseCommonModel model = JsonParser.fromJson(responseData, ResponseCommonModel.class);
        if (model.code == 0) {
            callback.onResult(model);
        } else {
            callback.onMessage(model.message);
        }
        // Reached only when parsing and the callback both completed without throwing.
        EventBusHelper.postRefreshOrderList();
    }

    /**
     * 处理取消指派订单响应
     * 之后刷新订单列表
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleCancelAssignResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        Logger2.logWithTag("取消指派订单返回数据", responseData);
        // Logs, parses, then refreshes the list; handleAuditCancelResponse and
        // handleConfirmCloseOrder follow the same three steps with different log tags.
        parseCommonResponse(responseData, callback);
        EventBusHelper.postRefreshOrderList();
    }

    /**
     * 处理审核取消订单响应
     * 之后刷新订单列表
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleAuditCancelResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        Logger2.logWithTag("审核取消订单返回数据", responseData);
        parseCommonResponse(responseData, callback);
        EventBusHelper.postRefreshOrderList();
    }

    // ==================== 关闭订单 ====================

    /**
     * 解析关闭订单理由响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseCloseOrderReason(String responseData, final GenericCallback<Model> callback) {
        Logger2.logWithTag("关闭订单理由返回数据", responseData);

        try {
            // Model here is the type imported from the CancelOrder package, not the MessageList or
            // OrderLogistics Model types that are written out in full further down.
            Model model = JsonParser.fromJson(responseData, Model.class);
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
     * 处理确认关闭订单响应
     * 之后刷新订单列表
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleConfirmCloseOrder(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        Logger2.logWithTag("确认关闭订单返回数据", responseData);
        parseCommonResponse(responseData, callback);
        // Posted after the callback even when closing failed or the response did not parse.
        EventBusHelper.postRefreshOrderList();
    }

    // ==================== 取消指派/众包 ====================

    /**
     * 处理取消指派/众包响应
     * 之后刷新订单详情
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void handleCancelAssignOrOutsourceResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        Logger2.logWithTag("取消指派/众包返回数据", responseData);
        parseCommonResponse(responseData, callback);
        // Only the detail is refreshed here, not the list, unlike handleCancelAssignResponse.
        EventBusHelper.postRefreshOrderDetail();
    }

    /**
     * 解析快递员位置响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseDeliveryManLocation(String responseData, final GenericCallback<DeliveryModel> callback) {
        Logger2.logWithTag("查看快递员位置返回数据", responseData);

        try {
            DeliveryModel model = JsonParser.fromJson(responseData, DeliveryModel.class);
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
     * 解析商品分类响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseGoodsCategory(String responseData, final GenericCallback<ResponseCategoryModel> callback) {
        Logger2.logWithTag("商品分类返回数据", responseData);

        try {
            // Code handling matches parseDeliveryManLocation and parseGoodsAttribute: only 0
            // succeeds, and 403 gets no special treatment.
            ResponseCategoryModel model = JsonParser.fromJson(responseData, ResponseCategoryModel.class);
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
     * 解析商品必填属性响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseGoodsAttribute(String responseData, final GenericCallback<ModelGoodsAttribute> callback) {
        Logger2.logWithTag("商品必填属性返回数据", responseData);

        try {
            ModelGoodsAttribute model = JsonParser.fromJson(responseData, ModelGoodsAttribute.class);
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
     * 解析账单列表响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseBillList(String responseData, final GenericCallback<BillModel> callback) {
        Logger2.logWithTag("账单列表返回数据", responseData);

        try {
            BillModel model = JsonParser.fromJson(responseData, BillModel.class);
            if (model.code == 0) {
                callback.onResult(model);
            } else if (model.code != 403) {
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onMessage(AppContext.getParseFailedText());
        }
    }

    /**
     * 解析账单详情响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseBillDetail(String responseData, final GenericCallback<BillModel> callback) {
        Logger2.logWithTag("账单详情返回数据", responseData);

        try {
            // Parsed into the same BillModel as the list response; the code handling mirrors
            // parseBillList, including the silent 403.
            BillModel model = JsonParser.fromJson(responseData, BillModel.class);
            if (model.code == 0) {
                callback.onResult(model);
            } else if (model.code != 403) {
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onMessage(AppContext.getParseFailedText());
        }
    }

    /**
     * 解析消息列表响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseMessageList(String responseData, final GenericCallback<com.quatevex.yishopseller.ResponseModel.MessageList.Model> callback) {
        Logger2.logWithTag("消息列表返回数据", responseData);

        try {
            // The fully qualified name is needed because the simple name Model is already taken by
            // the imported CancelOrder type. The 403 handling matches the bill parsers.
            com.quatevex.yishopseller.ResponseModel.MessageList.Model model = JsonParser.fromJson(responseData, com.quatevex.yishopseller.ResponseModel.MessageList.Model.class);
            if (model.code == 0) {
                callback.onResult(model);
            } else if (model.code != 403) {
                callback.onMessage(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onMessage(AppContext.getParseFailedText());
        }
    }

    /**
     * 解析标记消息已读响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseMessageRead(String responseData, final GenericCallback<ResponseModel> callback) {
        Logger2.logWithTag("消息已读返回数据", responseData);

        try {
            // ResponseModel is the MessageDetail type imported above; any non-zero code, 403
            // included, goes to onMessage.
            ResponseModel model = JsonParser.fromJson(responseData, ResponseModel.class);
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
     * 解析物流信息响应
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    public void parseLogistics(String responseData, final GenericCallback<com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model> callback) {
        Logger2.logWithTag("物流信息返回数据", responseData);

        try {
            // Fully qualified for the same reason as in parseMessageList; every code other than 0
            // reaches onMessage.
            com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model model = JsonParser.fromJson(responseData, com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model.class);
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
     * 通用响应解析
     *
     * @param responseData 网络返回的JSON字符串
     * @param callback     结果回调
     */
    private void parseCommonResponse(String responseData, final GenericCallback<ResponseCommonModel> callback) {
        try {
            // Shared by every handle method except handleSimpleCommonResponse. It logs nothing
            // itself and catches exceptions from parsing and from onResult, so a bad response does
            // not stop callers from posting their refresh events afterwards.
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
