package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the local-life seller's home — the short share link of the
 * shop page (sep, followed by rrp), the shop's local-life orders (lbs_orders) as pages filtered by
 * kind, status, keyword and time, the per-day and free-range statistics lists, one order's detail,
 * and the write-off of a consumption code.
 */
final class LocalHomeRoutes {
    private static final int PAGE_SIZE = 10;
    /** lbs_orders.orderStatus 1..7 */
    private static final String[] STATUS_NAMES = {"", "待付款", "待使用", "待评价", "退款中", "已使用", "已退款", "已取消"};
    private static final int TO_USE = 2;
    private static final int USED = 5;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** the app sends days as 2024-3-5 and times as 8:05 or 08:05:00 */
    private static final DateTimeFormatter ASKED_DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter ASKED_TIME = DateTimeFormatter.ofPattern("H:m[:s]");

    private LocalHomeRoutes() {
    }

    static void register() {
        ShopServer.l("/lbsapi/sep", LocalHomeRoutes::shortLink);
        ShopServer.open("/lbsapi/rrp", LocalHomeRoutes::followLink);
        ShopServer.l("/lbsapi/lbs/order/getOrdersByStoreID", LocalHomeRoutes::ordersByStore);
        ShopServer.l("/lbsapi/lbs/order/orderStatisticsList", q -> statisticsList(q, "endDate", true));
        ShopServer.l("/lbsapi/lbs/order/freeStatisticsList", q -> statisticsList(q, "endDateTime", false));
        ShopServer.l("/lbsapi/lbs/order/getOrderInfo", LocalHomeRoutes::orderInfo);
        ShopServer.l("/lbsapi/lbs/order/useOrder", LocalHomeRoutes::useOrder);
        ShopServer.l("/lbsapi/lbs/order/getOrdersByCost", LocalHomeRoutes::ordersByCost);
    }

    /** U = a long page URL: {u: its short key}; the same URL keeps its key. */
    static Object shortLink(Req q) {
        String url = q.param("U");
        if (url.isEmpty()) {
            return ShopServer.Reply.json(400, obj("message", "缺少参数 U"));
        }
        JSONObject links = Store.data.getJSONObject("short_links");
        if (links == null) {
            links = new JSONObject(true);
            Store.data.put("short_links", links);
        }
        for (Map.Entry<String, Object> link : links.entrySet()) {
            if (url.equals(link.getValue())) {
                return obj("u", link.getKey());
            }
        }
        String key = Store.newToken().substring(0, 10);
        links.put(key, url);
        return obj("u", key);
    }

    /** U = a short key: a redirect to its page. */
    static Object followLink(Req q) {
        JSONObject links = Store.data.getJSONObject("short_links");
        String url = links == null ? null : links.getString(q.param("U"));
        if (url == null) {
            return new ShopServer.Reply(404, "text/plain; charset=utf-8", "no such link".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        q.ex.getResponseHeaders().set("Location", url);
        return new ShopServer.Reply(302, "text/plain; charset=utf-8", new byte[0]);
    }

    /** A page of the shop's orders, newest first: orderMent, orderStatus (0 = all), keyword, startDate..endDate. */
    static Object ordersByStore(Req q) {
        List<JSONObject> found = filter(q, "endDate");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject record : found) {
            rows.add(order(record));
        }
        return page(q, rows);
    }

    /**
     * Orders of the filter as statistics rows. byDay: each row carries the count and amount of
     * its day (orderDate); otherwise those of the whole range.
     */
    static Object statisticsList(Req q, String endKey, boolean byDay) {
        List<JSONObject> found = filter(q, endKey);
        // orderStatus 0 here = the orders behind the income figures: paid and not refunded (statuses 2..5, LocalOrdersRoutes.statisticsPanel)
        found.removeIf(record -> "0".equals(q.param("orderStatus")) && (record.getIntValue("orderStatus") < 2 || record.getIntValue("orderStatus") > 5));
        Map<String, double[]> sums = new LinkedHashMap<String, double[]>();
        for (JSONObject record : found) {
            String key = byDay ? day(record) : "";
            double[] sum = sums.get(key);
            if (sum == null) {
                sum = new double[2];
                sums.put(key, sum);
            }
            sum[0]++;
            sum[1] += record.getDoubleValue("payAmount");
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject record : found) {
            double[] sum = sums.get(byDay ? day(record) : "");
            JSONObject row = order(record);
            row.put("orderCount", String.valueOf((int) sum[0]));
            row.put("totalAmount", Store.money(sum[1]));
            rows.add(row);
        }
        return page(q, rows);
    }

    static Object orderInfo(Req q) {
        JSONObject record = shopOrder(q, "orderId", q.param("orderId"));
        return record == null ? ShopServer.Reply.json(404, obj("message", "订单不存在")) : order(record);
    }

    /** {costCode}: an order waiting to be used becomes used, once. */
    static Object useOrder(Req q) {
        String code = q.body().getString("costCode");
        JSONObject record = code == null || code.trim().isEmpty() ? null : shopOrder(q, "costCode", code.trim());
        if (record == null) {
            return ShopServer.Reply.json(400, obj("message", "核销码无效"));
        }
        int status = record.getIntValue("orderStatus");
        if (status == USED) {
            return ShopServer.Reply.json(400, obj("message", "该核销码已使用"));
        }
        if (status != TO_USE) {
            return ShopServer.Reply.json(400, obj("message", "订单" + statusName(status) + "，不能核销"));
        }
        record.put("orderStatus", USED);
        record.put("cost_time", String.valueOf(Instant.now().getEpochSecond()));
        return order(record);
    }

    /** A page of the shop's written-off orders, last written off first. */
    static Object ordersByCost(Req q) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject record : Store.where("lbs_orders", "shop_id", Store.shopOf(q.user).getString("shop_id"))) {
            if (record.getString("cost_time") != null) {
                rows.add(order(record));
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("costTime")).reversed());
        return page(q, rows);
    }

    /** One lbs_orders record as the app reads an order (LocalLiveOrderModel). */
    static JSONObject order(JSONObject record) {
        JSONObject shop = Store.find("shops", "shop_id", record.getString("shop_id"));
        JSONArray goods = new JSONArray();
        double goodsAmount = 0;
        int goodsCount = 0;
        for (JSONObject line : record.getJSONArray("goodsList").toJavaList(JSONObject.class)) {
            JSONObject product = Store.find("products", "prodId", line.getString("prodId"));
            goods.add(obj("prodName", line.getString("prodName"),
                    "prodPrice", Store.money(line.getDoubleValue("prodPrice")),
                    "prodNum", line.getString("prodNum"),
                    "orderProdLogo", product == null ? null : product.getString("prodLogo")));
            goodsAmount += line.getDoubleValue("prodPrice") * line.getIntValue("prodNum");
            goodsCount += line.getIntValue("prodNum");
        }
        String payAmount = Store.money(record.getDoubleValue("payAmount"));
        JSONObject row = obj("orderId", record.getString("orderId"),
                "orderCode", record.getString("orderCode"),
                "orderMent", record.getString("orderMent"),
                "orderStatus", record.getIntValue("orderStatus"),
                "orderStatusMsg", statusName(record.getIntValue("orderStatus")),
                "storeId", shop.getString("shop_id"),
                "storeName", shop.getString("shop_name"),
                "shopLogo", shop.getString("shop_logo"),
                "userId", record.getString("userId"),
                "userName", record.getString("userName"),
                "userPhone", record.getString("userPhone"),
                "headimg", record.getString("headimg"),
                "payAmount", payAmount,
                "payPoint", record.getIntValue("payPoint"),
                "totalAmount", goods.isEmpty() ? payAmount : Store.money(goodsAmount),
                "orderCount", String.valueOf(goodsCount),
                "gmtCreate", time(record.getString("add_time")),
                "payTime", record.getIntValue("orderStatus") == 1 ? null : time(record.getString("add_time")),
                "orderDate", day(record),
                "costCode", record.getString("costCode"),
                "costTime", record.getString("cost_time") == null ? null : time(record.getString("cost_time")),
                "refundType", record.getIntValue("refundType"),
                "goodsList", goods);
        // payment, takeout details and the order's comments (LocalOrdersRoutes)
        for (String key : new String[]{"payMentMsg", "payCode", "shippingStatus", "packFee", "shippingFee", "remark", "invoiceType", "invoiceRise", "invoiceDutyParagraph", "refundRefuseMsg"}) {
            row.put(key, record.get(key));
        }
        row.put("evaluationList", LocalOrdersRoutes.evaluations(record));
        return row;
    }

    /** The shop's orders matching orderMent, orderStatus (empty or 0 = all), keyword and the time range, newest first. */
    private static List<JSONObject> filter(Req q, String endKey) {
        String ment = q.param("orderMent");
        String status = q.param("orderStatus");
        String keyword = q.param("keyword").trim();
        LocalDateTime from = asked(q.param("startDate"), false);
        LocalDateTime to = asked(q.param(endKey), true);
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject record : Store.where("lbs_orders", "shop_id", Store.shopOf(q.user).getString("shop_id"))) {
            LocalDateTime at = when(record);
            if ((ment.isEmpty() || ment.equals(record.getString("orderMent")))
                    && (status.isEmpty() || status.equals("0") || status.equals(record.getString("orderStatus")))
                    && (q.param("shippingStatus").isEmpty() || q.param("shippingStatus").equals(record.getString("shippingStatus")))
                    && (keyword.isEmpty() || contains(record, keyword))
                    && (from == null || !at.isBefore(from))
                    && (to == null || !at.isAfter(to))) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparing(LocalHomeRoutes::when).reversed());
        return found;
    }

    private static boolean contains(JSONObject record, String keyword) {
        for (String key : new String[]{"orderCode", "userName", "userPhone", "costCode"}) {
            String value = record.getString(key);
            if (value != null && value.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** {list, total, pages} of the page pageNum (pageSize rows, default 10). */
    private static JSONObject page(Req q, List<JSONObject> rows) {
        int size = Math.max(1, q.intParam("pageSize", PAGE_SIZE));
        int number = Math.max(1, q.intParam("pageNum", 1));
        int from = Math.min(rows.size(), (number - 1) * size);
        return obj("list", new ArrayList<JSONObject>(rows.subList(from, Math.min(rows.size(), from + size))),
                "total", rows.size(),
                "pages", (rows.size() + size - 1) / size);
    }

    private static JSONObject shopOrder(Req q, String key, String value) {
        for (JSONObject record : Store.where("lbs_orders", key, value)) {
            if (record.getString("shop_id").equals(Store.shopOf(q.user).getString("shop_id"))) {
                return record;
            }
        }
        return null;
    }

    /** When an order counts: the day it was written off, else the day it was placed and paid. */
    private static LocalDateTime when(JSONObject record) {
        String seconds = record.getString("cost_time") != null ? record.getString("cost_time") : record.getString("add_time");
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(seconds)), ZoneId.systemDefault());
    }

    private static String day(JSONObject record) {
        return when(record).format(DAY);
    }

    private static String time(String seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(seconds)), ZoneId.systemDefault()).format(TIME);
    }

    private static String statusName(int status) {
        return status > 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "";
    }

    /** "2024-3-5" or "2024-03-05 08:05:00"; a bare day starts at 00:00 or, as an end, ends at 23:59:59. */
    private static LocalDateTime asked(String text, boolean end) {
        String[] parts = text.trim().split("\\s+");
        if (parts[0].isEmpty()) {
            return null;
        }
        LocalDate date = LocalDate.parse(parts[0], ASKED_DAY);
        if (parts.length > 1) {
            return LocalDateTime.of(date, LocalTime.parse(parts[1], ASKED_TIME));
        }
        return end ? date.atTime(23, 59, 59) : date.atStartOfDay();
    }
}
