package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static stub.server.ShopServer.envelope;
import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the seller's shop profile (read, edit one column, the
 * local-life updateShop), image upload (the file is kept and served back at its path) and the
 * region tree.
 */
final class ShopRoutes {
    private static final String[] COLUMNS = {"shop_name", "simply_introduce", "address", "region_code", "shop_logo"};

    private ShopRoutes() {
    }

    static void register() {
        ShopServer.s("/shop/shop-set/edit", ShopRoutes::edit);
        ShopServer.s("/shop/shop-set/edit-column", ShopRoutes::editColumn);
        ShopServer.s("/site/upload-image", ShopRoutes::uploadImage);
        ShopServer.s("/site/upload-image/", ShopRoutes::uploadImage);
        ShopServer.s("/site/region-names", q -> envelope(0, "", obj("region_name", regionNames(q.param("region_code")))));
        ShopServer.s("/site/region-list", ShopRoutes::regionList);
        ShopServer.l("/lbsapi/lbs/updateShop", ShopRoutes::updateShop);
    }

    /** The seller's shop; is_expired from its end time and today. */
    static Object edit(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        String qrcode = shop.getString("wx_barcode");
        return envelope(0, "", obj(
                "qrcode", qrcode == null ? "" : "http://" + q.header("Host") + qrcode,
                "region_name", regionNames(shop.getString("region_code")),
                "is_expired", Store.isExpired(shop) ? 1 : 0,
                "model", obj(
                        "shop_id", shop.getString("shop_id"),
                        "user_id", shop.getString("user_id"),
                        "shop_name", shop.getString("shop_name"),
                        "shop_logo", shop.getString("shop_logo"),
                        "shop_poster", shop.getString("shop_poster"),
                        "simply_introduce", shop.getString("simply_introduce"),
                        "address", shop.getString("address"),
                        "region_code", shop.getString("region_code"),
                        "service_tel", shop.getString("service_tel"),
                        "add_time", shop.getString("start_time"),
                        "end_time", shop.getString("end_time"),
                        "shop_lat", shop.getString("lat"),
                        "shop_lng", shop.getString("lng"),
                        "opening_hour", openingHour(shop))));
    }

    /** One of Shop[shop_name|simply_introduce|address|region_code|shop_logo], or opening_hour (JSON). */
    static Object editColumn(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        for (String column : COLUMNS) {
            if (q.params.containsKey("Shop[" + column + "]")) {
                String value = q.param("Shop[" + column + "]").trim();
                if (value.isEmpty()) {
                    return envelope(1, "内容不能为空", null);
                }
                if (column.equals("region_code")) {
                    if (Store.find("regions", "region_code", value) == null) {
                        return envelope(1, "地区不存在", null);
                    }
                    shop.put("region_name", regionNames(value));
                }
                shop.put(column, value);
                return envelope(0, "更新成功", null);
            }
        }
        if (q.params.containsKey("opening_hour")) {
            JSONArray hours = businessHours(JSON.parseObject(q.param("opening_hour")));
            if (hours == null) {
                return envelope(1, "营业时间有误", null);
            }
            shop.put("business_hours", hours);
            return envelope(0, "更新成功", null);
        }
        return envelope(1, "没有要修改的内容", null);
    }

    /** Multipart file part load_img: kept in memory and served at the returned path. */
    static Object uploadImage(Req q) throws Exception {
        final byte[] bytes = q.files.get("load_img");
        if (bytes == null || bytes.length == 0) {
            return envelope(1, "请选择图片", null);
        }
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hash.append(String.format("%02x", b));
        }
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String path = "upload/image/" + day + "/" + hash + ".jpg";
        ShopServer.open("/" + path, r -> new ShopServer.Reply(200, "image/jpeg", bytes));
        return envelope(0, "", obj(
                "name", hash.toString(),
                "path", path,
                "file_name", hash + ".jpg",
                "size", String.valueOf(bytes.length),
                "extension", "jpg",
                "host", "http://" + q.header("Host"),
                "url", "http://" + q.header("Host") + "/" + path,
                "dirname", "image",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** parent_code (none: the top level) and region_code (the current one, marked selected with its parents). */
    static Object regionList(Req q) {
        String parent = q.param("parent_code").isEmpty() ? "0" : q.param("parent_code");
        List<String> path = regionPath(q.param("region_code"));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject region : Store.where("regions", "parent_code", parent)) {
            list.add(obj("region_code", region.getString("region_code"), "region_name", region.getString("region_name"),
                    "parent_code", parent, "selected", path.contains(region.getString("region_name") + "#" + region.getString("region_code"))));
        }
        return envelope(0, "", obj("list", list));
    }

    /** JSON: serviceTel, shopPoster, or the map's address, province, city, area, shopLat, shopLng. */
    static Object updateShop(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        JSONObject body = q.body();
        if (body.containsKey("serviceTel")) {
            String tel = body.getString("serviceTel").trim();
            if (!tel.matches("[0-9-]{7,20}")) {
                return ShopServer.Reply.json(400, obj("message", "电话号码格式不正确"));
            }
            shop.put("service_tel", tel);
        }
        if (body.containsKey("shopPoster")) {
            shop.put("shop_poster", body.getString("shopPoster"));
        }
        if (body.containsKey("address")) {
            shop.put("address", body.getString("address"));
        }
        if (body.containsKey("shopLat") && body.containsKey("shopLng")) {
            shop.put("lat", body.getDoubleValue("shopLat"));
            shop.put("lng", body.getDoubleValue("shopLng"));
        }
        if (body.containsKey("area")) {
            for (JSONObject region : Store.where("regions", "region_name", body.getString("area"))) {
                String code = region.getString("region_code");
                if (regionNames(code).equals(body.getString("province") + " " + body.getString("city") + " " + body.getString("area"))) {
                    shop.put("region_code", code);
                    shop.put("region_name", regionNames(code));
                }
            }
        }
        return obj("status", "success");
    }

    /** The names from the top level down to the region, space-separated ("" for an unknown code). */
    static String regionNames(String code) {
        List<String> names = new ArrayList<String>();
        for (String entry : regionPath(code)) {
            names.add(entry.substring(0, entry.lastIndexOf('#')));
        }
        return String.join(" ", names);
    }

    /** "name#code" of the region and its parents, top level first. */
    private static List<String> regionPath(String code) {
        List<String> path = new ArrayList<String>();
        for (JSONObject region = Store.find("regions", "region_code", code); region != null;
             region = Store.find("regions", "region_code", region.getString("parent_code"))) {
            path.add(0, region.getString("region_name") + "#" + region.getString("region_code"));
        }
        return path;
    }

    /**
     * The app's opening hours from the shop's business_hours ({week "1,...,7" Monday first, begin
     * "HH:mm", end}): the weekdays of all entries as "0".."6", and one slot per entry.
     */
    private static JSONObject openingHour(JSONObject shop) {
        TreeSet<Integer> days = new TreeSet<Integer>();
        List<String> beginHour = new ArrayList<String>();
        List<String> beginMinute = new ArrayList<String>();
        List<String> endHour = new ArrayList<String>();
        List<String> endMinute = new ArrayList<String>();
        JSONArray hours = shop.getJSONArray("business_hours");
        for (int i = 0; hours != null && i < hours.size(); i++) {
            JSONObject slot = hours.getJSONObject(i);
            for (String day : slot.getString("week").split(",")) {
                days.add(Integer.parseInt(day.trim()) - 1);
            }
            beginHour.add(slot.getString("begin").split(":")[0]);
            beginMinute.add(slot.getString("begin").split(":")[1]);
            endHour.add(slot.getString("end").split(":")[0]);
            endMinute.add(slot.getString("end").split(":")[1]);
        }
        List<String> week = new ArrayList<String>();
        for (Integer day : days) {
            week.add(String.valueOf(day));
        }
        return obj("week", week, "begin_hour", beginHour, "begin_minute", beginMinute, "end_hour", endHour, "end_minute", endMinute);
    }

    /** The reverse of openingHour; null when a list is missing, a day is outside 0..6 or a slot does not end after it starts. */
    private static JSONArray businessHours(JSONObject opening) {
        JSONArray week = opening.getJSONArray("week");
        JSONArray beginHour = opening.getJSONArray("begin_hour");
        JSONArray beginMinute = opening.getJSONArray("begin_minute");
        JSONArray endHour = opening.getJSONArray("end_hour");
        JSONArray endMinute = opening.getJSONArray("end_minute");
        if (week == null || week.isEmpty() || beginHour == null || beginHour.isEmpty() || beginMinute == null
                || endHour == null || endMinute == null || beginMinute.size() != beginHour.size()
                || endHour.size() != beginHour.size() || endMinute.size() != beginHour.size()) {
            return null;
        }
        TreeSet<Integer> days = new TreeSet<Integer>();
        for (int i = 0; i < week.size(); i++) {
            int day = week.getIntValue(i);
            if (day < 0 || day > 6) {
                return null;
            }
            days.add(day + 1);
        }
        List<String> dayList = new ArrayList<String>();
        for (Integer day : days) {
            dayList.add(String.valueOf(day));
        }
        JSONArray hours = new JSONArray();
        for (int i = 0; i < beginHour.size(); i++) {
            String begin = String.format("%02d:%02d", beginHour.getIntValue(i), beginMinute.getIntValue(i));
            String end = String.format("%02d:%02d", endHour.getIntValue(i), endMinute.getIntValue(i));
            if (end.compareTo(begin) <= 0) {
                return null;
            }
            hours.add(obj("week", String.join(",", dayList), "begin", begin, "end", end));
        }
        return hours;
    }
}
