package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stub.server.ShopServer.envelope;
import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the standard seller's goods — the own goods list and its
 * edits (sale status, name, price and stock, image, SKUs, delete), publishing and editing goods
 * (platform categories, required attributes, freight templates, shop categories) and the system
 * goods library with its import. A goods record of "goods" may leave fields to its "goods_details"
 * record (category, freight, barcode, description, attributes); edits are written to the record.
 */
final class GoodsRoutes {
    /** goods_status of a record: on sale, off sale, in audit. */
    private static final String ON_SALE = "1";
    private static final String OFF_SALE = "0";
    private static final String IN_AUDIT = "2";

    private GoodsRoutes() {
    }

    static void register() {
        ShopServer.s("/goods/list/index", GoodsRoutes::list);
        ShopServer.s("/goods/publish/onsale", q -> setSaleStatus(q, ON_SALE));
        ShopServer.s("/goods/publish/offsale", q -> setSaleStatus(q, OFF_SALE));
        ShopServer.s("/goods/publish/delete", GoodsRoutes::delete);
        ShopServer.s("/goods/goods/edit-goods-name", GoodsRoutes::editName);
        ShopServer.s("/goods/publish/edit-goods-column", GoodsRoutes::editColumn);
        ShopServer.s("/goods/list/sku-list", GoodsRoutes::skuList);
        ShopServer.s("/goods/publish/batch-edit-sku-by-sku-id", GoodsRoutes::editSkus);
        ShopServer.s("/goods/list/shop-cat-list", GoodsRoutes::shopCategories);
        ShopServer.s("/goods/publish/freights", q -> envelope(0, "", freights(q)));
        ShopServer.s("/shop/freight/list", q -> envelope(0, "", obj("list", freights(q), "page", obj("cur_page", 1, "page_count", 1))));
        ShopServer.s("/goods/publish/cat-list", GoodsRoutes::categories);
        ShopServer.s("/goods/publish/cat-sepc-list", q -> envelope(0, "", attributes(q.param("cat_id"))));
        ShopServer.s("/goods/publish/add", GoodsRoutes::add);
        ShopServer.s("/goods/publish/edit", GoodsRoutes::edit);
        ShopServer.s("/goods/lib-goods/index", GoodsRoutes::libList);
        ShopServer.s("/goods/lib-goods/import", GoodsRoutes::importCategories);
        ShopServer.s("/goods/lib-goods/import-for-app", GoodsRoutes::importGoods);
    }

    // ---------------------------------------------------------------- own goods

    /** The list's status "2" on sale, "1" off sale, "3" in audit; empty: all. */
    private static String recordStatus(String listStatus) {
        switch (listStatus) {
            case "2":
                return ON_SALE;
            case "1":
                return OFF_SALE;
            case "3":
                return IN_AUDIT;
            default:
                return null;
        }
    }

    /** page[cur_page], page[page_size], status, keyword (name or barcode), goods_barcode, cat_id (a shop category). */
    static Object list(Req q) {
        String shopId = shopId(q);
        String status = recordStatus(q.param("status"));
        String keyword = q.param("keyword").trim();
        Set<String> inCategory = q.param("cat_id").isEmpty() ? null : shopCategoryGoods(shopId, q.param("cat_id"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject goods : Store.where("goods", "shop_id", shopId)) {
            String barcode = field(goods, "goods_barcode");
            if ((status == null || status.equals(goods.getString("goods_status")))
                    && (keyword.isEmpty() || goods.getString("goods_name").contains(keyword) || keyword.equals(barcode))
                    && (q.param("goods_barcode").isEmpty() || q.param("goods_barcode").equals(barcode))
                    && (inCategory == null || inCategory.contains(goods.getString("goods_id")))) {
                found.add(goods);
            }
        }
        found.sort(Comparator.comparing((JSONObject g) -> -g.getLongValue("goods_id")));
        int size = Math.max(1, q.intParam("page[page_size]", 10));
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject goods : SellerRoutes.page(found, page, size)) {
            list.add(listItem(goods));
        }
        List<JSONObject> cats = new ArrayList<JSONObject>();
        for (JSONObject cat : shopCategoryTree(shopId)) {
            cats.add(obj("cat_id", cat.getString("cat_id"), "cat_name", cat.getString("cat_name"), "cat_level", level(cat)));
        }
        return envelope(0, "", obj(
                "on_sale_count", String.valueOf(count(shopId, ON_SALE)),
                "off_sale_count", String.valueOf(count(shopId, OFF_SALE)),
                "audit_sale_count", String.valueOf(count(shopId, IN_AUDIT)),
                "searchModel", obj("status", q.param("status")),
                "page", obj("cur_page", page, "page_count", (found.size() + size - 1) / size),
                "list", list,
                "cat_list", cats));
    }

    private static JSONObject listItem(JSONObject goods) {
        List<JSONObject> skus = Store.where("goods_skus", "goods_id", goods.getString("goods_id"));
        return obj("goods_id", goods.getString("goods_id"),
                "shop_id", goods.getString("shop_id"),
                "goods_name", goods.getString("goods_name"),
                "goods_image", goods.getString("goods_image"),
                "goods_price", Store.money(goods.getDoubleValue("goods_price")),
                "market_price", Store.money(goods.getDoubleValue("market_price")),
                "goods_number", String.valueOf(goods.getIntValue("goods_number")),
                "sale_num", String.valueOf(soldNumber(goods.getString("goods_id"))),
                "goods_status", goods.getString("goods_status"),
                "goods_barcode", field(goods, "goods_barcode"),
                "cat_id", field(goods, "cat_id"),
                "sales_model", goods.getString("sales_model") == null ? "0" : goods.getString("sales_model"),
                "max_integral_num", goods.getString("max_integral_num") == null ? "" : goods.getString("max_integral_num"),
                "sku_open", skus.isEmpty() ? "0" : "1",
                "sku_id", skus.isEmpty() ? "0" : skus.get(0).getString("sku_id"));
    }

    /** ids "5,9,": on or off sale. Goods in audit, and goods without stock, can't go on sale. */
    static Object setSaleStatus(Req q, String status) {
        List<JSONObject> goodsList = ownGoods(q, q.param("ids"));
        if (goodsList == null) {
            return envelope(1, "商品不存在", null);
        }
        for (JSONObject goods : goodsList) {
            if (IN_AUDIT.equals(goods.getString("goods_status"))) {
                return envelope(1, "商品「" + goods.getString("goods_name") + "」正在审核中", null);
            }
            if (ON_SALE.equals(status) && goods.getIntValue("goods_number") <= 0) {
                return envelope(1, "商品「" + goods.getString("goods_name") + "」库存为0，不能上架", null);
            }
        }
        for (JSONObject goods : goodsList) {
            goods.put("goods_status", status);
        }
        return envelope(0, ON_SALE.equals(status) ? "上架成功" : "下架成功", null);
    }

    /** ids "5,9,": the goods, their SKUs and their places in shop categories go. */
    static Object delete(Req q) {
        List<JSONObject> goodsList = ownGoods(q, q.param("ids"));
        if (goodsList == null) {
            return envelope(1, "商品不存在", null);
        }
        for (JSONObject goods : goodsList) {
            String goodsId = goods.getString("goods_id");
            Store.data.getJSONArray("goods").remove(goods);
            Store.data.getJSONArray("goods_skus").removeAll(Store.where("goods_skus", "goods_id", goodsId));
            for (JSONObject cat : Store.list("goods_shop_categories")) {
                cat.getJSONArray("goods_ids").remove(goodsId);
            }
        }
        return envelope(0, "删除成功", null);
    }

    /** goods_id, goods_name (3 to 60 characters). */
    static Object editName(Req q) {
        JSONObject goods = ownGoods(q.user, q.param("goods_id"));
        String name = q.param("goods_name").trim();
        if (goods == null) {
            return envelope(1, "商品不存在", null);
        }
        if (name.length() < 3 || name.length() > 60) {
            return envelope(1, "商品名称需为3-60个字符", null);
        }
        goods.put("goods_name", name);
        return envelope(0, "修改成功", null);
    }

    /** id and GoodsModel[goods_price] / GoodsModel[goods_number] (an empty one stays) or GoodsModel[goods_image]. */
    static Object editColumn(Req q) {
        JSONObject goods = ownGoods(q.user, q.param("id"));
        if (goods == null) {
            return envelope(1, "商品不存在", null);
        }
        String price = q.param("GoodsModel[goods_price]").trim();
        String number = q.param("GoodsModel[goods_number]").trim();
        String image = q.param("GoodsModel[goods_image]").trim();
        if (!price.isEmpty() || !number.isEmpty()) {
            if (!Store.where("goods_skus", "goods_id", goods.getString("goods_id")).isEmpty()) {
                return envelope(1, "该商品已启用规格，请按规格修改价格和库存", null);
            }
            if (!price.isEmpty() && parsePrice(price) == null) {
                return envelope(1, "请输入正确的价格", null);
            }
            if (!number.isEmpty() && parseNumber(number) == null) {
                return envelope(1, "请输入正确的库存", null);
            }
            if (!price.isEmpty()) {
                goods.put("goods_price", parsePrice(price));
            }
            if (!number.isEmpty()) {
                goods.put("goods_number", parseNumber(number));
            }
        } else if (!image.isEmpty()) {
            goods.put("goods_image", image);
        } else {
            return envelope(1, "没有要修改的内容", null);
        }
        return envelope(0, "修改成功", null);
    }

    /** goods_id: its SKUs (code is text in this answer). */
    static Object skuList(Req q) {
        JSONObject goods = ownGoods(q.user, q.param("goods_id"));
        if (goods == null) {
            return obj("code", "1", "message", "商品不存在", "data", obj("sku_list", new ArrayList<Object>()));
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject sku : Store.where("goods_skus", "goods_id", goods.getString("goods_id"))) {
            list.add(obj("sku_id", sku.getString("sku_id"), "goods_id", sku.getString("goods_id"),
                    "spec_names", sku.getString("spec_names"),
                    "goods_price", Store.money(sku.getDoubleValue("goods_price")),
                    "goods_number", String.valueOf(sku.getIntValue("goods_number"))));
        }
        return obj("code", "0", "message", "", "data", obj("sku_list", list));
    }

    /** goods_id, sku_list = [{sku_id, goods_price, goods_number}]: all or nothing; the goods then shows the lowest price and the total stock. */
    static Object editSkus(Req q) {
        JSONObject goods = ownGoods(q.user, q.param("goods_id"));
        if (goods == null) {
            return envelope(1, "商品不存在", null);
        }
        JSONArray edits = JSON.parseArray(q.param("sku_list"));
        for (int i = 0; edits != null && i < edits.size(); i++) {
            JSONObject edit = edits.getJSONObject(i);
            JSONObject sku = Store.find("goods_skus", "sku_id", edit.getString("sku_id"));
            if (sku == null || !goods.getString("goods_id").equals(sku.getString("goods_id"))) {
                return envelope(1, "规格不存在", null);
            }
            if (parsePrice(edit.getString("goods_price")) == null || parseNumber(edit.getString("goods_number")) == null) {
                return envelope(1, "规格「" + sku.getString("spec_names") + "」的价格或库存不正确", null);
            }
        }
        for (int i = 0; edits != null && i < edits.size(); i++) {
            JSONObject edit = edits.getJSONObject(i);
            JSONObject sku = Store.find("goods_skus", "sku_id", edit.getString("sku_id"));
            sku.put("goods_price", parsePrice(edit.getString("goods_price")));
            sku.put("goods_number", parseNumber(edit.getString("goods_number")));
        }
        double lowest = Double.MAX_VALUE;
        int total = 0;
        for (JSONObject sku : Store.where("goods_skus", "goods_id", goods.getString("goods_id"))) {
            lowest = Math.min(lowest, sku.getDoubleValue("goods_price"));
            total += sku.getIntValue("goods_number");
        }
        goods.put("goods_price", lowest);
        goods.put("goods_number", total);
        return envelope(0, "修改成功", null);
    }

    // ---------------------------------------------------------------- publish and edit

    /** The shop's categories, parents first, each followed by its children. */
    static Object shopCategories(Req q) {
        List<JSONObject> data = new ArrayList<JSONObject>();
        for (JSONObject cat : shopCategoryTree(shopId(q))) {
            data.add(obj("cat_id", cat.getString("cat_id"), "cat_name", cat.getString("cat_name"),
                    "parent_id", cat.getString("parent_id"), "cat_level", level(cat), "is_checked", false));
        }
        return envelope(0, "", data);
    }

    private static List<JSONObject> freights(Req q) {
        return freights(shopId(q));
    }

    /** id: the children of a platform category ("0": the top level); top-level fields. */
    static Object categories(Req q) {
        String parentId = q.param("id").isEmpty() ? "0" : q.param("id");
        JSONObject parent = Store.find("goods_categories", "cat_id", parentId);
        if (!parentId.equals("0") && parent == null) {
            return obj("code", 1, "message", "分类不存在", "cat_list", new ArrayList<Object>());
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject cat : Store.where("goods_categories", "parent_id", parentId)) {
            list.add(obj("cat_id", cat.getString("cat_id"), "cat_name", cat.getString("cat_name"),
                    "parent_id", parentId, "cat_level", String.valueOf(categoryPath(cat.getString("cat_id")).size()),
                    "is_parent", Store.where("goods_categories", "parent_id", cat.getString("cat_id")).isEmpty() ? "0" : "1"));
        }
        return obj("code", 0, "message", "", "cat_level", String.valueOf(categoryPath(parentId).size() + 1), "cat_list", list);
    }

    private static List<JSONObject> attributes(String catId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject attr : Store.where("goods_attributes", "cat_id", catId)) {
            list.add(obj("attr_id", attr.getString("attr_id"), "cat_id", catId, "attr_name", attr.getString("attr_name"),
                    "attr_style", attr.getString("attr_style"), "is_required", attr.getString("is_required"),
                    "attr_values", attr.getJSONArray("attr_values")));
        }
        return list;
    }

    /** cat_id (query) and data = the publish form as JSON (GoodsModel, shop_cat_ids, goods_attrs, step_price). */
    static Object add(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        JSONObject form = JSON.parseObject(q.param("data"));
        JSONObject model = form == null ? null : form.getJSONObject("GoodsModel");
        String error = model == null ? "请填写商品信息" : check(shop, model, form);
        if (error != null) {
            return envelope(1, error, null);
        }
        long id = 0;
        for (JSONObject goods : Store.list("goods")) {
            id = Math.max(id, goods.getLongValue("goods_id"));
        }
        JSONObject goods = obj("goods_id", String.valueOf(id + 1), "shop_id", shop.getString("shop_id"),
                "goods_status", ON_SALE, "add_time", String.valueOf(System.currentTimeMillis() / 1000));
        apply(goods, model, form, false);
        Store.data.getJSONArray("goods").add(goods);
        return envelope(0, "发布成功", obj("goods_id", goods.getString("goods_id")));
    }

    /** GET id: the goods for the edit form. POST id and data: saves the form. */
    static Object edit(Req q) {
        JSONObject goods = ownGoods(q.user, q.param("id"));
        if (goods == null) {
            return envelope(1, "商品不存在", null);
        }
        if (q.param("data").isEmpty()) {
            return envelope(0, "", goodsInfo(goods));
        }
        JSONObject form = JSON.parseObject(q.param("data"));
        JSONObject model = form.getJSONObject("GoodsModel");
        String error = model == null ? "请填写商品信息" : check(Store.shopOf(q.user), model, form);
        if (error != null) {
            return envelope(1, error, null);
        }
        apply(goods, model, form, !Store.where("goods_skus", "goods_id", goods.getString("goods_id")).isEmpty());
        return envelope(0, "修改成功", null);
    }

    /** The first rule the form breaks, or null. */
    private static String check(JSONObject shop, JSONObject model, JSONObject form) {
        String catId = model.getString("cat_id");
        if (model.getString("goods_name") == null || model.getString("goods_name").trim().isEmpty()) {
            return "请输入商品名称";
        }
        if (catId == null || Store.find("goods_categories", "cat_id", catId) == null) {
            return "请选择商品分类";
        }
        if (!Store.where("goods_categories", "parent_id", catId).isEmpty()) {
            return "请选择最末级的商品分类";
        }
        if (parsePrice(model.getString("goods_price")) == null) {
            return "请输入正确的销售价";
        }
        if (parseNumber(model.getString("goods_number")) == null) {
            return "请输入正确的库存";
        }
        JSONObject freight = Store.find("freights", "freight_id", model.getString("freight_id"));
        if (freight == null || !freight.getString("shop_id").equals(shop.getString("shop_id"))) {
            return "请选择运费模板";
        }
        JSONArray given = form.getJSONArray("goods_attrs");
        for (JSONObject attr : Store.where("goods_attributes", "cat_id", catId)) {
            if ("1".equals(attr.getString("is_required")) && attrValues(given, attr.getString("attr_id")).isEmpty()) {
                return "请填写必填属性：" + attr.getString("attr_name");
            }
        }
        JSONArray shopCats = form.getJSONArray("shop_cat_ids");
        for (int i = 0; shopCats != null && i < shopCats.size(); i++) {
            JSONObject cat = Store.find("goods_shop_categories", "cat_id", shopCats.getString(i));
            if (cat == null || !cat.getString("shop_id").equals(shop.getString("shop_id"))) {
                return "店铺分类不存在";
            }
        }
        return null;
    }

    /** Writes a checked form into the record; a goods with SKUs keeps its price and stock. */
    private static void apply(JSONObject goods, JSONObject model, JSONObject form, boolean hasSkus) {
        goods.put("goods_name", model.getString("goods_name").trim());
        goods.put("cat_id", model.getString("cat_id"));
        goods.put("freight_id", model.getString("freight_id"));
        goods.put("goods_image", model.getString("goods_image") == null ? "" : model.getString("goods_image"));
        if (!hasSkus) {
            goods.put("goods_price", parsePrice(model.getString("goods_price")));
            goods.put("goods_number", parseNumber(model.getString("goods_number")));
        }
        goods.put("market_price", parsePrice(model.getString("market_price")) == null ? 0 : parsePrice(model.getString("market_price")));
        goods.put("sales_model", model.getString("sales_model") == null ? "0" : model.getString("sales_model"));
        goods.put("goods_moq", model.getString("goods_moq") == null ? "" : model.getString("goods_moq"));
        goods.put("max_integral_num", model.getString("max_integral_num") == null ? "0" : model.getString("max_integral_num"));
        goods.put("purchase_num", model.getIntValue("purchase_num"));
        goods.put("mobile_desc", model.getJSONArray("mobile_desc") == null ? new JSONArray() : model.getJSONArray("mobile_desc"));
        JSONArray attrs = new JSONArray();
        JSONArray given = form.getJSONArray("goods_attrs");
        for (JSONObject attr : Store.where("goods_attributes", "cat_id", model.getString("cat_id"))) {
            List<String> values = attrValues(given, attr.getString("attr_id"));
            if (!values.isEmpty()) {
                attrs.add(obj("attr_id", attr.getString("attr_id"), "attr_vid", values));
            }
        }
        goods.put("goods_attrs", attrs);
        JSONArray steps = new JSONArray();
        JSONArray stepPrices = form.getJSONArray("step_price");
        for (int i = 0; stepPrices != null && i < stepPrices.size(); i++) {
            String[] pair = stepPrices.getString(i).split(",");
            steps.add(obj("step_number", pair[0], "step_price", pair.length > 1 ? pair[1] : ""));
        }
        goods.put("step_price", steps);
        JSONArray shopCats = form.getJSONArray("shop_cat_ids");
        setShopCategories(goods, shopCats == null ? new ArrayList<String>() : shopCats.toJavaList(String.class));
    }

    /** The values given for an attribute: attr_vid is a list (multiple choice) or one text. */
    private static List<String> attrValues(JSONArray given, String attrId) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; given != null && i < given.size(); i++) {
            JSONObject attr = given.getJSONObject(i);
            if (attr != null && attrId.equals(attr.getString("attr_id")) && attr.get("attr_vid") != null) {
                Object vid = attr.get("attr_vid");
                for (Object value : vid instanceof JSONArray ? (JSONArray) vid : java.util.Collections.singletonList(vid)) {
                    if (value != null && !String.valueOf(value).trim().isEmpty()) {
                        values.add(String.valueOf(value));
                    }
                }
            }
        }
        return values;
    }

    private static JSONObject goodsInfo(JSONObject goods) {
        String goodsId = goods.getString("goods_id");
        String catId = field(goods, "cat_id");
        String freightId = field(goods, "freight_id");
        boolean hasSkus = !Store.where("goods_skus", "goods_id", goodsId).isEmpty();
        Object desc = goods.containsKey("mobile_desc") ? goods.get("mobile_desc") : detail(goods, "mobile_desc");
        Object attrs = goods.containsKey("goods_attrs") ? goods.get("goods_attrs") : detail(goods, "goods_attrs");
        List<String> names = new ArrayList<String>();
        for (JSONObject cat : categoryPath(catId)) {
            names.add(cat.getString("cat_name"));
        }
        Set<String> inCats = new LinkedHashSet<String>();
        List<JSONObject> shopCats = new ArrayList<JSONObject>();
        for (JSONObject cat : shopCategoryTree(goods.getString("shop_id"))) {
            boolean checked = cat.getJSONArray("goods_ids").contains(goodsId);
            if (checked) {
                inCats.add(cat.getString("cat_id"));
            }
            shopCats.add(obj("cat_id", cat.getString("cat_id"), "cat_name", cat.getString("cat_name"),
                    "cat_level", level(cat), "parent_id", cat.getString("parent_id"), "checked", checked ? "1" : "0"));
        }
        JSONObject model = obj("goods_id", goodsId, "goods_name", goods.getString("goods_name"),
                "goods_image", goods.getString("goods_image"),
                "goods_price", Store.money(goods.getDoubleValue("goods_price")),
                "market_price", Store.money(goods.getDoubleValue("market_price")),
                "goods_number", String.valueOf(goods.getIntValue("goods_number")),
                "goods_moq", goods.getString("goods_moq") == null ? "" : goods.getString("goods_moq"),
                "max_integral_num", goods.getString("max_integral_num") == null ? "0" : goods.getString("max_integral_num"),
                "purchase_num", goods.getIntValue("purchase_num"),
                "sales_model", goods.getString("sales_model") == null ? "0" : goods.getString("sales_model"),
                "sku_open", hasSkus ? "1" : "0",
                "goods_status", goods.getString("goods_status"),
                "cat_id", catId, "freight_id", freightId, "goods_freight_type", "2",
                "mobile_desc", desc == null ? new JSONArray() : desc);
        return obj("model", model,
                "cat_names", String.join(" > ", names),
                "step_price", goods.get("step_price") == null ? new JSONArray() : goods.get("step_price"),
                "freight_list", freights(goods.getString("shop_id")),
                "shop_cat_list", shopCats,
                "app_attrs_data", attributes(catId),
                "app_goods_attrs", attrs == null ? new JSONArray() : attrs);
    }

    private static List<JSONObject> freights(String shopId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject freight : Store.where("freights", "shop_id", shopId)) {
            list.add(obj("freight_id", freight.getString("freight_id"), "title", freight.getString("title")));
        }
        return list;
    }

    // ---------------------------------------------------------------- the system goods library

    /** page[cur_page], page[page_size], keyword (name or barcode), goods_barcode, cat_id ("0": all); top-level fields. */
    static Object libList(Req q) {
        String shopId = shopId(q);
        String keyword = q.param("keyword").trim();
        String catId = q.param("cat_id");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject item : Store.list("lib_goods")) {
            boolean inCat = catId.isEmpty() || catId.equals("0");
            for (JSONObject cat : categoryPath(item.getString("cat_id"))) {
                inCat |= cat.getString("cat_id").equals(catId);
            }
            if (inCat && (keyword.isEmpty() || item.getString("goods_name").contains(keyword) || keyword.equals(item.getString("goods_barcode")))
                    && (q.param("goods_barcode").isEmpty() || q.param("goods_barcode").equals(item.getString("goods_barcode")))) {
                found.add(item);
            }
        }
        int size = Math.max(1, q.intParam("page[page_size]", 10));
        int page = Math.max(1, q.intParam("page[cur_page]", 1));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject item : SellerRoutes.page(found, page, size)) {
            JSONObject imported = imported(shopId, item.getString("lib_goods_id"));
            list.add(obj("goods_id", item.getString("lib_goods_id"),
                    "lib_goods_id", imported == null ? "" : imported.getString("goods_id"),
                    "goods_name", item.getString("goods_name"), "goods_image", item.getString("goods_image"),
                    "goods_price", Store.money(item.getDoubleValue("goods_price")),
                    "market_price", Store.money(item.getDoubleValue("market_price")),
                    "goods_barcode", item.getString("goods_barcode")));
        }
        List<JSONObject> cats = new ArrayList<JSONObject>();
        for (JSONObject cat : Store.where("goods_categories", "parent_id", "0")) {
            cats.add(obj("cat_id", cat.getString("cat_id"), "cat_name", cat.getString("cat_name"), "cat_level", "1"));
        }
        return obj("code", 0, "message", "", "data", "",
                "page", obj("cur_page", page, "page_count", (found.size() + size - 1) / size),
                "list", list, "cat_list", cats);
    }

    /** ids (a library goods), single: the shop's categories, checked where the shop's copy of it stands. */
    static Object importCategories(Req q) {
        String shopId = shopId(q);
        JSONObject imported = imported(shopId, q.param("ids"));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject cat : shopCategoryTree(shopId)) {
            list.add(obj("cat_id", cat.getString("cat_id"), "cat_name", cat.getString("cat_name"), "cat_level", level(cat),
                    "shop_id", shopId, "is_checked", imported != null && cat.getJSONArray("goods_ids").contains(imported.getString("goods_id"))));
        }
        return envelope(0, "", obj("shop_cat_list", list));
    }

    /**
     * "" (the library goods id), goods_price, goods_number, freight_id, shop_cat_ids ("1,2"): the
     * shop gets its own goods from the library item; importing it again updates that goods.
     */
    static Object importGoods(Req q) {
        JSONObject shop = Store.shopOf(q.user);
        String shopId = shop.getString("shop_id");
        JSONObject item = Store.find("lib_goods", "lib_goods_id", q.param(""));
        if (item == null) {
            return envelope(1, "商品库中没有该商品", null);
        }
        Double price = parsePrice(q.param("goods_price"));
        Integer number = parseNumber(q.param("goods_number"));
        JSONObject freight = Store.find("freights", "freight_id", q.param("freight_id"));
        if (price == null) {
            return envelope(1, "请输入正确的价格", null);
        }
        if (number == null) {
            return envelope(1, "请输入正确的库存", null);
        }
        if (freight == null || !shopId.equals(freight.getString("shop_id"))) {
            return envelope(1, "请选择运费模板", null);
        }
        List<String> cats = new ArrayList<String>();
        for (String catId : q.param("shop_cat_ids").split(",")) {
            JSONObject cat = Store.find("goods_shop_categories", "cat_id", catId.trim());
            if (cat != null && shopId.equals(cat.getString("shop_id"))) {
                cats.add(cat.getString("cat_id"));
            } else if (!catId.trim().isEmpty()) {
                return envelope(1, "店铺分类不存在", null);
            }
        }
        JSONObject goods = imported(shopId, item.getString("lib_goods_id"));
        boolean again = goods != null;
        if (!again) {
            long id = 0;
            for (JSONObject other : Store.list("goods")) {
                id = Math.max(id, other.getLongValue("goods_id"));
            }
            goods = obj("goods_id", String.valueOf(id + 1), "shop_id", shopId, "lib_goods_id", item.getString("lib_goods_id"),
                    "goods_name", item.getString("goods_name"), "goods_image", item.getString("goods_image"),
                    "market_price", item.getDoubleValue("market_price"), "goods_barcode", item.getString("goods_barcode"),
                    "cat_id", item.getString("cat_id"), "goods_status", ON_SALE, "sales_model", "0",
                    "add_time", String.valueOf(System.currentTimeMillis() / 1000));
            Store.data.getJSONArray("goods").add(goods);
        }
        goods.put("goods_price", price);
        goods.put("goods_number", number);
        goods.put("freight_id", freight.getString("freight_id"));
        setShopCategories(goods, cats);
        return envelope(0, again ? "重新导入成功" : "导入成功", obj("goods_id", goods.getString("goods_id")));
    }

    // ---------------------------------------------------------------- shared lookups

    private static String shopId(Req q) {
        return Store.shopOf(q.user).getString("shop_id");
    }

    /** A goods of the user's shop, or null. */
    private static JSONObject ownGoods(JSONObject user, String goodsId) {
        JSONObject goods = Store.find("goods", "goods_id", goodsId);
        return goods != null && goods.getString("shop_id").equals(Store.shopOf(user).getString("shop_id")) ? goods : null;
    }

    /** The goods of "5,9," (at least one), all of the user's shop; else null. */
    private static List<JSONObject> ownGoods(Req q, String ids) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                JSONObject goods = ownGoods(q.user, id.trim());
                if (goods == null) {
                    return null;
                }
                found.add(goods);
            }
        }
        return found.isEmpty() ? null : found;
    }

    /** A record's own value of a field, else its goods_details value, else "". */
    private static String field(JSONObject goods, String name) {
        Object value = goods.containsKey(name) ? goods.get(name) : detail(goods, name);
        return value == null ? "" : String.valueOf(value);
    }

    private static Object detail(JSONObject goods, String name) {
        JSONObject detail = Store.find("goods_details", "goods_id", goods.getString("goods_id"));
        return detail == null ? null : detail.get(name);
    }

    private static int count(String shopId, String status) {
        int count = 0;
        for (JSONObject goods : Store.where("goods", "shop_id", shopId)) {
            if (status.equals(goods.getString("goods_status"))) {
                count++;
            }
        }
        return count;
    }

    /** Units of the goods in the orders that are paid. */
    private static int soldNumber(String goodsId) {
        int sold = 0;
        for (JSONObject order : Store.where("orders", "pay_status", "1")) {
            for (JSONObject line : order.getJSONArray("goods").toJavaList(JSONObject.class)) {
                if (goodsId.equals(line.getString("goods_id"))) {
                    sold += line.getIntValue("goods_number");
                }
            }
        }
        return sold;
    }

    /** The shop's copy of a library goods, or null. */
    private static JSONObject imported(String shopId, String libGoodsId) {
        for (JSONObject goods : Store.where("goods", "shop_id", shopId)) {
            if (libGoodsId.equals(goods.getString("lib_goods_id"))) {
                return goods;
            }
        }
        return null;
    }

    /** A platform category and its parents, top first; empty for none. */
    private static List<JSONObject> categoryPath(String catId) {
        List<JSONObject> path = new ArrayList<JSONObject>();
        for (JSONObject cat = Store.find("goods_categories", "cat_id", catId); cat != null;
             cat = Store.find("goods_categories", "cat_id", cat.getString("parent_id"))) {
            path.add(0, cat);
        }
        return path;
    }

    /** The shop's categories: each top-level one followed by its children. */
    private static List<JSONObject> shopCategoryTree(String shopId) {
        List<JSONObject> tree = new ArrayList<JSONObject>();
        List<JSONObject> all = Store.where("goods_shop_categories", "shop_id", shopId);
        for (JSONObject top : all) {
            if ("0".equals(top.getString("parent_id"))) {
                tree.add(top);
                for (JSONObject child : all) {
                    if (top.getString("cat_id").equals(child.getString("parent_id"))) {
                        tree.add(child);
                    }
                }
            }
        }
        return tree;
    }

    private static String level(JSONObject shopCategory) {
        return "0".equals(shopCategory.getString("parent_id")) ? "1" : "2";
    }

    /** The goods ids of a shop category and of its children. */
    private static Set<String> shopCategoryGoods(String shopId, String catId) {
        Set<String> ids = new LinkedHashSet<String>();
        for (JSONObject cat : Store.where("goods_shop_categories", "shop_id", shopId)) {
            if (catId.equals(cat.getString("cat_id")) || catId.equals(cat.getString("parent_id"))) {
                ids.addAll(cat.getJSONArray("goods_ids").toJavaList(String.class));
            }
        }
        return ids;
    }

    private static void setShopCategories(JSONObject goods, List<String> catIds) {
        String goodsId = goods.getString("goods_id");
        for (JSONObject cat : Store.where("goods_shop_categories", "shop_id", goods.getString("shop_id"))) {
            JSONArray ids = cat.getJSONArray("goods_ids");
            ids.remove(goodsId);
            if (catIds.contains(cat.getString("cat_id"))) {
                ids.add(goodsId);
            }
        }
    }

    /** A price above 0 with at most two decimals, or null. */
    private static Double parsePrice(String text) {
        try {
            BigDecimal price = new BigDecimal(text.trim());
            return price.signum() > 0 && price.stripTrailingZeros().scale() <= 2 ? price.doubleValue() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A stock of 0 or more, or null. */
    private static Integer parseNumber(String text) {
        try {
            int number = Integer.parseInt(text.trim());
            return number >= 0 ? number : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
