package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the local-life API (/lbsapi) — the seller's shop with
 * today's figures, and the chat account of a user.
 */
final class LbsRoutes {
    private LbsRoutes() {
    }

    static void register() {
        ShopServer.l("/lbsapi/lbs/shopByUserId", LbsRoutes::shopByUserId);
        ShopServer.l("/lbsapi/lbs/queryUserNameAndPassword", LbsRoutes::chatAccount);
    }

    /** The token's shop; today's figures from its local-life orders. */
    static Object shopByUserId(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        String shopId = shop.getString("shop_id");
        double todayIncome = 0;
        int todayOrders = 0;
        int[] todayByKind = new int[4];
        Set<String> members = new HashSet<String>();
        for (JSONObject order : Store.where("lbs_orders", "shop_id", shopId)) {
            members.add(order.getString("userId"));
            if (Store.isToday(order)) {
                todayOrders++;
                todayByKind[order.getIntValue("orderMent")]++;
                int status = order.getIntValue("orderStatus");
                if (status >= 2 && status <= 5) {
                    todayIncome += order.getDoubleValue("payAmount");
                }
            }
        }
        return obj(
                "shopId", shopId,
                "shopName", shop.getString("shop_name"),
                "shopLogo", shop.getString("shop_logo"),
                "shopDescription", shop.getString("shop_description"),
                "shopPoster", shop.getString("shop_poster"),
                "shopUrl", shop.getString("shop_url"),
                "shopLat", shop.getDoubleValue("lat"),
                "shopLng", shop.getDoubleValue("lng"),
                "QRCode", shop.getString("pay_url"),
                "todayPice", Store.money(todayIncome),
                "todayOrderCount", String.valueOf(todayOrders),
                "memberCount", String.valueOf(members.size()),
                "commentCount", String.valueOf(Store.where("comments", "shop_id", shopId).size()),
                "guaguaSevenSort", Store.shopRank(shopId),
                "guaguaSevenNum", Store.shopGuaguaSeven(shopId),
                "groupOrderCount", todayByKind[1],
                "scavengingOrderCount", todayByKind[2],
                "takeOutOrderCount", todayByKind[3],
                "takeOutStatus", shop.getBooleanValue("take_out_status"));
    }

    /** {"userName": user_id}: that user's chat account. */
    static Object chatAccount(Req q) {
        JSONObject user = Store.userById(q.body().getString("userName"));
        if (user == null) {
            return ShopServer.Reply.json(404, obj("message", "用户不存在"));
        }
        JSONObject chat = user.getJSONObject("chat");
        return obj("userName", chat.getString("userName"), "password", chat.getString("password"),
                "headimg", chat.getString("headimg"), "nickName", chat.getString("nickName"));
    }
}
