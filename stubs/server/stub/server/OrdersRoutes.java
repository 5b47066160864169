package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.ShopServer.envelope;
import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the standard seller's orders, delivery notes and bills — the
 * order list per status with its counts and search, an order's detail, the order actions (edit the
 * price, confirm payment, close with a reason, extend the receipt, assign to stores and cancel
 * that, audit a buyer's cancel request), shipping an order or a delivery note (by carrier and
 * waybill, with no logistics, by assigned couriers or by crowd), the delivery notes (list, detail,
 * waybill edit, courier map, cancel), tracking, the consignor addresses, carriers and couriers, and
 * the monthly bills summed from the shop's delivered orders. Every action changes the records, so
 * later reads show it. deliveries.delivery_status: 0 to ship, 3 waiting for a courier, 4 a courier
 * took it, 1 shipped; deliveries.shipping_type: 0 express, 1 assigned couriers, 2 crowd, 3 none.
 */
final class OrdersRoutes {
    private static final String[] STATUSES = {"unpayed", "unshipped", "assign", "shipped", "finished", "closed", "backing", "cancel"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int POSTMEN_PAGE_SIZE = 10;
    private static final int BILL_PAGE_SIZE = 10;

    private OrdersRoutes() {
    }

    static void register() {
        ShopServer.s("/trade/order/list", OrdersRoutes::orderList);
        ShopServer.s("/trade/order/info", q -> withOrder(q, q.param("id"), order -> envelope(0, "", orderDetail(order, new JSONObject()))));
        ShopServer.s("/trade/order/edit-order.html", OrdersRoutes::editOrderPage);
        ShopServer.s("/trade/order/edit-order", OrdersRoutes::editOrder);
        ShopServer.s("/trade/order/delay", OrdersRoutes::delay);
        ShopServer.s("/trade/order/assign", OrdersRoutes::assign);
        ShopServer.s("/trade/order/assign-cancel", OrdersRoutes::assignCancel);
        ShopServer.s("/trade/order/audit", OrdersRoutes::audit);
        ShopServer.s("/trade/order/edit", OrdersRoutes::editPrice);
        ShopServer.s("/trade/order/express", OrdersRoutes::express);
        ShopServer.s("/trade/delivery/quick-delivery", OrdersRoutes::quickDelivery);
        ShopServer.s("/trade/delivery/list", OrdersRoutes::deliveryList);
        ShopServer.s("/trade/delivery/info", q -> withNote(q, q.param("id"), note -> envelope(0, "", noteDetail(note))));
        ShopServer.s("/trade/delivery/to-shipping.html", q -> withNote(q, q.param("id"), note -> envelope(0, "", noteDetail(note))));
        ShopServer.s("/trade/delivery/to-shipping", OrdersRoutes::toShipping);
        ShopServer.s("/trade/delivery/send-logistics", OrdersRoutes::sendLogistics);
        ShopServer.s("/trade/delivery/cancel-shipping.html", OrdersRoutes::cancelShipping);
        ShopServer.s("/trade/delivery/cancel", OrdersRoutes::cancelNote);
        ShopServer.s("/trade/delivery/deliver-map", OrdersRoutes::deliverMap);
        ShopServer.s("/trade/delivery/edit-order", OrdersRoutes::editDelivery);
        ShopServer.s("/trade/delivery/get-shipping", q -> obj("code", "0", "data", carriers(shopId(q))));
        ShopServer.s("/trade/delivery/shipping-default", OrdersRoutes::shippingDefault);
        ShopServer.s("/trade/delivery/get-postmen-list", OrdersRoutes::postmen);
        ShopServer.s("/shop/shop-address/list", q -> envelope(0, "", obj("list", addresses(shopId(q)), "page", obj("cur_page", 1, "page_count", 1))));
        ShopServer.s("/finance/bill/shop-bill", OrdersRoutes::billList);
        ShopServer.s("/finance/bill/shop-orders-info.html", OrdersRoutes::billDetail);
    }

    interface RecordAction {
        Object on(JSONObject record) throws Exception;
    }

    // ---------------------------------------------------------------- orders

    private static String shopId(Req q) {
        return Store.shopOf(q.user).getString("shop_id");
    }

    private static JSONObject settings() {
        return Store.data.getJSONObject("order_settings");
    }

    /** The shop's order with that id, or an error answer. */
    private static Object withOrder(Req q, String orderId, RecordAction action) throws Exception {
        JSONObject order = Store.find("orders", "order_id", orderId);
        if (order == null || !shopId(q).equals(order.getString("shop_id"))) {
            return envelope(1, "订单不存在", null);
        }
        return action.on(order);
    }

    private static String now() {
        return String.valueOf(Instant.now().getEpochSecond());
    }

    private static String time(String unixSeconds) {
        return Instant.ofEpochSecond(Long.parseLong(unixSeconds)).atZone(ZoneId.systemDefault()).format(TIME);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static String statusFormat(String status) {
        switch (status) {
            case "unpayed":
                return "待付款";
            case "unshipped":
                return "待发货";
            case "assign":
                return "待发货（已指派）";
            case "shipped":
                return "已发货";
            case "finished":
                return "已完成";
            case "closed":
                return "已关闭";
            case "backing":
                return "退款中";
            default:
                return "取消订单申请中";
        }
    }

    /** The actions the seller has on an order of that status. */
    private static List<String> buttons(String status) {
        List<String> buttons = new ArrayList<String>();
        switch (status) {
            case "unpayed":
                buttons.add("change_order");
                buttons.add("get_pay");
                buttons.add("cancel_order");
                break;
            case "unshipped":
                buttons.add("to_ship");
                buttons.add("assign_order");
                break;
            case "assign":
                buttons.add("to_ship");
                buttons.add("unassign_order");
                break;
            case "shipped":
                buttons.add("view_logistics");
                buttons.add("delay_order");
                break;
            case "finished":
                buttons.add("view_logistics");
                break;
            case "cancel":
                buttons.add("audit_cancel_order");
                break;
            default:
                break;
        }
        return buttons;
    }

    /** Seconds left to pay (unpaid) or until the receipt is confirmed by itself (shipped). */
    private static String countdown(JSONObject order) {
        long deadline;
        if ("unpayed".equals(order.getString("order_status"))) {
            deadline = order.getLongValue("add_time") + settings().getLongValue("pay_hours") * 3600;
        } else if ("shipped".equals(order.getString("order_status")) && shippingTime(order) != null) {
            long days = settings().getLongValue("receive_days") + order.getLongValue("delay_days");
            deadline = Long.parseLong(shippingTime(order)) + days * 86400;
        } else {
            return "";
        }
        return String.valueOf(deadline - Instant.now().getEpochSecond());
    }

    /** When the order went out: its own record, else its first note that went out. */
    private static String shippingTime(JSONObject order) {
        String time = order.getString("shipping_time");
        for (JSONObject note : Store.where("deliveries", "order_id", order.getString("order_id"))) {
            String noteTime = note.getString("shipping_time");
            if (time == null && noteTime != null && !"0".equals(note.getString("delivery_status"))) {
                time = noteTime;
            }
        }
        return time;
    }

    /** "上海市 上海市 徐汇区" from a region code, through its parents. */
    static String regionName(String code) {
        List<String> names = new ArrayList<String>();
        JSONObject region = Store.find("regions", "region_code", code);
        while (region != null) {
            names.add(0, region.getString("region_name"));
            region = Store.find("regions", "region_code", region.getString("parent_code"));
        }
        return String.join(" ", names);
    }

    private static double goodsAmount(JSONObject order) {
        return Store.orderAmount(order) - order.getDoubleValue("shipping_fee");
    }

    private static JSONArray goodsLines(JSONObject order) {
        JSONArray lines = new JSONArray();
        JSONArray goods = order.getJSONArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject line = goods.getJSONObject(i);
            lines.add(obj("goods_id", line.getString("goods_id"), "goods_name", line.getString("goods_name"),
                    "goods_image", orEmpty(line.getString("goods_image")), "goods_price", Store.money(line.getDoubleValue("goods_price")),
                    "goods_number", line.getString("goods_number"), "spec_info", "", "goods_points", "0", "pay_change", "0",
                    "is_gift", "0", "goods_type", "0", "edit_price", "", "goods_back_format", "",
                    "order_id", order.getString("order_id"), "record_id", order.getString("order_id") + "-" + i,
                    "sku_image", orEmpty(line.getString("goods_image")), "send_number", line.getString("goods_number"),
                    "gifts_list", line.getJSONObject("gifts_list")));
        }
        return lines;
    }

    /** An order as the app's OrderInfoModel reads it. */
    static JSONObject orderInfo(JSONObject order) {
        String status = order.getString("order_status");
        boolean paid = "1".equals(order.getString("pay_status"));
        double amount = Store.orderAmount(order);
        String regionCode = order.getString("region_code");
        return obj("order_id", order.getString("order_id"), "order_sn", order.getString("order_sn"), "shop_id", order.getString("shop_id"),
                "user_id", order.getString("buyer_id"), "user_name", order.getString("buyer_name"),
                "order_status", "finished".equals(status) ? "1" : "closed".equals(status) ? "2" : "0",
                "order_status_code", status, "order_status_format", statusFormat(status),
                "consignee", order.getString("consignee"), "tel", order.getString("tel"), "address", order.getString("address"),
                "region_code", regionCode, "region_name", regionName(regionCode),
                "best_time", "工作日、双休日与节假日均可送货", "postscript", orEmpty(order.getString("postscript")),
                "goods_amount", Store.money(goodsAmount(order)), "shipping_fee", Store.money(order.getDoubleValue("shipping_fee")),
                "order_amount", Store.money(amount), "money_paid", Store.money(paid ? amount : 0),
                "cash_more", "0.00", "shop_bonus", "0.00", "bonus", "0.00", "discount_fee", "0.00", "store_card_price", "0.00", "surplus", "0.00",
                "pay_status", order.getString("pay_status"), "pay_id", "1", "pay_name", "在线支付", "shipping_type", "快递配送",
                "add_time", order.getString("add_time"), "pay_time", paid ? orEmpty(order.getString("pay_time")).isEmpty() ? order.getString("add_time") : order.getString("pay_time") : "0",
                "shipping_time", shippingTime(order) == null ? "0" : shippingTime(order),
                "end_time", order.getString("end_time") == null ? "0" : order.getString("end_time"),
                "countdown", countdown(order), "groupon_status", "", "buttons", buttons(status),
                "inv_id", "", "inv_type", "0", "inv_type_format", "不开发票",
                "goods_list", goodsLines(order));
    }

    private static JSONObject orderDetail(JSONObject order, JSONObject deliveryInfo) {
        JSONObject shipping = shippingList(null);
        return obj("order_info", orderInfo(order), "delivery_info", deliveryInfo, "order_goods", goodsLines(order),
                "shipping_list", shipping, "shop_default_address", defaultAddress(order.getString("shop_id")),
                "order_invoice", new JSONObject(), "revision_status", "0");
    }

    /** Whether the order matches the search words: its number, consignee, buyer or a goods name. */
    private static boolean matches(JSONObject order, String keyword) {
        if (keyword.isEmpty() || order.getString("order_sn").contains(keyword) || order.getString("consignee").contains(keyword)
                || order.getString("buyer_name").contains(keyword)) {
            return true;
        }
        for (Object line : order.getJSONArray("goods")) {
            if (((JSONObject) line).getString("goods_name").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> records) {
        records.sort(Comparator.comparing((JSONObject r) -> r.getLongValue("add_time"))
                .thenComparing(r -> r.getString("order_id") == null ? r.getString("delivery_id") : r.getString("order_id")).reversed());
        return records;
    }

    private static JSONObject pageOf(int page, int total, int size) {
        return obj("cur_page", page, "page_count", Math.max(1, (total + size - 1) / size));
    }

    /** name (keyword), order_status ("" all), page[cur_page], page[page_size]. */
    static Object orderList(Req q) {
        String status = q.param("order_status");
        String keyword = q.param("name").trim();
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        int size = Math.max(1, q.intParam("page[page_size]", 15));
        List<JSONObject> orders = Store.where("orders", "shop_id", shopId(q));
        JSONObject counts = obj("all", String.valueOf(orders.size()));
        for (String name : STATUSES) {
            int count = 0;
            for (JSONObject order : orders) {
                count += name.equals(order.getString("order_status")) ? 1 : 0;
            }
            counts.put(name, String.valueOf(count));
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject order : orders) {
            if ((status.isEmpty() || status.equals(order.getString("order_status"))) && matches(order, keyword)) {
                found.add(order);
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject order : SellerRoutes.page(newestFirst(found), page, size)) {
            list.add(orderInfo(order));
        }
        return envelope(0, "", obj("page", pageOf(page, found.size(), size), "order_counts", counts,
                "delivery_counts", new JSONObject(), "list", list));
    }

    /** ?type=delay: the days the receipt may be extended by; ?type=close: the reasons; type=assign: the stores. */
    static Object editOrderPage(Req q) throws Exception {
        return withOrder(q, q.param("id"), order -> {
            String id = order.getString("order_id");
            switch (q.param("type")) {
                case "delay":
                    if (!"shipped".equals(order.getString("order_status"))) {
                        return envelope(1, "只有已发货的订单可以延长收货", null);
                    }
                    return envelope(0, "", obj("order_id", id, "delay_days_array", settings().getJSONArray("delay_days")));
                case "close":
                    if (!"unpayed".equals(order.getString("order_status"))) {
                        return envelope(1, "只有待付款的订单可以关闭", null);
                    }
                    return envelope(0, "", obj("order_id", id, "close_reason_array", settings().getJSONArray("close_reasons")));
                case "assign":
                    List<JSONObject> stores = new ArrayList<JSONObject>();
                    for (JSONObject store : Store.where("stores", "shop_id", order.getString("shop_id"))) {
                        JSONObject row = store.clone();
                        row.put("region_name", regionName(store.getString("region_code")));
                        row.put("choice", "1");
                        stores.add(row);
                    }
                    return envelope(0, stores.isEmpty() ? "店铺还没有门店" : "", obj("store_list", stores));
                default:
                    return envelope(1, "未知的操作", null);
            }
        });
    }

    /** type=received: the buyer paid offline; type=close with a reason: an unpaid order is closed. */
    static Object editOrder(Req q) throws Exception {
        return withOrder(q, q.param("id"), order -> {
            String status = order.getString("order_status");
            if ("received".equals(q.param("type"))) {
                if (!"unpayed".equals(status)) {
                    return envelope(1, "该订单不是待付款订单", null);
                }
                order.put("pay_status", "1");
                order.put("pay_time", now());
                order.put("order_status", "unshipped");
                return envelope(0, "已确认收到货款", null);
            }
            if ("close".equals(q.param("type"))) {
                String reason = q.param("reason").trim();
                if (!"unpayed".equals(status)) {
                    return envelope(1, "只有待付款的订单可以关闭", null);
                }
                if (!settings().getJSONArray("close_reasons").contains(reason)) {
                    return envelope(1, "请选择关闭理由", null);
                }
                order.put("order_status", "closed");
                order.put("close_reason", reason);
                order.put("end_time", now());
                return envelope(0, "订单已关闭", null);
            }
            return envelope(1, "未知的操作", null);
        });
    }

    /** id, delay_days: the automatic receipt of a shipped order comes that many days later. */
    static Object delay(Req q) throws Exception {
        return withOrder(q, q.param("id"), order -> {
            if (!"shipped".equals(order.getString("order_status"))) {
                return envelope(1, "只有已发货的订单可以延长收货", null);
            }
            String days = q.param("delay_days").trim();
            if (!settings().getJSONArray("delay_days").contains(days)) {
                return envelope(1, "请选择延长的天数", null);
            }
            order.put("delay_days", order.getIntValue("delay_days") + Integer.parseInt(days));
            return envelope(0, "已延长收货" + days + "天", null);
        });
    }

    /** id, stores[store_ids][<store_id>]=on: an unshipped order goes to those stores to ship. */
    static Object assign(Req q) throws Exception {
        return withOrder(q, q.param("id"), order -> {
            if (!"unshipped".equals(order.getString("order_status"))) {
                return envelope(1, "只有待发货的订单可以指派", null);
            }
            JSONArray storeIds = new JSONArray();
            for (Map.Entry<String, String> param : q.params.entrySet()) {
                String key = param.getKey();
                if (key.startsWith("stores[store_ids][") && key.endsWith("]") && "on".equals(param.getValue())) {
                    String storeId = key.substring("stores[store_ids][".length(), key.length() - 1);
                    JSONObject store = Store.find("stores", "store_id", storeId);
                    if (store == null || !order.getString("shop_id").equals(store.getString("shop_id"))) {
                        return envelope(1, "门店不存在", null);
                    }
                    storeIds.add(storeId);
                }
            }
            if (storeIds.isEmpty()) {
                return envelope(1, "请至少选择一个门店", null);
            }
            order.put("order_status", "assign");
            order.put("store_ids", storeIds);
            return envelope(0, "指派成功", null);
        });
    }

    static Object assignCancel(Req q) throws Exception {
        return withOrder(q, q.param("id"), order -> {
            if (!"assign".equals(order.getString("order_status"))) {
                return envelope(1, "该订单没有指派", null);
            }
            order.put("order_status", "unshipped");
            order.remove("store_ids");
            return envelope(0, "取消指派成功", null);
        });
    }

    /** id, order_cancel "2" agrees to the buyer's cancel request (closed), "3" refuses it. */
    static Object audit(Req q) throws Exception {
        return withOrder(q, q.param("id"), order -> {
            if (!"cancel".equals(order.getString("order_status"))) {
                return envelope(1, "该订单没有取消申请", null);
            }
            if ("2".equals(q.param("order_cancel"))) {
                order.put("order_status", "closed");
                order.put("close_reason", "买家申请取消");
                order.put("end_time", now());
                return envelope(0, "已同意取消订单", null);
            }
            if ("3".equals(q.param("order_cancel"))) {
                order.put("order_status", "1".equals(order.getString("pay_status")) ? "unshipped" : "unpayed");
                return envelope(0, "已拒绝取消申请", null);
            }
            return envelope(1, "请选择审核结果", null);
        });
    }

    /**
     * order_id, change_amount {record_id: new line total}, shipping_fee (optional): the price of an
     * unpaid order; each line's unit price becomes its new total over its number.
     */
    static Object editPrice(Req q) throws Exception {
        return withOrder(q, q.param("order_id"), order -> {
            if (!"unpayed".equals(order.getString("order_status"))) {
                return envelope(1, "只有待付款的订单可以修改价格", null);
            }
            Map<Integer, Double> totals = new LinkedHashMap<Integer, Double>();
            JSONObject changes = q.param("change_amount").isEmpty() ? new JSONObject() : JSON.parseObject(q.param("change_amount"));
            JSONArray goods = order.getJSONArray("goods");
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                String prefix = order.getString("order_id") + "-";
                int index;
                double total;
                try {
                    index = Integer.parseInt(change.getKey().substring(prefix.length()));
                    total = Double.parseDouble(String.valueOf(change.getValue()).trim());
                } catch (RuntimeException e) {
                    return envelope(1, "价格格式不正确", null);
                }
                if (!change.getKey().startsWith(prefix) || index < 0 || index >= goods.size() || total < 0) {
                    return envelope(1, "价格格式不正确", null);
                }
                totals.put(index, total);
            }
            Double fee = null;
            if (!q.param("shipping_fee").trim().isEmpty()) {
                try {
                    fee = Double.parseDouble(q.param("shipping_fee").trim());
                } catch (NumberFormatException e) {
                    return envelope(1, "运费格式不正确", null);
                }
                if (fee < 0) {
                    return envelope(1, "运费格式不正确", null);
                }
            }
            for (Map.Entry<Integer, Double> total : totals.entrySet()) {
                JSONObject line = goods.getJSONObject(total.getKey());
                line.put("goods_price", Math.round(total.getValue() / line.getIntValue("goods_number") * 100) / 100.0);
            }
            if (fee != null) {
                order.put("shipping_fee", fee);
            }
            return envelope(0, "修改价格成功", null);
        });
    }

    // ---------------------------------------------------------------- delivery notes

    /** The shop's delivery note with that id, or an error answer. */
    private static Object withNote(Req q, String deliveryId, RecordAction action) throws Exception {
        JSONObject note = Store.find("deliveries", "delivery_id", deliveryId);
        if (note == null || !shopId(q).equals(note.getString("shop_id"))) {
            return envelope(1, "发货单不存在", null);
        }
        return action.on(note);
    }

    private static String noteStatusFormat(String status) {
        switch (status) {
            case "1":
                return "已发货";
            case "3":
                return "待接单";
            case "4":
                return "已接单";
            default:
                return "待发货";
        }
    }

    private static JSONObject carrier(String shippingId) {
        return Store.find("shippings", "shipping_id", shippingId);
    }

    private static JSONObject address(String shopId, String addressId) {
        JSONObject address = Store.find("shop_addresses", "address_id", addressId);
        return address != null && shopId.equals(address.getString("shop_id")) ? address : null;
    }

    private static JSONObject defaultAddressRecord(String shopId) {
        List<JSONObject> all = Store.where("shop_addresses", "shop_id", shopId);
        for (JSONObject address : all) {
            if ("1".equals(address.getString("is_default"))) {
                return address;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private static JSONObject defaultAddress(String shopId) {
        JSONObject address = defaultAddressRecord(shopId);
        if (address == null) {
            return new JSONObject();
        }
        return obj("address_id", address.getString("address_id"), "consignee", address.getString("consignee"),
                "mobile", address.getString("mobile"), "address_detail", address.getString("address_detail"),
                "region_code", address.getString("region_code"), "region_name", regionName(address.getString("region_code")));
    }

    private static List<JSONObject> addresses(String shopId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject address : Store.where("shop_addresses", "shop_id", shopId)) {
            JSONObject row = address.clone();
            row.put("is_checked", "false");
            list.add(row);
        }
        return list;
    }

    private static List<JSONObject> carriers(String shopId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject carrier : Store.where("shippings", "shop_id", shopId)) {
            list.add(carrier.clone());
        }
        return list;
    }

    private static JSONObject postman(String userId) {
        return Store.find("postmen", "user_id", userId);
    }

    /** How a note ships, for the logistics choice: self delivery, couriers and crowd. */
    private static JSONObject shippingList(JSONObject note) {
        JSONObject courier = note == null ? null : postman(note.getString("deliver_id"));
        String name = courier == null ? "" : courier.getString("nick_name");
        String mobile = courier == null ? "" : courier.getString("mobile");
        return obj("app_default", note != null && "2".equals(note.getString("shipping_type")) ? "crowd" : "assign",
                "list", obj("zxps", "1",
                        "assign", obj("state", "1", "deliver_name", name, "deliver_mobile", mobile),
                        "crowd", obj("deliver_name", name, "deliver_mobile", mobile, "ranges", settings().getJSONArray("crowd_ranges"))));
    }

    /** A note as OrderInfoModel: its state, carrier and waybill, its goods and its consignor. */
    private static JSONObject noteInfo(JSONObject note) {
        JSONObject order = Store.find("orders", "order_id", note.getString("order_id"));
        JSONObject info = orderInfo(order);
        JSONObject consignor = address(note.getString("shop_id"), note.getString("said"));
        if (consignor == null) {
            consignor = defaultAddressRecord(note.getString("shop_id"));
        }
        JSONObject carrier = carrier(note.getString("shipping_id"));
        String type = orEmpty(note.getString("shipping_type"));
        info.put("delivery_id", note.getString("delivery_id"));
        info.put("delivery_sn", note.getString("delivery_sn"));
        info.put("delivery_status", note.getString("delivery_status"));
        info.put("delivery_status_format", noteStatusFormat(note.getString("delivery_status")));
        info.put("shipping_type", type);
        info.put("shipping_name", "3".equals(type) ? "无需物流" : carrier == null ? "" : carrier.getString("shipping_name"));
        info.put("express_sn", orEmpty(note.getString("express_sn")));
        info.put("name", consignor.getString("consignee"));
        info.put("tel", consignor.getString("mobile"));
        info.put("address", consignor.getString("address_detail"));
        info.put("region_code", consignor.getString("region_code"));
        info.put("region_name", regionName(consignor.getString("region_code")));
        info.put("add_time", note.getString("add_time") == null ? order.getString("add_time") : note.getString("add_time"));
        return info;
    }

    private static JSONObject noteDetail(JSONObject note) {
        JSONObject order = Store.find("orders", "order_id", note.getString("order_id"));
        JSONObject detail = orderDetail(order, noteInfo(note));
        detail.put("shipping_list", shippingList(note));
        return detail;
    }

    private static void track(JSONObject note, String message) {
        JSONArray track = note.getJSONArray("track");
        if (track == null) {
            track = new JSONArray();
            note.put("track", track);
        }
        track.add(obj("add_time", now(), "msg", message));
    }

    /**
     * An order with a note under way (shipped, or with a courier) is shipped; one whose notes are
     * all to ship again, or gone, is unshipped again.
     */
    private static void syncOrder(String orderId) {
        JSONObject order = Store.find("orders", "order_id", orderId);
        String status = order.getString("order_status");
        if (!"unshipped".equals(status) && !"assign".equals(status) && !"shipped".equals(status)) {
            return;
        }
        boolean underWay = false;
        for (JSONObject note : Store.where("deliveries", "order_id", orderId)) {
            underWay |= !"0".equals(note.getString("delivery_status"));
        }
        if (underWay && !"shipped".equals(status)) {
            order.put("order_status", "shipped");
            order.put("shipping_time", now());
        } else if (!underWay && "shipped".equals(status)) {
            order.put("order_status", "unshipped");
            order.remove("shipping_time");
            order.remove("delay_days");
        }
    }

    private static JSONObject newNote(JSONObject order, String said) {
        int next = 6001;
        for (JSONObject note : Store.list("deliveries")) {
            next = Math.max(next, note.getIntValue("delivery_id") + 1);
        }
        JSONObject note = obj("delivery_id", String.valueOf(next), "delivery_sn", "D" + order.getString("order_sn").substring(0, 8) + String.format("%06d", next),
                "order_id", order.getString("order_id"), "shop_id", order.getString("shop_id"), "said", said,
                "delivery_status", "0", "shipping_type", "", "add_time", now());
        JSONArray notes = Store.data.getJSONArray("deliveries");
        notes.add(note);
        return note;
    }

    /** Ships by a carrier and waybill: shipping_id and express_sn. */
    private static String shipByCarrier(JSONObject note, String shippingId, String expressSn) {
        JSONObject carrier = carrier(shippingId);
        if (carrier == null || !note.getString("shop_id").equals(carrier.getString("shop_id"))) {
            return "请选择物流公司";
        }
        if (expressSn == null || expressSn.trim().isEmpty()) {
            return "请填写运单号";
        }
        note.put("delivery_status", "1");
        note.put("shipping_type", "0");
        note.put("shipping_id", shippingId);
        note.put("express_sn", expressSn.trim());
        note.put("shipping_time", now());
        track(note, "卖家已发货，" + carrier.getString("shipping_name") + " 运单号 " + expressSn.trim());
        return null;
    }

    /**
     * Hands a note to couriers (deliver_ids "3,7", type 1) or to the crowd (type 2); the first idle
     * courier among those named takes it at once, busy ones leave it waiting.
     */
    private static String shipByCouriers(JSONObject note, String type, String deliverIds, String price, String crowdType) {
        try {
            if (Double.parseDouble(price.trim()) < 0) {
                return "请填写配送费";
            }
        } catch (RuntimeException e) {
            return "请填写配送费";
        }
        note.put("price", price.trim());
        note.remove("deliver_id");
        if ("1".equals(type)) {
            List<String> ids = new ArrayList<String>();
            for (String id : deliverIds.split(",")) {
                if (!id.trim().isEmpty()) {
                    if (postman(id.trim()) == null) {
                        return "配送员不存在";
                    }
                    ids.add(id.trim());
                }
            }
            if (ids.isEmpty()) {
                return "请选择配送员";
            }
            note.put("shipping_type", "1");
            note.put("deliver_ids", ids);
            note.put("delivery_status", "3");
            track(note, "已指派配送员，等待接单");
            for (String id : ids) {
                JSONObject courier = postman(id);
                if ("0".equals(courier.getString("if_busy"))) {
                    note.put("delivery_status", "4");
                    note.put("deliver_id", id);
                    track(note, "配送员" + courier.getString("nick_name") + "(" + courier.getString("mobile") + ")已接单");
                    break;
                }
            }
        } else if ("2".equals(type)) {
            note.put("shipping_type", "2");
            note.put("task_crowd_type", crowdType);
            note.put("delivery_status", "3");
            track(note, "已发布众包，等待配送员抢单");
        } else {
            return "未知的配送方式";
        }
        return null;
    }

    /**
     * GET id: the order's shipping page. POST id, said (consignor address) and express_info
     * {type "express", shipping_id, express_sn, ...} or {type ""} (no logistics); or type 1
     * (deliver_ids, is_company, price) or type 2 (price, task_crowd_type): ships the order.
     */
    static Object quickDelivery(Req q) throws Exception {
        return withOrder(q, q.param("id"), order -> {
            String status = order.getString("order_status");
            if (!"unshipped".equals(status) && !"assign".equals(status)) {
                return envelope(1, "该订单不是待发货订单", null);
            }
            if (!"POST".equals(q.method)) {
                return envelope(0, "", orderDetail(order, new JSONObject()));
            }
            String said = q.param("said");
            if (address(order.getString("shop_id"), said) == null) {
                return envelope(1, "请选择发货地址", null);
            }
            JSONObject note = newNote(order, said);
            String error;
            if (q.param("type").isEmpty()) {
                JSONObject express;
                try {
                    express = q.param("express_info").isEmpty() ? new JSONObject() : JSON.parseObject(q.param("express_info"));
                } catch (RuntimeException e) {
                    Store.data.getJSONArray("deliveries").remove(note);
                    return envelope(1, "物流信息不正确", null);
                }
                if ("express".equals(express.getString("type"))) {
                    error = shipByCarrier(note, express.getString("shipping_id"), express.getString("express_sn"));
                } else {
                    note.put("delivery_status", "1");
                    note.put("shipping_type", "3");
                    note.put("shipping_time", now());
                    track(note, "卖家已发货，无需物流");
                    error = null;
                }
            } else {
                error = shipByCouriers(note, q.param("type"), q.param("deliver_ids"), q.param("price"), q.param("task_crowd_type"));
            }
            if (error != null) {
                Store.data.getJSONArray("deliveries").remove(note);
                return envelope(1, error, null);
            }
            syncOrder(order.getString("order_id"));
            return envelope(0, "发货成功", null);
        });
    }

    /** type "" all, "unshipped" (to ship or with a courier), "shipped"; keywords; page[cur_page], page[page_size]. */
    static Object deliveryList(Req q) {
        String type = q.param("type");
        String keyword = q.param("keywords").trim();
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        int size = Math.max(1, q.intParam("page[page_size]", 15));
        List<JSONObject> notes = Store.where("deliveries", "shop_id", shopId(q));
        int shipped = 0;
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject note : notes) {
            boolean isShipped = "1".equals(note.getString("delivery_status"));
            shipped += isShipped ? 1 : 0;
            JSONObject order = Store.find("orders", "order_id", note.getString("order_id"));
            if ((type.isEmpty() || "shipped".equals(type) == isShipped) && (note.getString("delivery_sn").contains(keyword)
                    || orEmpty(note.getString("express_sn")).contains(keyword) && !keyword.isEmpty() || matches(order, keyword))) {
                found.add(note);
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject note : SellerRoutes.page(newestFirst(found), page, size)) {
            list.add(noteInfo(note));
        }
        return envelope(0, "", obj("page", pageOf(page, found.size(), size), "order_counts", new JSONObject(),
                "delivery_counts", obj("all", String.valueOf(notes.size()), "unshipped", String.valueOf(notes.size() - shipped), "shipped", String.valueOf(shipped)),
                "list", list));
    }

    /** id, said, shipping_id, express_sn: a note to ship goes out by that carrier. */
    static Object toShipping(Req q) throws Exception {
        return withNote(q, q.param("id"), note -> {
            if (!"0".equals(note.getString("delivery_status"))) {
                return envelope(1, "该发货单不是待发货状态", null);
            }
            if (!q.param("said").isEmpty() && address(note.getString("shop_id"), q.param("said")) != null) {
                note.put("said", q.param("said"));
            }
            String error = shipByCarrier(note, q.param("shipping_id"), q.param("express_sn"));
            if (error != null) {
                return envelope(1, error, null);
            }
            syncOrder(note.getString("order_id"));
            return envelope(0, "发货成功", null);
        });
    }

    /** id, type 1 (deliver_ids, price) or 2 (price, task_crowd_type): a note to ship goes to couriers. */
    static Object sendLogistics(Req q) throws Exception {
        return withNote(q, q.param("id"), note -> {
            if (!"0".equals(note.getString("delivery_status"))) {
                return envelope(1, "该发货单不是待发货状态", null);
            }
            String error = shipByCouriers(note, q.param("type"), q.param("deliver_ids"), q.param("price"), q.param("task_crowd_type"));
            if (error != null) {
                note.put("delivery_status", "0");
                note.put("shipping_type", "");
                return envelope(1, error, null);
            }
            syncOrder(note.getString("order_id"));
            return envelope(0, "配送已发布", null);
        });
    }

    /** id: the couriers or the crowd give the note back; it is to ship again. */
    static Object cancelShipping(Req q) throws Exception {
        return withNote(q, q.param("id"), note -> {
            String status = note.getString("delivery_status");
            if (!"3".equals(status) && !"4".equals(status)) {
                return envelope(1, "该发货单没有指派或众包", null);
            }
            note.put("delivery_status", "0");
            note.put("shipping_type", "");
            note.remove("deliver_ids");
            note.remove("deliver_id");
            track(note, "已取消配送，等待重新发货");
            syncOrder(note.getString("order_id"));
            return envelope(0, "取消成功", null);
        });
    }

    /** id: a note not yet shipped is removed; its order is to ship again. */
    static Object cancelNote(Req q) throws Exception {
        return withNote(q, q.param("id"), note -> {
            if ("1".equals(note.getString("delivery_status"))) {
                return envelope(1, "已发货的发货单不能取消", null);
            }
            Store.data.getJSONArray("deliveries").remove(note);
            syncOrder(note.getString("order_id"));
            return envelope(0, "发货单已取消", null);
        });
    }

    /** order_sn = delivery_sn: where the courier who took the note is ("lng,lat;"). */
    static Object deliverMap(Req q) {
        JSONObject note = Store.find("deliveries", "delivery_sn", q.param("order_sn"));
        if (note == null || !shopId(q).equals(note.getString("shop_id"))) {
            return envelope(1, "发货单不存在", null);
        }
        JSONObject courier = "4".equals(note.getString("delivery_status")) ? postman(note.getString("deliver_id")) : null;
        if (courier == null) {
            return envelope(1, "还没有配送员接单", null);
        }
        return envelope(0, "", obj("deliver_point", courier.getString("longitude") + "," + courier.getString("latitude") + ";",
                "deliver_head", "", "deliver_name", courier.getString("nick_name"), "deliver_mobile", courier.getString("mobile")));
    }

    /**
     * type=delivery: GET the carriers for a note; POST shipping_code and express_sn change a shipped
     * note's carrier and waybill. type=address: POST OrderModel[consignee|tel|region_code|address]
     * changes the consignee of an order (or of a note's order). The note or order id comes under
     * the empty name.
     */
    static Object editDelivery(Req q) throws Exception {
        String id = q.param("");
        if ("address".equals(q.param("type"))) {
            JSONObject note = Store.find("deliveries", "delivery_id", id);
            return withOrder(q, note == null ? id : note.getString("order_id"), order -> {
                String consignee = q.param("OrderModel[consignee]").trim();
                String tel = q.param("OrderModel[tel]").trim();
                String region = q.param("OrderModel[region_code]").trim();
                String street = q.param("OrderModel[address]").trim();
                if (consignee.isEmpty() || tel.isEmpty() || street.isEmpty() || Store.find("regions", "region_code", region) == null) {
                    return envelope(1, "请填写完整的收货信息", null);
                }
                order.put("consignee", consignee);
                order.put("tel", tel);
                order.put("region_code", region);
                order.put("address", street);
                return envelope(0, "收货信息已修改", null);
            });
        }
        return withNote(q, id, note -> {
            if (!"POST".equals(q.method)) {
                return envelope(0, "", obj("shipping_list", carriers(note.getString("shop_id"))));
            }
            String type = note.getString("shipping_type");
            if (!"1".equals(note.getString("delivery_status")) || !"0".equals(type) && !"3".equals(type)) {
                return envelope(1, "该发货单不能修改运单", null);
            }
            JSONObject carrier = Store.find("shippings", "shipping_code", q.param("shipping_code"));
            if (carrier == null || !note.getString("shop_id").equals(carrier.getString("shop_id"))) {
                return envelope(1, "请选择物流公司", null);
            }
            String expressSn = q.param("express_sn").trim();
            if (expressSn.isEmpty()) {
                return envelope(1, "请填写运单号", null);
            }
            note.put("shipping_type", "0");
            note.put("shipping_id", carrier.getString("shipping_id"));
            note.put("express_sn", expressSn);
            track(note, "运单已修改为 " + carrier.getString("shipping_name") + " " + expressSn);
            return envelope(0, "运单已修改", null);
        });
    }

    /** id (a carrier): the shop's default carrier. */
    static Object shippingDefault(Req q) {
        JSONObject chosen = carrier(q.param("id"));
        String shopId = shopId(q);
        if (chosen == null || !shopId.equals(chosen.getString("shop_id"))) {
            return envelope(1, "物流公司不存在", null);
        }
        for (JSONObject carrier : Store.where("shippings", "shop_id", shopId)) {
            carrier.put("is_default", carrier == chosen ? "1" : "0");
        }
        return envelope(0, "已设为默认物流", null);
    }

    /** ptype 0 all, 1 often used, 2 the shop's own, 3 companies; pkeyword (name or mobile); ppage. */
    static Object postmen(Req q) {
        String type = q.param("ptype");
        String keyword = q.param("pkeyword").trim();
        String shopId = shopId(q);
        int page = Math.max(1, q.intParam("ppage", 1));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject courier : Store.list("postmen")) {
            boolean inType = "1".equals(type) ? "1".equals(courier.getString("is_used"))
                    : "2".equals(type) ? shopId.equals(courier.getString("shop_id"))
                    : !"3".equals(type) || "2".equals(courier.getString("real_type"));
            if (inType && (keyword.isEmpty() || courier.getString("nick_name").contains(keyword) || courier.getString("mobile").contains(keyword))) {
                JSONObject row = courier.clone();
                row.put("choice_state", "0");
                row.put("state", "1");
                found.add(row);
            }
        }
        return envelope(0, "", obj("type", type, "page", pageOf(page, found.size(), POSTMEN_PAGE_SIZE),
                "list", SellerRoutes.page(found, page, POSTMEN_PAGE_SIZE)));
    }

    /** id (order) or did (delivery note): the tracking of each of the order's notes, or of the one note. */
    static Object express(Req q) {
        String shopId = shopId(q);
        List<JSONObject> notes = new ArrayList<JSONObject>();
        if (!q.param("did").isEmpty()) {
            JSONObject note = Store.find("deliveries", "delivery_id", q.param("did"));
            if (note != null && shopId.equals(note.getString("shop_id"))) {
                notes.add(note);
            }
        } else {
            for (JSONObject note : Store.where("deliveries", "order_id", q.param("id"))) {
                if (shopId.equals(note.getString("shop_id"))) {
                    notes.add(note);
                }
            }
        }
        List<JSONObject> data = new ArrayList<JSONObject>();
        for (JSONObject note : notes) {
            JSONObject order = Store.find("orders", "order_id", note.getString("order_id"));
            String type = orEmpty(note.getString("shipping_type"));
            JSONObject carrier = carrier(note.getString("shipping_id"));
            List<JSONObject> events = new ArrayList<JSONObject>();
            JSONArray track = note.getJSONArray("track");
            for (int i = 0; track != null && i < track.size(); i++) {
                events.add(obj("time", time(track.getJSONObject(i).getString("add_time")), "msg", track.getJSONObject(i).getString("msg")));
            }
            List<JSONObject> goods = new ArrayList<JSONObject>();
            for (Object line : goodsLines(order)) {
                JSONObject row = (JSONObject) line;
                goods.add(obj("order_id", row.getString("order_id"), "delivery_id", note.getString("delivery_id"), "goods_id", row.getString("goods_id"),
                        "send_number", row.getString("goods_number"), "is_gift", "0", "sku_name", row.getString("goods_name"), "sku_image", row.getString("sku_image")));
            }
            boolean byCourier = "1".equals(type) || "2".equals(type);
            data.add(obj("delivery_sn", note.getString("delivery_sn"), "shipping_type", type,
                    "shipping_code", "3".equals(type) ? "ZXPS" : carrier == null ? "" : carrier.getString("shipping_code"),
                    "shipping_name", "3".equals(type) ? "无需物流" : byCourier ? ("1".equals(type) ? "指派配送" : "众包抢单") : carrier == null ? "" : carrier.getString("shipping_name"),
                    "express_sn", orEmpty(note.getString("express_sn")), "is_logistics", byCourier ? "1" : "0", "error", "0",
                    "content", obj("list", events), "express_message", "", "goods_list", goods));
        }
        return envelope(0, "", data);
    }

    // ---------------------------------------------------------------- bills

    /** Delivered paid orders are billed, by the month they were placed in. */
    private static Map<YearMonth, List<JSONObject>> billed(String shopId) {
        Map<YearMonth, List<JSONObject>> months = new TreeMap<YearMonth, List<JSONObject>>(Comparator.reverseOrder());
        for (JSONObject order : Store.where("orders", "shop_id", shopId)) {
            String status = order.getString("order_status");
            if ("1".equals(order.getString("pay_status")) && ("shipped".equals(status) || "finished".equals(status))) {
                months.computeIfAbsent(YearMonth.from(Store.date(order.getString("add_time"))), m -> new ArrayList<JSONObject>()).add(order);
            }
        }
        return months;
    }

    private static double systemMoney(JSONObject order) {
        return Math.round(Store.orderAmount(order) * settings().getDoubleValue("system_rate") * 100) / 100.0;
    }

    private static double shopMoney(JSONObject order) {
        return Store.orderAmount(order) - systemMoney(order);
    }

    private static long epoch(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** page[cur_page]: one bill a month, newest first. */
    static Object billList(Req q) {
        String shopId = shopId(q);
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        List<JSONObject> bills = new ArrayList<JSONObject>();
        for (Map.Entry<YearMonth, List<JSONObject>> month : billed(shopId).entrySet()) {
            double amount = 0, fees = 0, system = 0, shop = 0;
            for (JSONObject order : month.getValue()) {
                amount += Store.orderAmount(order) - order.getDoubleValue("shipping_fee");
                fees += order.getDoubleValue("shipping_fee");
                system += systemMoney(order);
                shop += shopMoney(order);
            }
            YearMonth m = month.getKey();
            bills.add(obj("shop_id", shopId, "group_time", m.toString(), "shop_money", Store.money(shop),
                    "order_count", String.valueOf(month.getValue().size()), "order_amount", Store.money(amount),
                    "shipping_fee", Store.money(fees), "activity_money", "0.00", "system_money", Store.money(system), "site_money", "0.00",
                    "shop_status", m.isBefore(YearMonth.now()) ? "1" : "0",
                    "start_date", epoch(m.atDay(1)), "end_date", epoch(m.atEndOfMonth())));
        }
        return envelope(0, "", obj("type", "month", "page", pageOf(page, bills.size(), BILL_PAGE_SIZE),
                "list", SellerRoutes.page(bills, page, BILL_PAGE_SIZE)));
    }

    /** shop_id, group_time (a month), type, page[cur_page]: the bill's orders and its sum. */
    static Object billDetail(Req q) {
        String shopId = shopId(q);
        if (!shopId.equals(q.param("shop_id"))) {
            return envelope(403, "无权查看该账单", null);
        }
        YearMonth month;
        try {
            month = YearMonth.parse(q.param("group_time"));
        } catch (RuntimeException e) {
            return envelope(1, "账单不存在", null);
        }
        List<JSONObject> orders = billed(shopId).get(month);
        if (orders == null) {
            return envelope(1, "账单不存在", null);
        }
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        double stage = 0;
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject order : newestFirst(new ArrayList<JSONObject>(orders))) {
            stage += shopMoney(order);
            rows.add(obj("order_id", order.getString("order_id"), "send_bill", order.getLongValue("add_time"),
                    "shop_money", Store.money(shopMoney(order)), "is_cod", "0", "order_amount", Store.money(Store.orderAmount(order)),
                    "goods_amount", Store.money(goodsAmount(order)), "activity_money", "0.00",
                    "shipping_fee", Store.money(order.getDoubleValue("shipping_fee")), "system_money", Store.money(systemMoney(order)), "site_money", "0.00"));
        }
        return envelope(0, "", obj("page", pageOf(page, rows.size(), BILL_PAGE_SIZE),
                "order_message", obj("stage_money", Store.money(stage), "order_count", String.valueOf(rows.size()),
                        "date", month.atDay(1) + " - " + month.atEndOfMonth()),
                "shop_info", obj("shop_name", Store.shopOf(q.user).getString("shop_name")),
                "site", obj("site_name", Store.data.getJSONObject("site").getString("site_name")),
                "list", SellerRoutes.page(rows, page, BILL_PAGE_SIZE)));
    }
}
