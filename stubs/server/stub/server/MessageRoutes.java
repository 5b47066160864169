package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stub.server.ShopServer.envelope;
import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the shop's in-site messages and system notices (lists with
 * unread counts, reading one marks it read), the notice text, which message types the shop is
 * told of (data "message_templates"; "message_settings" holds a shop's is_open of a type, open
 * when it has no record) and the order voice alarm ("msg_alerts": sounds and volume).
 */
final class MessageRoutes {
    private static final int PAGE_SIZE = 10;
    private static final List<String> CREATE_SOUNDS = Arrays.asList("create_three.wav", "create_six.wav");
    private static final List<String> CANCEL_SOUNDS = Arrays.asList("cancel_three.wav", "cancel_six.wav");

    private MessageRoutes() {
    }

    static void register() {
        ShopServer.s("/shop/message/internal-message-list", q -> messageList(q, "internal"));
        ShopServer.s("/shop/message/system-message-list", q -> messageList(q, "system"));
        ShopServer.s("/shop/message/view", MessageRoutes::view);
        ShopServer.s("/shop/message/system-message-info", MessageRoutes::systemMessageInfo);
        ShopServer.s("/shop/message/message-set", MessageRoutes::messageSet);
        ShopServer.s("/shop/message/set-is-open", MessageRoutes::setIsOpen);
        ShopServer.s("/shop/message/get-app-msg-alert", MessageRoutes::getAlert);
        ShopServer.s("/shop/message/set-app-msg-alert", MessageRoutes::setAlert);
    }

    private static String shopId(Req q) {
        return Store.shopOf(q.user).getString("shop_id");
    }

    private static int unread(String shopId, String type) {
        int count = 0;
        for (JSONObject message : Store.where("messages", "shop_id", shopId)) {
            if ((type == null || type.equals(message.getString("type"))) && "0".equals(message.getString("status"))) {
                count++;
            }
        }
        return count;
    }

    /** page[cur_page]; the shop's messages of the type, newest first, with both unread counts. */
    static Object messageList(Req q, String type) {
        String shopId = shopId(q);
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (JSONObject message : Store.where("messages", "shop_id", shopId)) {
            if (type.equals(message.getString("type"))) {
                all.add(message);
            }
        }
        all.sort(Comparator.comparing((JSONObject m) -> m.getLongValue("add_time")).reversed());
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject message : SellerRoutes.page(all, page, PAGE_SIZE)) {
            list.add(obj("msg_id", message.getString("msg_id"), "status", message.getString("status"),
                    "title", message.getString("title"), "content", message.getString("content"),
                    "add_time", message.getString("add_time"), "send_time", "",
                    "read_time", message.getString("read_time") == null ? "" : message.getString("read_time"),
                    "article_id", message.getString("article_id") == null ? "" : message.getString("article_id")));
        }
        return envelope(0, "", obj(
                "int_msg_cnt", String.valueOf(unread(shopId, "internal")),
                "sys_msg_cnt", String.valueOf(unread(shopId, "system")),
                "page", obj("cur_page", page, "page_count", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                "list", list));
    }

    private static void markRead(JSONObject message) {
        if ("0".equals(message.getString("status"))) {
            message.put("status", "1");
            message.put("read_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
    }

    /** msg_id: the shop's message is read; answers the shop's unread count. */
    static Object view(Req q) {
        String shopId = shopId(q);
        JSONObject message = Store.find("messages", "msg_id", q.param("msg_id"));
        if (message == null || !shopId.equals(message.getString("shop_id"))) {
            return envelope(1, "消息不存在", null);
        }
        markRead(message);
        return envelope(0, "", obj("unread_msg_cnt", String.valueOf(unread(shopId, null))));
    }

    /** id (an article id): the notice as HTML; the shop's notices of that article are read. */
    static Object systemMessageInfo(Req q) {
        JSONObject article = Store.find("articles", "article_id", q.param("id"));
        if (article == null) {
            return envelope(1, "公告不存在", null);
        }
        for (JSONObject message : Store.where("messages", "shop_id", shopId(q))) {
            if ("system".equals(message.getString("type")) && q.param("id").equals(message.getString("article_id"))) {
                markRead(message);
            }
        }
        StringBuilder html = new StringBuilder();
        for (String paragraph : article.getString("content").split("\n")) {
            html.append("<p>").append(paragraph.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
        }
        return envelope(0, "", obj("article_id", article.getString("article_id"), "title", article.getString("title"),
                "content", html.toString(), "add_time", article.getString("add_time")));
    }

    private static String isOpen(String shopId, String tplId) {
        for (JSONObject setting : Store.where("message_settings", "shop_id", shopId)) {
            if (tplId.equals(setting.getString("tpl_id"))) {
                return setting.getString("is_open");
            }
        }
        return "1";
    }

    /** page[cur_page], page[page_size]: the message types with the shop's is_open. */
    static Object messageSet(Req q) {
        String shopId = shopId(q);
        List<JSONObject> all = Store.list("message_templates");
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        int size = Math.max(1, q.intParam("page[page_size]", 20));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject template : SellerRoutes.page(all, page, size)) {
            list.add(obj("id", template.getString("id"), "name", template.getString("name"),
                    "is_open", isOpen(shopId, template.getString("id"))));
        }
        return envelope(0, "", obj(
                "page", obj("cur_page", String.valueOf(page), "page_count", String.valueOf((all.size() + size - 1) / size),
                        "page_size", String.valueOf(size)),
                "list", list));
    }

    /** tpl_id: the type is switched over for the shop; data is its new is_open (message is a number). */
    static Object setIsOpen(Req q) {
        String shopId = shopId(q);
        String tplId = q.param("tpl_id");
        if (Store.find("message_templates", "id", tplId) == null) {
            return obj("code", 1, "message", 0, "data", 0);
        }
        String open = "1".equals(isOpen(shopId, tplId)) ? "0" : "1";
        JSONObject setting = null;
        for (JSONObject record : Store.where("message_settings", "shop_id", shopId)) {
            if (tplId.equals(record.getString("tpl_id"))) {
                setting = record;
            }
        }
        if (setting == null) {
            JSONArray settings = Store.data.getJSONArray("message_settings");
            setting = obj("shop_id", shopId, "tpl_id", tplId);
            settings.add(setting);
        }
        setting.put("is_open", open);
        return obj("code", 0, "message", 0, "data", Integer.parseInt(open));
    }

    private static JSONObject alertOf(String shopId) {
        JSONObject alert = Store.find("msg_alerts", "shop_id", shopId);
        if (alert == null) {
            alert = obj("shop_id", shopId, "seller_order_create", "create_three.wav",
                    "seller_order_cancel", "cancel_three.wav", "new_msg_volume", "15");
            Store.data.getJSONArray("msg_alerts").add(alert);
        }
        return alert;
    }

    /** The shop's order voice alarm: the sounds of a new and a cancelled order, the volume 0..15. */
    static Object getAlert(Req q) {
        JSONObject alert = alertOf(shopId(q));
        return envelope(0, "", obj(
                "seller_order_create", alert.getString("seller_order_create"),
                "seller_order_cancel", alert.getString("seller_order_cancel"),
                "new_msg_volume", alert.getString("new_msg_volume")));
    }

    /** code (seller_order_create, seller_order_cancel or new_msg_volume), value: saved; data is the value. */
    static Object setAlert(Req q) {
        String code = q.param("code");
        String value = q.param("value");
        boolean valid;
        if ("seller_order_create".equals(code)) {
            valid = CREATE_SOUNDS.contains(value);
        } else if ("seller_order_cancel".equals(code)) {
            valid = CANCEL_SOUNDS.contains(value);
        } else if ("new_msg_volume".equals(code)) {
            int volume = q.intParam("value", -1);
            valid = volume >= 0 && volume <= 15;
            value = String.valueOf(volume);
        } else {
            valid = false;
        }
        if (!valid) {
            return envelope(1, "设置无效", null);
        }
        alertOf(shopId(q)).put(code, value);
        return envelope(0, "", value);
    }
}
