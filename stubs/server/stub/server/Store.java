package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in shop server: its in-memory state (the data file's records, sessions,
 * LBS tokens, failed logins, the last captcha) and the lookups and figures the routes share.
 */
final class Store {
    static JSONObject data;
    /** session id (cookie) -> the LBS token issued with that login */
    static final Map<String, String> sessions = new HashMap<String, String>();
    /** LBS token -> user_id */
    static final Map<String, String> tokens = new HashMap<String, String>();
    /** user_name as typed -> failed logins in a row */
    static final Map<String, Integer> failures = new HashMap<String, Integer>();
    static String captcha;

    private static final SecureRandom RANDOM = new SecureRandom();

    private Store() {
    }

    /** The data file: system property stub.data, default stubs/data.json. */
    static Path dataFile() {
        return Paths.get(System.getProperty("stub.data", "stubs/data.json"));
    }

    /** Reads the data file anew and forgets every session, token, failure count and captcha. */
    static void load() {
        Path file = dataFile();
        try {
            JSONObject loaded = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
            resolveDays(loaded);
            data = loaded;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the stand-in data " + file, e);
        }
        sessions.clear();
        tokens.clear();
        failures.clear();
        captcha = null;
    }

    /** "days_ago": n becomes "add_time", "X_days_ago": n becomes "X_time" (unix seconds, text). */
    private static void resolveDays(Object node) {
        if (node instanceof JSONArray) {
            for (Object item : (JSONArray) node) {
                resolveDays(item);
            }
        } else if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Map<String, Object> times = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                String key = entry.getKey();
                if (entry.getValue() instanceof Number && key.endsWith("days_ago")) {
                    String name = key.equals("days_ago") ? "add_time" : key.substring(0, key.length() - "days_ago".length()) + "time";
                    times.put(name, daysAgo(((Number) entry.getValue()).longValue()));
                } else {
                    resolveDays(entry.getValue());
                }
            }
            object.putAll(times);
        }
    }

    static String daysAgo(long days) {
        return String.valueOf(ZonedDateTime.now().minusDays(days).toEpochSecond());
    }

    static LocalDate date(String unixSeconds) {
        return Instant.ofEpochSecond(Long.parseLong(unixSeconds)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static boolean isToday(JSONObject record) {
        return date(record.getString("add_time")).equals(LocalDate.now());
    }

    /** A shop has expired once its end day lies before today. */
    static boolean isExpired(JSONObject shop) {
        return date(shop.getString("end_time")).isBefore(LocalDate.now());
    }

    static List<JSONObject> list(String name) {
        List<JSONObject> records = new ArrayList<JSONObject>();
        JSONArray array = data.getJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                records.add(array.getJSONObject(i));
            }
        }
        return records;
    }

    /** Records of a list whose key holds the value (compared as text). */
    static List<JSONObject> where(String name, String key, Object value) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject record : list(name)) {
            if (value != null && record.get(key) != null && String.valueOf(record.get(key)).equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    static JSONObject find(String name, String key, Object value) {
        List<JSONObject> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static JSONObject userById(String userId) {
        return find("users", "user_id", userId);
    }

    static JSONObject shopOf(JSONObject user) {
        return find("shops", "user_id", user.getString("user_id"));
    }

    static String newToken() {
        return new BigInteger(128, RANDOM).toString(16);
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** Goods amount of a seller-web order (its lines) plus its shipping fee. */
    static double orderAmount(JSONObject order) {
        double amount = order.getDoubleValue("shipping_fee");
        for (JSONObject line : order.getJSONArray("goods").toJavaList(JSONObject.class)) {
            amount += line.getDoubleValue("goods_price") * line.getIntValue("goods_number");
        }
        return amount;
    }

    /** Everything that can be guagua'd: seller-web goods and local-life products. */
    static List<JSONObject> guaguaItems() {
        List<JSONObject> items = list("goods");
        items.addAll(list("products"));
        return items;
    }

    /** Guagua a goods got in the last seven days, today included. */
    static int guaguaSeven(JSONObject item) {
        int count = 0;
        JSONArray days = item.getJSONArray("guagua_days_ago");
        for (int i = 0; days != null && i < days.size(); i++) {
            if (days.getIntValue(i) < 7) {
                count++;
            }
        }
        return count;
    }

    static int shopGuaguaSeven(String shopId) {
        int count = 0;
        for (JSONObject item : guaguaItems()) {
            if (shopId.equals(item.getString("shop_id"))) {
                count += guaguaSeven(item);
            }
        }
        return count;
    }

    /** Rank of the shop among all shops by guagua of the last seven days (ties share a rank). */
    static int shopRank(String shopId) {
        int own = shopGuaguaSeven(shopId);
        int rank = 1;
        for (JSONObject shop : list("shops")) {
            if (shopGuaguaSeven(shop.getString("shop_id")) > own) {
                rank++;
            }
        }
        return rank;
    }

    /** Rank of the goods among all goods by guagua of the last seven days (ties share a rank). */
    static int goodsRank(JSONObject goods) {
        int own = guaguaSeven(goods);
        int rank = 1;
        for (JSONObject item : guaguaItems()) {
            if (guaguaSeven(item) > own) {
                rank++;
            }
        }
        return rank;
    }
}
