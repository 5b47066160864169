package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the local-life shop's goods (products, store categories,
 * platform categories, the audit) and its takeout settings (/lbsapi/lbs/...), and the object
 * storage that product photos and shop posters are uploaded to (/oss/object).
 * <p>
 * products.prodStatus: 1 off shelf, 2 awaiting audit, 3 audit failed, 4 on sale, 5 withdrawn from
 * the audit. The platform's review is played at once when a product is submitted (added, edited or
 * submitted again): it passes when the product has its photos (two for group-buy, one for
 * takeout) and a store category of the shop; a passed new product goes on sale, a passed edit
 * keeps its shelf state; a failed one gets status 3 and the reason in auditDetail.
 */
final class LocalGoodsRoutes {
    private static final int PAGE_SIZE = 10;
    private static final int GROUP_SALE = 10001;
    /** uploaded objects: key -> bytes (kept for the server's life) */
    private static final Map<String, byte[]> OBJECTS = new HashMap<String, byte[]>();

    private LocalGoodsRoutes() {
    }

    static void register() {
        ShopServer.l("/lbsapi/lbs/getShopCategoryList", LocalGoodsRoutes::shopCategories);
        ShopServer.l("/lbsapi/lbs/addShopCategory", LocalGoodsRoutes::addShopCategory);
        ShopServer.l("/lbsapi/lbs/delShopCategory", LocalGoodsRoutes::delShopCategory);
        ShopServer.l("/lbsapi/lbs/moveShopCategory", LocalGoodsRoutes::moveShopCategory);
        ShopServer.l("/lbsapi/lbs/productList", q -> productList(q, GROUP_SALE));
        ShopServer.l("/lbsapi/lbs/productSaleList", q -> productList(q, GROUP_SALE + 1));
        ShopServer.l("/lbsapi/lbs/productByBId", LocalGoodsRoutes::productById);
        ShopServer.l("/lbsapi/lbs/addProduct", q -> saveProduct(q, false));
        ShopServer.l("/lbsapi/lbs/updateProduct", q -> saveProduct(q, true));
        ShopServer.l("/lbsapi/lbs/updateGroupProduct", LocalGoodsRoutes::updateGroup);
        ShopServer.l("/lbsapi/lbs/updateShelfProduct", q -> updateShelf(q, 4, 1));
        ShopServer.l("/lbsapi/lbs/updateShelvesProduct", q -> updateShelf(q, 1, 4));
        ShopServer.l("/lbsapi/lbs/updateSortProduct", LocalGoodsRoutes::updateSort);
        ShopServer.l("/lbsapi/lbs/deleteProduct", LocalGoodsRoutes::deleteProducts);
        ShopServer.l("/lbsapi/lbs/auditProduct", LocalGoodsRoutes::auditList);
        ShopServer.l("/lbsapi/lbs/auditProductOption", LocalGoodsRoutes::auditOption);
        ShopServer.l("/lbsapi/lbs/getCategoryList", LocalGoodsRoutes::platformCategories);
        ShopServer.l("/lbsapi/productCategory/getProductCategory", LocalGoodsRoutes::moduleCategory);
        ShopServer.l("/lbsapi/lbs/personTypeSelectByList", q -> Store.list("person_types"));
        ShopServer.l("/lbsapi/lbs/getShopConfig", LocalGoodsRoutes::shopConfig);
        ShopServer.l("/lbsapi/lbs/saveShopConfig", LocalGoodsRoutes::saveShopConfig);
        ShopServer.l("/lbsapi/lbs/updateTakeOutStatus", LocalGoodsRoutes::updateTakeOutStatus);
        ShopServer.l("/lbsapi/lbs/updateShopConfigTime", LocalGoodsRoutes::updateConfigTime);
        ShopServer.l("/lbsapi/lbs/delConfigTime", LocalGoodsRoutes::delConfigTime);
        ShopServer.open("/oss/object", LocalGoodsRoutes::object);
    }

    private static Object refused(int status, String message) {
        return ShopServer.Reply.json(status, obj("message", message));
    }

    private static String shopId(Req q) {
        return Store.shopOf(q.user).getString("shop_id");
    }

    private static long nextId(String list, String key) {
        long max = 0;
        for (JSONObject record : Store.list(list)) {
            max = Math.max(max, record.getLongValue(key));
        }
        return max + 1;
    }

    /* store categories */

    private static List<JSONObject> categories(String shopId) {
        List<JSONObject> categories = Store.where("shop_categories", "shop_id", shopId);
        categories.sort(Comparator.comparingInt(c -> c.getIntValue("catSort")));
        return categories;
    }

    static Object shopCategories(Req q) {
        String shopId = shopId(q);
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject category : categories(shopId)) {
            int count = 0;
            for (JSONObject product : Store.where("products", "shop_id", shopId)) {
                count += product.getLongValue("storeClassifyId") == category.getLongValue("catId") ? 1 : 0;
            }
            list.add(obj("catId", category.getLongValue("catId"), "catName", category.getString("catName"),
                    "productCount", count, "shopId", Long.parseLong(shopId), "parentId", 0, "catLevel", "1",
                    "catSort", category.getIntValue("catSort")));
        }
        return obj("list", list, "total", list.size());
    }

    /** {catName}: a new category at the end; names are unique in a shop. */
    static Object addShopCategory(Req q) {
        String shopId = shopId(q);
        String name = q.body().getString("catName") == null ? "" : q.body().getString("catName").trim();
        if (name.isEmpty()) {
            return refused(400, "请输入分类名字");
        }
        int sort = 0;
        for (JSONObject category : categories(shopId)) {
            if (category.getString("catName").equals(name)) {
                return refused(400, "分类名称已存在");
            }
            sort = Math.max(sort, category.getIntValue("catSort"));
        }
        JSONObject category = obj("catId", nextId("shop_categories", "catId"), "shop_id", shopId, "catName", name, "catSort", sort + 1);
        Store.data.getJSONArray("shop_categories").add(category);
        return category;
    }

    /** A bare array of catIds; a category that still holds products stays. */
    static Object delShopCategory(Req q) {
        String shopId = shopId(q);
        JSONArray ids = q.json instanceof JSONArray ? (JSONArray) q.json : new JSONArray();
        List<JSONObject> doomed = new ArrayList<JSONObject>();
        for (Object id : ids) {
            JSONObject category = shopCategory(shopId, Long.parseLong(String.valueOf(id)));
            if (category == null) {
                return refused(404, "分类不存在");
            }
            if (!Store.where("products", "storeClassifyId", category.getLongValue("catId")).isEmpty()) {
                return refused(400, "分类“" + category.getString("catName") + "”下还有商品，不能删除");
            }
            doomed.add(category);
        }
        Store.data.getJSONArray("shop_categories").removeAll(doomed);
        return obj("deleted", doomed.size());
    }

    /** {catId, moveType -1 up / 1 down}: swaps places with the neighbour; at an end nothing moves. */
    static Object moveShopCategory(Req q) {
        List<JSONObject> categories = categories(shopId(q));
        long catId = q.body().getLongValue("catId");
        for (int i = 0; i < categories.size(); i++) {
            int j = i + q.body().getIntValue("moveType");
            if (categories.get(i).getLongValue("catId") == catId && j >= 0 && j < categories.size()) {
                int sort = categories.get(i).getIntValue("catSort");
                categories.get(i).put("catSort", categories.get(j).getIntValue("catSort"));
                categories.get(j).put("catSort", sort);
                break;
            }
        }
        return obj("catId", catId);
    }

    private static JSONObject shopCategory(String shopId, long catId) {
        for (JSONObject category : categories(shopId)) {
            if (category.getLongValue("catId") == catId) {
                return category;
            }
        }
        return null;
    }

    /* products */

    private static List<JSONObject> products(String shopId) {
        List<JSONObject> products = Store.where("products", "shop_id", shopId);
        products.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sort")).thenComparingLong(p -> p.getLongValue("prodId")));
        return products;
    }

    private static JSONObject product(Req q, long prodId) {
        for (JSONObject product : products(shopId(q))) {
            if (product.getLongValue("prodId") == prodId) {
                return product;
            }
        }
        return null;
    }

    private static JSONObject row(JSONObject product) {
        return obj("prodId", product.getLongValue("prodId"), "prodName", product.getString("prodName"),
                "prodLogo", product.getString("prodLogo"), "jcPrice", product.getDoubleValue("jcPrice"),
                "marketPrice", product.getDoubleValue("marketPrice"), "acer", product.getDoubleValue("conversionRatio"),
                "prodStatus", product.getIntValue("prodStatus"), "prodStockNum", product.getIntValue("prodStockNum"),
                "soldNum", product.getIntValue("soldNum"), "storeId", product.getLongValue("shop_id"),
                "isSale", product.getString("isSale"), "auditDetail", product.getString("auditDetail"));
    }

    /** One page of rows, with the total and page count of the whole filter. */
    private static Object page(Req q, List<JSONObject> products) {
        int pageNum = Math.max(1, q.intParam("pageNum", 1));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(products.size(), pageNum * PAGE_SIZE); i++) {
            list.add(row(products.get(i)));
        }
        return obj("total", products.size(), "pages", (products.size() + PAGE_SIZE - 1) / PAGE_SIZE, "pageNum", pageNum, "list", list);
    }

    /** Products of one kind (isSale) and store category that passed the audit (on or off shelf). */
    static Object productList(Req q, int isSale) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject product : products(shopId(q))) {
            int status = product.getIntValue("prodStatus");
            if (product.getIntValue("isSale") == isSale && (status == 1 || status == 4)
                    && String.valueOf(product.get("storeClassifyId")).equals(q.param("storeClassifyId"))) {
                found.add(product);
            }
        }
        return page(q, found);
    }

    static Object productById(Req q) {
        JSONObject product = product(q, q.intParam("prodId", -1));
        if (product == null) {
            return refused(404, "商品不存在");
        }
        JSONObject detail = obj("prodId", product.getLongValue("prodId"));
        for (String key : new String[]{"prodName", "prodDesc", "marketPrice", "jcPrice", "conversionRatio", "prodStockNum",
                "prodStockWarnNum", "restrictionNum", "addPrice", "storeClassifyId", "prodClassifyId", "prodClassifyId1",
                "prodClassifyId2", "prodClassifyId3", "personTypeId", "prodStatus", "isSale", "productImageList"}) {
            detail.put(key, product.get(key));
        }
        detail.put("storeId", product.getLongValue("shop_id"));
        detail.put("prodSoldNum", product.getIntValue("soldNum"));
        JSONObject category = shopCategory(product.getString("shop_id"), product.getLongValue("storeClassifyId"));
        detail.put("storeClassifyName", category == null ? "" : category.getString("catName"));
        List<String> names = new ArrayList<String>();
        for (JSONObject node = Store.find("lbs_categories", "catId", product.get("prodClassifyId")); node != null;
             node = Store.find("lbs_categories", "catId", node.get("parentId"))) {
            names.add(0, node.getString("catName"));
        }
        detail.put("prodClassifyName", String.join("->", names));
        return detail;
    }

    private static final String[] PRODUCT_FIELDS = {"prodName", "prodDesc", "marketPrice", "jcPrice", "conversionRatio",
            "prodClassifyId", "prodClassifyId1", "prodClassifyId2", "prodClassifyId3", "storeClassifyId", "prodStockNum",
            "prodStockWarnNum", "restrictionNum", "personTypeId", "isSale", "productImageList"};

    /** addProduct / updateProduct: the fields sent replace the stored ones, then the review runs. */
    static Object saveProduct(Req q, boolean update) {
        JSONObject body = q.body();
        JSONObject product = update ? product(q, body.getLongValue("prodId")) : obj(
                "prodId", nextId("products", "prodId"), "shop_id", shopId(q), "soldNum", 0, "sort", 0,
                "guagua_days_ago", new JSONArray());
        if (product == null) {
            return obj("status", "error", "msg", "商品不存在");
        }
        if (body.getString("prodName") == null || body.getString("prodName").trim().isEmpty()) {
            return obj("status", "error", "msg", "请输入商品名称");
        }
        for (String key : PRODUCT_FIELDS) {
            if (body.containsKey(key)) {
                product.put(key, body.get(key));
            }
        }
        if (body.containsKey("addPrice")) {
            String addPrice = body.getString("addPrice").trim();
            product.put("addPrice", addPrice.isEmpty() ? 0 : Double.parseDouble(addPrice));
        }
        JSONArray images = product.getJSONArray("productImageList");
        product.put("prodLogo", images == null || images.isEmpty() ? null : images.getJSONObject(0).getString("imgUrl"));
        if (!update) {
            Store.data.getJSONArray("products").add(product);
        }
        review(product, update ? product.getIntValue("prodStatus") : 0);
        return obj("status", "success", "msg", "", "prodId", product.getLongValue("prodId"));
    }

    /** The platform's review; a passed product keeps shelf state 1 or 4 it had, else goes on sale. */
    private static void review(JSONObject product, int before) {
        JSONArray images = product.getJSONArray("productImageList");
        int needed = product.getIntValue("isSale") == GROUP_SALE ? 2 : 1;
        String reason = null;
        if (images == null || images.size() < needed) {
            reason = "商品图片不足" + needed + "张";
        } else if (shopCategory(product.getString("shop_id"), product.getLongValue("storeClassifyId")) == null) {
            reason = "店铺分类不存在，请重新选择";
        }
        product.put("prodStatus", reason != null ? 3 : before == 1 ? 1 : 4);
        product.put("auditDetail", reason);
    }

    private static List<JSONObject> chosen(Req q) {
        List<JSONObject> chosen = new ArrayList<JSONObject>();
        JSONArray ids = q.body().getJSONArray("prodIds");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject product = product(q, ids.getLongValue(i));
            if (product != null) {
                chosen.add(product);
            }
        }
        return chosen;
    }

    /** {prodIds, storeClassifyId}: moves the products into another category of the shop. */
    static Object updateGroup(Req q) {
        JSONObject category = shopCategory(shopId(q), q.body().getLongValue("storeClassifyId"));
        if (category == null) {
            return refused(404, "分类不存在");
        }
        List<JSONObject> chosen = chosen(q);
        for (JSONObject product : chosen) {
            product.put("storeClassifyId", category.getLongValue("catId"));
        }
        return obj("updated", chosen.size());
    }

    /** Takes products from one shelf state to the other; others stay as they are. */
    static Object updateShelf(Req q, int from, int to) {
        int count = 0;
        for (JSONObject product : chosen(q)) {
            if (product.getIntValue("prodStatus") == from) {
                product.put("prodStatus", to);
                count++;
            }
        }
        return obj("updated", count);
    }

    /** {extProductList:[{prodId, sort}]} */
    static Object updateSort(Req q) {
        JSONArray sorts = q.body().getJSONArray("extProductList");
        for (int i = 0; sorts != null && i < sorts.size(); i++) {
            JSONObject product = product(q, sorts.getJSONObject(i).getLongValue("prodId"));
            if (product != null) {
                product.put("sort", sorts.getJSONObject(i).getIntValue("sort"));
            }
        }
        return obj("updated", sorts == null ? 0 : sorts.size());
    }

    static Object deleteProducts(Req q) {
        List<JSONObject> chosen = chosen(q);
        Store.data.getJSONArray("products").removeAll(chosen);
        return obj("deleted", chosen.size());
    }

    /** Products awaiting, failing or withdrawn from the audit. */
    static Object auditList(Req q) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject product : products(shopId(q))) {
            int status = product.getIntValue("prodStatus");
            if (status == 2 || status == 3 || status == 5) {
                found.add(product);
            }
        }
        return page(q, found);
    }

    /** {prodIds, prodStatus}: 2 submits a failed or withdrawn product again, 5 withdraws one awaiting. */
    static Object auditOption(Req q) {
        int target = q.body().getIntValue("prodStatus");
        int count = 0;
        for (JSONObject product : chosen(q)) {
            int status = product.getIntValue("prodStatus");
            if (target == 2 && (status == 3 || status == 5)) {
                review(product, 0);
                count++;
            } else if (target == 5 && status == 2) {
                product.put("prodStatus", 5);
                count++;
            }
        }
        return count > 0 ? obj("updated", count) : refused(400, "商品当前状态不能执行此操作");
    }

    /** The platform's categories under parentId (0 = top level); a leaf has none. */
    static Object platformCategories(Req q) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject category : Store.where("lbs_categories", "parentId", q.intParam("parentId", 0))) {
            list.add(obj("catId", category.getLongValue("catId"), "catName", category.getString("catName")));
        }
        return list;
    }

    /** The top category of a module of the platform. */
    static Object moduleCategory(Req q) {
        for (JSONObject category : Store.where("lbs_categories", "moudleId", q.param("moudleId"))) {
            return obj("catgId", category.getLongValue("catId"));
        }
        return refused(404, "模块不存在");
    }

    /* takeout settings */

    private static JSONObject config(Req q) {
        return Store.find("lbs_shop_configs", "shop_id", shopId(q));
    }

    private static List<JSONObject> times(String shopId, int configType) {
        List<JSONObject> times = new ArrayList<JSONObject>();
        for (JSONObject time : Store.where("lbs_config_times", "shop_id", shopId)) {
            if (time.getIntValue("configType") == configType) {
                times.add(obj("id", time.getIntValue("id"), "shopId", Integer.parseInt(shopId), "configType", configType,
                        "businessTimeStart", time.getString("businessTimeStart"), "businessTimeEnd", time.getString("businessTimeEnd")));
            }
        }
        return times;
    }

    static Object shopConfig(Req q) {
        JSONObject config = config(q);
        JSONObject answer = obj("shopId", config.getString("shop_id"));
        for (Map.Entry<String, Object> entry : config.entrySet()) {
            if (!entry.getKey().equals("shop_id")) {
                answer.put(entry.getKey(), entry.getValue());
            }
        }
        answer.put("businessDayList", times(config.getString("shop_id"), 1));
        answer.put("dcDayList", times(config.getString("shop_id"), 2));
        return answer;
    }

    private static final String[] SWITCHES = {"dcStatus", "automaticReceipt", "toShop", "invoiceStatus", "dcBusinessSame"};
    private static final String[] AMOUNTS = {"dcRange", "dcCost", "dcLeastCost"};

    /** Saves the settings sent: switches as 0/1, amounts and the delivery time as numbers, refused when not numbers. */
    static Object saveShopConfig(Req q) {
        JSONObject config = config(q);
        JSONObject body = q.body();
        JSONObject changed = new JSONObject(true);
        try {
            for (String key : SWITCHES) {
                if (body.containsKey(key)) {
                    changed.put(key, body.getIntValue(key) == 1);
                }
            }
            for (String key : AMOUNTS) {
                if (body.containsKey(key)) {
                    changed.put(key, Double.parseDouble(body.getString(key)));
                }
            }
            if (body.containsKey("dcDeliveryTime")) {
                changed.put("dcDeliveryTime", Integer.parseInt(body.getString("dcDeliveryTime")));
            }
            if (body.containsKey("averageCost")) {
                // the screen shows the amount as "￥45" and may send it back so
                String averageCost = body.getString("averageCost").replace("￥", "").trim();
                Double.parseDouble(averageCost);
                changed.put("averageCost", averageCost);
            }
        } catch (NumberFormatException e) {
            return refused(400, "请输入正确的数字");
        }
        for (String key : new String[]{"invoiceType", "notice"}) {
            if (body.containsKey(key)) {
                changed.put(key, body.get(key));
            }
        }
        config.putAll(changed);
        return changed;
    }

    /** {takeOutStatus 0/1}; takeout opens only for a shop whose location is set. */
    static Object updateTakeOutStatus(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        boolean open = q.body().getIntValue("takeOutStatus") == 1;
        if (open && (shop.getDoubleValue("lat") == 0 || shop.getDoubleValue("lng") == 0)) {
            return refused(400, "请先设置店铺定位，再开启外卖");
        }
        shop.put("take_out_status", open);
        return obj("takeOutStatus", open);
    }

    /** {configTimeList, configType, timeDay}: the periods of that type and their weekdays, replaced. */
    static Object updateConfigTime(Req q) {
        String shopId = shopId(q);
        int configType = q.body().getIntValue("configType");
        JSONArray periods = q.body().getJSONArray("configTimeList");
        JSONArray all = Store.data.getJSONArray("lbs_config_times");
        all.removeIf(t -> ((JSONObject) t).getString("shop_id").equals(shopId) && ((JSONObject) t).getIntValue("configType") == configType);
        for (int i = 0; periods != null && i < periods.size(); i++) {
            JSONObject period = periods.getJSONObject(i);
            all.add(obj("id", period.getIntValue("id") > 0 ? period.getIntValue("id") : nextId("lbs_config_times", "id"),
                    "shop_id", shopId, "configType", configType,
                    "businessTimeStart", period.getString("businessTimeStart"), "businessTimeEnd", period.getString("businessTimeEnd")));
        }
        config(q).put(configType == 1 ? "businessDay" : "dcDay", q.body().getString("timeDay"));
        return obj("configType", configType, "periods", periods == null ? 0 : periods.size());
    }

    static Object delConfigTime(Req q) {
        String shopId = shopId(q);
        for (JSONObject time : Store.where("lbs_config_times", "shop_id", shopId)) {
            if (time.getIntValue("id") == q.body().getIntValue("id")) {
                Store.data.getJSONArray("lbs_config_times").remove(time);
                return obj("id", time.getIntValue("id"));
            }
        }
        return refused(404, "时间段不存在");
    }

    /* object storage */

    /** POST (multipart: key, file) with a seller's token stores an object; GET ?key= serves it. */
    static Object object(Req q) {
        String key = q.param("key");
        if ("POST".equals(q.method)) {
            if (Store.tokens.get(q.header("token")) == null) {
                return refused(401, "登录已失效，请重新登录");
            }
            if (key.isEmpty() || !q.files.containsKey("file")) {
                return refused(400, "缺少文件");
            }
            OBJECTS.put(key, q.files.get("file"));
            return obj("key", key);
        }
        byte[] bytes = OBJECTS.get(key);
        if (bytes == null) {
            return new ShopServer.Reply(404, "text/plain; charset=utf-8", ("no such object: " + key).getBytes());
        }
        return new ShopServer.Reply(200, key.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }
}
