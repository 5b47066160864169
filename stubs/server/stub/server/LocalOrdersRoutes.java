package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the local-life seller's order decisions, income statistics
 * and comments — approving or refusing a refund, the figures of a day, week or month (summed from
 * the shop's lbs_orders) and their per-day amounts, the shop's comments as pages filtered by reply
 * state and stars, and the shop's reply to a comment.
 */
final class LocalOrdersRoutes {
    private static final int PAGE_SIZE = 10;
    private static final int TO_USE = 2;
    private static final int REFUNDING = 4;
    private static final int USED = 5;
    private static final int REFUNDED = 6;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** the app sends days as 2024-03-05 (or 2024-3-5) */
    private static final DateTimeFormatter ASKED_DAY = DateTimeFormatter.ofPattern("y-M-d");

    private LocalOrdersRoutes() {
    }

    static void register() {
        ShopServer.l("/lbsapi/lbs/order/refundAdopt", LocalOrdersRoutes::refundAdopt);
        ShopServer.l("/lbsapi/lbs/order/refundRefuse", LocalOrdersRoutes::refundRefuse);
        ShopServer.l("/lbsapi/lbs/order/statisticsPanel", LocalOrdersRoutes::statisticsPanel);
        ShopServer.l("/lbsapi/lbs/order/orderStatisticsByDay", LocalOrdersRoutes::statisticsByDay);
        ShopServer.l("/lbsapi/lbs/oncommentList", LocalOrdersRoutes::commentList);
        ShopServer.l("/lbsapi/lbs/addShopComment", LocalOrdersRoutes::addShopComment);
    }

    /** {orderId}: a refunding order is refunded. */
    static Object refundAdopt(Req q) {
        JSONObject record = refunding(q);
        if (record == null) {
            return ShopServer.Reply.json(400, obj("message", "该订单不在退款中"));
        }
        record.put("orderStatus", REFUNDED);
        return LocalHomeRoutes.order(record);
    }

    /** {orderId, refundRefuseMsg}: a refunding order goes back to be used, with the reason kept. */
    static Object refundRefuse(Req q) {
        String reason = q.body().getString("refundRefuseMsg");
        if (reason == null || reason.trim().isEmpty()) {
            return ShopServer.Reply.json(400, obj("message", "请输入拒绝原因"));
        }
        JSONObject record = refunding(q);
        if (record == null) {
            return ShopServer.Reply.json(400, obj("message", "该订单不在退款中"));
        }
        record.put("orderStatus", TO_USE);
        record.put("refundRefuseMsg", reason.trim());
        return LocalHomeRoutes.order(record);
    }

    /**
     * startDate..endDate, orderMent: paid orders (to use, to review, refunding, used) as count,
     * amount and points; refunded orders as count and amount.
     */
    static Object statisticsPanel(Req q) {
        int orders = 0;
        int refunds = 0;
        double amount = 0;
        double points = 0;
        double refunded = 0;
        for (JSONObject record : inRange(q)) {
            int status = record.getIntValue("orderStatus");
            if (status >= TO_USE && status <= USED) {
                orders++;
                amount += record.getDoubleValue("payAmount");
                points += record.getDoubleValue("payPoint");
            } else if (status == REFUNDED) {
                refunds++;
                refunded += record.getDoubleValue("payAmount");
            }
        }
        return obj("orderCount", String.valueOf(orders),
                "totalAmount", Store.money(amount),
                "totalPoint", Store.money(points),
                "refundCount", String.valueOf(refunds),
                "refundAmount", Store.money(refunded));
    }

    /** Every day of startDate..endDate with the amount of its paid orders. */
    static Object statisticsByDay(Req q) {
        LocalDate from = LocalDate.parse(q.param("startDate").trim(), ASKED_DAY);
        LocalDate to = LocalDate.parse(q.param("endDate").trim(), ASKED_DAY);
        List<JSONObject> orders = inRange(q);
        JSONArray days = new JSONArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            double amount = 0;
            for (JSONObject record : orders) {
                int status = record.getIntValue("orderStatus");
                if (status >= TO_USE && status <= USED && counted(record).toLocalDate().equals(day)) {
                    amount += record.getDoubleValue("payAmount");
                }
            }
            days.add(obj("orderDate", day.atStartOfDay().format(TIME), "totalAmount", Store.money(amount)));
        }
        return obj("list", days);
    }

    /** A page of the shop's comments, newest first: evalStatus 1 replied, 2 not yet; evalScore n = n stars (0 all). */
    static Object commentList(Req q) {
        String state = q.param("evalStatus");
        int stars = q.intParam("evalScore", 0);
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject record : Store.where("comments", "shop_id", shopId(q))) {
            boolean replied = isReplied(record);
            if ((state.isEmpty() || state.equals(replied ? "1" : "2"))
                    && (stars == 0 || (int) Math.floor(record.getDoubleValue("evalScore")) == stars)) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JSONObject record) -> record.getLongValue("add_time")).reversed());
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject record : found) {
            rows.add(comment(record));
        }
        int size = Math.max(1, q.intParam("pageSize", PAGE_SIZE));
        int number = Math.max(1, q.intParam("pageNum", 1));
        int start = Math.min(rows.size(), (number - 1) * size);
        return obj("list", new ArrayList<JSONObject>(rows.subList(start, Math.min(rows.size(), start + size))),
                "total", rows.size(),
                "pages", (rows.size() + size - 1) / size);
    }

    /** {evalId, replyMsg, toUserId}: the shop's reply; with the reply's id, an edit of it. */
    static Object addShopComment(Req q) {
        JSONObject body = q.body();
        JSONObject record = null;
        for (JSONObject candidate : Store.where("comments", "id", body.getString("evalId"))) {
            if (candidate.getString("shop_id").equals(shopId(q))) {
                record = candidate;
            }
        }
        if (record == null) {
            return ShopServer.Reply.json(404, obj("message", "评价不存在"));
        }
        String message = body.getString("replyMsg");
        if (message == null || message.trim().isEmpty()) {
            return ShopServer.Reply.json(400, obj("message", "请输入回复内容"));
        }
        String toUser = body.getString("toUserId");
        if (toUser != null && !toUser.equals(record.getString("userId"))) {
            return ShopServer.Reply.json(400, obj("message", "回复对象不是评价者"));
        }
        String replyId = body.getString("id");
        if (replyId != null && !replyId.isEmpty() && !replyId.equals(replyId(record))) {
            return ShopServer.Reply.json(400, obj("message", "回复不存在"));
        }
        record.put("shopComment", message.trim());
        return comment(record);
    }

    /** The comments of one lbs_orders record, as the order's evaluationList. */
    static JSONArray evaluations(JSONObject order) {
        JSONArray list = new JSONArray();
        for (JSONObject record : Store.where("comments", "orderId", order.getString("orderId"))) {
            list.add(comment(record));
        }
        return list;
    }

    /** One comments record as the app reads a comment (Comment). */
    static JSONObject comment(JSONObject record) {
        JSONObject order = Store.find("lbs_orders", "orderId", record.getString("orderId"));
        JSONArray images = new JSONArray();
        JSONArray urls = record.getJSONArray("contentImg");
        for (int i = 0; urls != null && i < urls.size(); i++) {
            images.add(obj("evalImgUrl", urls.getString(i)));
        }
        return obj("id", record.getString("id"),
                "userId", record.getString("userId"),
                "replyId", replyId(record),
                "orderId", record.getString("orderId"),
                "orderCode", order == null ? null : order.getString("orderCode"),
                "isSale", record.getIntValue("isSale"),
                "evalContent", record.getString("evalContent"),
                "evalScore", record.getDoubleValue("evalScore"),
                "gmtCreate", LocalDateTime.ofInstant(Instant.ofEpochSecond(record.getLongValue("add_time")), ZoneId.systemDefault()).format(TIME),
                "shopComment", record.getString("shopComment"),
                "contentImg", images);
    }

    private static boolean isReplied(JSONObject record) {
        String reply = record.getString("shopComment");
        return reply != null && !reply.isEmpty();
    }

    /** A comment has at most one reply; its id follows from the comment's. */
    private static String replyId(JSONObject record) {
        return isReplied(record) ? "r" + record.getString("id") : null;
    }

    private static String shopId(Req q) {
        return Store.shopOf(q.user).getString("shop_id");
    }

    /** The shop's order of body orderId if it is refunding, else null. */
    private static JSONObject refunding(Req q) {
        for (JSONObject record : Store.where("lbs_orders", "orderId", q.body().getString("orderId"))) {
            if (record.getString("shop_id").equals(shopId(q)) && record.getIntValue("orderStatus") == REFUNDING) {
                return record;
            }
        }
        return null;
    }

    /** The shop's orders of orderMent (empty = all kinds) counted between startDate and endDate. */
    private static List<JSONObject> inRange(Req q) {
        String ment = q.param("orderMent");
        LocalDate from = LocalDate.parse(q.param("startDate").trim(), ASKED_DAY);
        LocalDate to = LocalDate.parse(q.param("endDate").trim(), ASKED_DAY);
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject record : Store.where("lbs_orders", "shop_id", shopId(q))) {
            LocalDate day = counted(record).toLocalDate();
            if ((ment.isEmpty() || ment.equals(record.getString("orderMent"))) && !day.isBefore(from) && !day.isAfter(to)) {
                found.add(record);
            }
        }
        return found;
    }

    /** When an order counts, as in the statistics lists: the day it was written off, else the day it was placed. */
    private static LocalDateTime counted(JSONObject record) {
        String seconds = record.getString("cost_time") != null ? record.getString("cost_time") : record.getString("add_time");
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(seconds)), ZoneId.systemDefault());
    }
}
