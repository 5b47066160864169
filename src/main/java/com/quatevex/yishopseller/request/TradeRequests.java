/*
 * Builds the seller app's HTTP requests for orders, delivery notes, shipping, cancellation,
 * categories, bills, messages and logistics. Each method creates one HttpRequest with an endpoint,
 * an HttpAction code and sometimes an explicit RequestMethod, fills its form fields, and returns
 * it unsent; nothing here sends it or holds state beyond the shared instance. Several endpoints
 * are reached by more than one method, told apart only by their fields, such as the "type" value
 * on quick-delivery and send-logistics. Many methods also log the values they put into the
 * request.
 */
package com.quatevex.yishopseller.request;

import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.constant.HttpAction;
import com.yolanda.nohttp.RequestMethod;

public class TradeRequests {
    /**
     * Lazily created by getInstance and then reused; the class has no other fields, so every
     * caller shares an instance with no per-call state.
     */
    private static TradeRequests trade_request = null;

    private TradeRequests() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TradeRequests getInstance() {
        if (trade_request == null) {
            trade_request = new TradeRequests();
        }
        return trade_request;
    }

    /**
     * Pages are requested 15 rows at a time; for example, cur_page 3 asks for the server's rows 31
     * to 45 if its pages start at 1. The int page goes through add's int overload, while the fixed
     * size is sent as the string "15".
     */
    public HttpRequest orderList(int cur_page, String order_status, String keywords, boolean hideLoading) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/list", HttpAction.HTTP_ORDER_LIST.getCode());
        request.add("name", keywords);
        request.add("page[cur_page]", cur_page);
        request.add("order_status", order_status);
        request.add("page[page_size]", "15");
        // The caller chooses whether the loading indicator is hidden, so background refreshes can
        // stay quiet while first loads show progress.
        request.hideLoading = hideLoading;
        return request;
    }

    public HttpRequest deliveryList(int cur_page, String filter, String keywords, boolean hideLoading) {
        // Reports HTTP_ORDER_LIST just like orderList, so whatever handles that action code
        // receives both order pages and delivery pages and must tell them apart itself. The
        // keyword goes under "keywords" here, but under "name" in orderList.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/list", HttpAction.HTTP_ORDER_LIST.getCode());
        request.add("type", filter);
        request.add("keywords", keywords);
        request.add("page[cur_page]", cur_page);
        request.add("page[page_size]", "15");
        request.hideLoading = hideLoading;
        return request;
    }

    public HttpRequest orderDetail(String order_id) {
        // The order detail and the three delivery-detail methods that follow all report
        // HTTP_ORDER_DETAIL.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/info", HttpAction.HTTP_ORDER_DETAIL.getCode());
        request.add("id", order_id);
        Logger2.logWithTag("订单详情id", order_id);
        return request;
    }

    public HttpRequest deliveryDetail(String order_sn) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/info", HttpAction.HTTP_ORDER_DETAIL.getCode());
        request.add("id", order_sn);
        // Always hides the loading indicator, with no caller choice as the list methods have.
        request.hideLoading = true;
        return request;
    }

    public HttpRequest quickDeliveryDetail(String order_sn) {
        // The same quick-delivery endpoint is later posted to by confirmQuickDelivery,
        // confirmAssignDelivery and confirmCrowdDelivery; this call passes no RequestMethod, so
        // the HttpRequest constructor's default method is used.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/quick-delivery", HttpAction.HTTP_ORDER_DETAIL.getCode());
        request.add("id", order_sn);
        request.setAjax(true);
        return request;
    }

    public HttpRequest toShippingPage(String order_sn) {
        // Explicitly GET on the .html page; confirmShipping later POSTs to the same path without
        // the suffix to submit the form.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/to-shipping.html", HttpAction.HTTP_ORDER_DETAIL.getCode(), RequestMethod.GET);
        request.add("id", order_sn);
        return request;
    }

    /**
     * Sends no "type" field, which sets it apart from the assign ("1") and crowd ("2") variants on
     * the same endpoint.
     */
    public HttpRequest confirmQuickDelivery(String order_sn, String said, String express_info) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/quick-delivery", HttpAction.HTTP_ORDER_DELIVERY.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        request.add("said", said);
        request.add("express_info", express_info);
        request.setAjax(true);

        // The log calls come after the fields are added and read the same arguments, so the logs
        // show exactly what the request carries.
        Logger2.logWithTag("订单 确认发货id", order_sn);
        Logger2.logWithTag("订单 确认发货said", said);
        Logger2.logWithTag("订单 确认发货express_info", express_info);

        return request;
    }

    //指派配送
    public HttpRequest confirmAssignDelivery(String order_sn, String said, String deliver_ids, String is_company, String price) {
        // Carries "type" "1" plus the chosen deliverer ids, a company flag and a price, all passed
        // through as strings the caller has already formatted.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/quick-delivery", HttpAction.HTTP_ORDER_DELIVERY.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        request.add("said", said);
        request.add("type", "1");
        request.add("deliver_ids", deliver_ids);
        request.add("is_company", is_company);
        request.add("price", price);
        request.setAjax(true);

        Logger2.logWithTag("订单 确认发货 (指派配送) id", order_sn);
        Logger2.logWithTag("订单 确认发货 (指派配送) said", said);
        Logger2.logWithTag("订单 确认发货 (指派配送) deliver_ids", deliver_ids);
        Logger2.logWithTag("订单 确认发货 (指派配送) is_company", is_company);
        Logger2.logWithTag("订单 确认发货 (指派配送) price", price);

        return request;
    }

    //众包抢单
    public HttpRequest confirmCrowdDelivery(String order_sn, String said, String price, String task_crowd_type) {
        // Carries "type" "2" with a price and crowd task type and no deliverer ids, since this
        // variant leaves the deliverer unassigned.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/quick-delivery", HttpAction.HTTP_ORDER_DELIVERY.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        request.add("said", said);
        request.add("type", "2");
        request.add("price", price);
        request.add("task_crowd_type", task_crowd_type);
        request.setAjax(true);

        Logger2.logWithTag("订单 确认发货 (众包抢单)id", order_sn);
        Logger2.logWithTag("订单 确认发货 (众包抢单)said", said);
        Logger2.logWithTag("订单 确认发货 (众包抢单)price", price);
        Logger2.logWithTag("订单 确认发货 (众包抢单) task_crowd_type", task_crowd_type);

        return request;
    }

    public HttpRequest confirmShipping(String delivery_sn, String said, String express_sn, String shipping_id) {
        // Submits a delivery note's shipment. shipping_id is added before express_sn, although the
        // parameters take them in the reverse order.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/to-shipping", HttpAction.HTTP_ORDER_DELIVERY.getCode(), RequestMethod.POST);
        request.add("id", delivery_sn);
        request.add("said", said);
        request.add("shipping_id", shipping_id);
        request.add("express_sn", express_sn);
        request.setAjax(true);

        Logger2.logWithTag("发货单 确认发货 id", delivery_sn);
        Logger2.logWithTag("发货单 确认发货 said", said);
        Logger2.logWithTag("发货单 确认发货 shipping_id", shipping_id);
        Logger2.logWithTag("发货单 确认发货 express_sn", express_sn);
        return request;
    }

    //指派配送
    public HttpRequest sendAssignLogistics(String delivery_sn, String deliver_ids, String price) {
        // Unlike confirmAssignDelivery, it sends no "said" field and works on a delivery note
        // number; it shares "type" "1" for the assign variant.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/send-logistics", HttpAction.HTTP_ORDER_DELIVERY.getCode(), RequestMethod.POST);
        request.add("id", delivery_sn);
        request.add("type", "1");
        request.add("deliver_ids", deliver_ids);
        request.add("price", price);
        request.setAjax(true);

        Logger2.logWithTag("发货单 确认发货（指派配送）id", delivery_sn);
        Logger2.logWithTag("发货单 确认发货（指派配送）deliver_ids", deliver_ids);
        Logger2.logWithTag("发货单 确认发货（指派配送）price", price);
        return request;
    }

    //众包抢单
    public HttpRequest sendCrowdLogistics(String delivery_sn, String price, String task_crowd_type) {
        // The crowd variant of send-logistics, with "type" "2" and, like the assign variant, no
        // "said".
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/send-logistics", HttpAction.HTTP_ORDER_DELIVERY.getCode(), RequestMethod.POST);
        request.add("id", delivery_sn);
        request.add("type", "2");
        request.add("price", price);
        request.add("task_crowd_type", task_crowd_type);
        request.setAjax(true);

        Logger2.logWithTag("发货单  确认发货 (众包抢单)id", delivery_sn);
        Logger2.logWithTag("发货单  确认发货 (众包抢单)price", price);
        Logger2.logWithTag("发货单  确认发货 (众包抢单) task_crowd_type", task_crowd_type);
        return request;
    }

    public HttpRequest receivedOrder(String order_id) {
        // Shares the edit-order endpoint with publishCancelReason; the "type" field ("received"
        // here, "close" there) selects the action. It reports HTTP_GET_PAY, so that code's handler
        // receives the result.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/edit-order", HttpAction.HTTP_GET_PAY.getCode(), RequestMethod.POST);
        request.add("id", order_id);
        request.add("type", "received");
        request.setAjax(true);
        return request;
    }

    public HttpRequest delayOrderPage(String order_sn) {
        // The delay type is fixed in the URL query, and the id is added as a field on top of it
        // under GET.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/edit-order.html?type=delay", HttpAction.HTTP_DELAY_ORDER.getCode(), RequestMethod.GET);
        request.add("id", order_sn);
        request.setAjax(true);
        return request;
    }

    public HttpRequest publishDelayOrder(String order_sn, String day_count) {
        // Unlike most POSTs here, it does not call setAjax. The day count is sent as a
        // caller-formatted string under "delay_days".
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/delay", HttpAction.HTTP_DELAY_ORDER_PUBLISH.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        request.add("delay_days", day_count);

        Logger2.logWithTag("确认延迟收货数据请求id", order_sn);
        Logger2.logWithTag("确认延迟收货数据请求delay_days", day_count);
        return request;
    }

    public HttpRequest cancelDelivery(String order_sn) {
        // Reports HTTP_INVOICE_CANCEL rather than a delivery-named code.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/cancel", HttpAction.HTTP_INVOICE_CANCEL.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        request.setAjax(true);
        return request;
    }

    public HttpRequest cancelAssign(String delivery_sn) {
        // Posts a delivery note number under "id", but to an order-side endpoint.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/assign-cancel", HttpAction.HTTP_CANCEL_ASSIGN.getCode(), RequestMethod.POST);
        request.add("id", delivery_sn);
        return request;
    }

    public HttpRequest cancelShipping(String order_sn) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/cancel-shipping.html", HttpAction.HTTP_CANCEL_DELIVERY_TYPE.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        return request;
    }

    public HttpRequest deliveryLocation(String order_sn) {
        // The only request here that sends the order number under "order_sn" instead of "id".
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/delivery/deliver-map", HttpAction.HTTP_DELIVERY_LOCATION.getCode(), RequestMethod.POST);
        request.add("order_sn", order_sn);
        request.setAjax(true);
        return request;
    }

    public HttpRequest auditCancelOrder(String order_sn, String order_cancel) {
        // "edit" is fixed to "1" and "refuse_reason" is always sent blank, so only the id and
        // order_cancel depend on the caller.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/audit", HttpAction.HTTP_AUDIT_CANCEL_ORDER.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        request.add("edit", "1");
        request.add("refuse_reason", "");
        request.add("order_cancel", order_cancel);
        return request;
    }

    public HttpRequest cancelReasonPage(String order_sn) {
        // Loads the close page with the type fixed in the URL query; publishCancelReason then
        // submits the reason through the shared edit-order endpoint with "type" "close".
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/edit-order.html?type=close", HttpAction.HTTP_ORDER_CANCEL_REASON.getCode());
        request.add("id", order_sn);
        request.setAjax(true);
        return request;
    }

    public HttpRequest publishCancelReason(String order_sn, String reason) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/edit-order", HttpAction.HTTP_ORDER_CANCEL_REASON_PUBLISH.getCode(), RequestMethod.POST);
        request.add("id", order_sn);
        request.add("type", "close");
        request.add("reason", reason);
        request.setAjax(true);
        return request;
    }

    public HttpRequest categoryList(String cid, boolean hideLoading) {
        // The category request sends its parent id under "id", while requiredAttributeList sends a
        // category id under "cat_id".
        HttpRequest request = new HttpRequest("https://seller.shop.example/goods/publish/cat-list", HttpAction.HTTP_CATEGORY.getCode());
        request.add("id", cid);
        request.hideLoading = hideLoading;
        return request;
    }

    public HttpRequest requiredAttributeList(String cid, boolean hideLoading) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/goods/publish/cat-sepc-list", HttpAction.HTTP_GOODS_REQUIRED_ATTRIBUTE.getCode());
        request.add("cat_id", cid);
        request.hideLoading = hideLoading;
        Logger2.logWithTag("商品必填属性cat_id", cid);
        return request;
    }

    public HttpRequest billList(int page, boolean hideLoading) {
        // Only the current page is sent; unlike the order lists, no page size is set, so the
        // server picks one.
        HttpRequest httpRequest = new HttpRequest("https://seller.shop.example/finance/bill/shop-bill", HttpAction.HTTP_BILL_LIST.getCode());
        httpRequest.add("page[cur_page]", page);
        httpRequest.hideLoading = hideLoading;
        return httpRequest;
    }

    public HttpRequest billDetail(int page, String shop_id, String group_time, String type, boolean hideLoading) {
        // Identifies one bill group by shop, group time and type, and pages through its entries
        // with the same page[cur_page] key as the other lists.
        HttpRequest httpRequest = new HttpRequest("https://seller.shop.example/finance/bill/shop-orders-info.html", HttpAction.HTTP_BILL_DETAIL.getCode());
        httpRequest.add("shop_id", shop_id);
        httpRequest.add("group_time", group_time);
        httpRequest.add("type", type);
        httpRequest.add("page[cur_page]", page);
        httpRequest.hideLoading = hideLoading;
        return httpRequest;
    }

    public HttpRequest messageList(int page, boolean hideLoading) {
        // Internal and system message lists both report HTTP_MESSAGE_LIST, so their shared handler
        // gets either list.
        HttpRequest request = new HttpRequest("https://seller.shop.example/shop/message/internal-message-list", HttpAction.HTTP_MESSAGE_LIST.getCode());
        request.add("page[cur_page]", page);
        request.hideLoading = hideLoading;
        return request;
    }

    public HttpRequest readMessage(String msg_id) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/shop/message/view", HttpAction.HTTP_MESSAGE_ARTICLE_READ.getCode());
        request.add("msg_id", msg_id);
        // Explicitly shows the loading indicator when a message is opened.
        request.hideLoading = false;
        return request;
    }

    public HttpRequest systemMessageList(int page, boolean hideLoading) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/shop/message/system-message-list", HttpAction.HTTP_MESSAGE_LIST.getCode());
        request.add("page[cur_page]", page);
        request.hideLoading = hideLoading;
        return request;
    }


    public HttpRequest logisticsList(String order_id) {
        // Looks up logistics by order id; logisticsListByDeliveryId queries the same endpoint with
        // "did" instead, and both send "unkey" "1".
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/express", HttpAction.HTTP_LOGISTICS_LIST.getCode(), RequestMethod.POST);
        request.add("id", order_id);
        request.add("unkey", "1");
        return request;
    }

    public HttpRequest logisticsListByDeliveryId(String did) {
        // Sends only "did" and no "id", so the server looks up by delivery note alone.
        HttpRequest request = new HttpRequest("https://seller.shop.example/trade/order/express", HttpAction.HTTP_LOGISTICS_LIST.getCode(), RequestMethod.POST);
        request.add("did", did);
        request.add("unkey", "1");
        return request;
    }
}
