package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.server.ShopServer.envelope;
import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the seller web API's dashboard reads — shop info, today's
 * figures, articles, the guagua ranking of the shop's goods.
 */
final class SellerRoutes {
    private static final int ARTICLE_PAGE_SIZE = 10;

    private SellerRoutes() {
    }

    static void register() {
        ShopServer.s("/index", SellerRoutes::index);
        ShopServer.s("/index/index/get-data", SellerRoutes::indexData);
        ShopServer.s("/article/article/list", SellerRoutes::articles);
        // a WebView loads it, without the app's session cookie
        ShopServer.open("/article/article-info/index.html", SellerRoutes::articlePage);
        ShopServer.s("/goods/guagua/list", SellerRoutes::guaguaList);
    }

    static Object index(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        JSONObject site = Store.data.getJSONObject("site");
        return envelope(0, "", obj(
                "shop_info", obj("shop", obj(
                        "shop_id", shop.getString("shop_id"),
                        "shop_name", shop.getString("shop_name"),
                        "shop_logo", shop.getString("shop_logo"),
                        "shop_image", shop.getString("shop_logo"),
                        "shop_description", shop.getString("shop_description"),
                        "simply_introduce", shop.getString("simply_introduce"),
                        "service_tel", shop.getString("service_tel"),
                        "wx_barcode", shop.getString("wx_barcode") == null ? "" : "http://" + q.header("Host") + shop.getString("wx_barcode"))),
                "service_phone", site.getString("service_phone"),
                "site", obj("site_phone", site.getString("site_phone")),
                "context", obj("config", obj("mall_phone", site.getString("mall_phone"))),
                "unread_msg_cnt", String.valueOf(unreadMessages(shop))));
    }

    /** Today's figures, from the shop's orders. */
    static Object indexData(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        double gains = 0;
        int todayOrders = 0;
        int unshipped = 0;
        Set<String> buyers = new HashSet<String>();
        for (JSONObject order : Store.where("orders", "shop_id", shop.getString("shop_id"))) {
            if (Store.isToday(order)) {
                todayOrders++;
                buyers.add(order.getString("buyer_id"));
                if ("1".equals(order.getString("pay_status"))) {
                    gains += Store.orderAmount(order);
                }
            }
            if ("unshipped".equals(order.getString("order_status"))) {
                unshipped++;
            }
        }
        return envelope(0, "", obj(
                "today_gains", "¥" + Store.money(gains),
                "today_order_count", String.valueOf(todayOrders),
                "today_users_count", String.valueOf(buyers.size()),
                "unshipping_order_count", String.valueOf(unshipped),
                "guagua_rank", String.valueOf(Store.shopRank(shop.getString("shop_id"))),
                "unread_msg_cnt", String.valueOf(unreadMessages(shop))));
    }

    private static int unreadMessages(JSONObject shop) {
        int unread = 0;
        for (JSONObject message : Store.where("messages", "shop_id", shop.getString("shop_id"))) {
            if ("0".equals(message.getString("status"))) {
                unread++;
            }
        }
        return unread;
    }

    /** page[cur_page]; newest first, 10 a page. */
    static Object articles(Req q) {
        List<JSONObject> all = Store.list("articles");
        all.sort(Comparator.comparing((JSONObject a) -> a.getLongValue("add_time")).reversed());
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject article : page(all, page, ARTICLE_PAGE_SIZE)) {
            list.add(obj("article_id", article.getString("article_id"), "title", article.getString("title"),
                    "content", article.getString("content"), "add_time", article.getString("add_time")));
        }
        return envelope(0, "", obj(
                "page", obj("cur_page", page, "page_count", (all.size() + ARTICLE_PAGE_SIZE - 1) / ARTICLE_PAGE_SIZE),
                "list", list));
    }

    /** article_id: the article as a plain HTML page. */
    static Object articlePage(Req q) {
        JSONObject article = Store.find("articles", "article_id", q.param("article_id"));
        if (article == null) {
            return ShopServer.Reply.html(404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>文章不存在</p></body></html>");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(article.getString("title"))).append("</title></head><body><h3>")
                .append(escape(article.getString("title"))).append("</h3><p>")
                .append(Store.date(article.getString("add_time"))).append("</p>");
        for (String paragraph : article.getString("content").split("\n")) {
            html.append("<p>").append(escape(paragraph)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** shop_id (default: the seller's shop), cur_page, page_size: the shop's goods by guagua of the last seven days. */
    static Object guaguaList(Req q) {
        String shopId = q.param("shop_id").isEmpty() ? Store.shopOf(q.user).getString("shop_id") : q.param("shop_id");
        List<JSONObject> goods = Store.where("goods", "shop_id", shopId);
        goods.sort(Comparator.comparing((JSONObject g) -> -Store.guaguaSeven(g)).thenComparing(g -> g.getString("goods_id")));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject item : page(goods, Math.max(1, q.intParam("cur_page", 1)), Math.max(1, q.intParam("page_size", 30)))) {
            list.add(obj("goods_id", item.getString("goods_id"), "goods_name", item.getString("goods_name"),
                    "goods_image", item.getString("goods_image"),
                    "guagua_num_seven", String.valueOf(Store.guaguaSeven(item)),
                    "in_total_rank", String.valueOf(Store.goodsRank(item))));
        }
        return obj("code", "0", "message", "", "data", obj("count", goods.size(), "list", list));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
