/*
 * Enumerates request kinds and gives each an integer code equal to its declaration position, with
 * a reverse lookup from code to constant. The thirty-seven constants take codes 0 to 36;
 * REQUEST_CODE_SCAN, for example, is 18. The static block fills the lookup map once, when the enum
 * class initializes. Adding a constant anywhere but the end renumbers every later one.
 */
package com.quatevex.yishopseller.constant;

import java.util.HashMap;
import java.util.Map;

public enum RequestCode {
    REQUEST_CODE_GOODS_REQUIRED_ATTRIBUTE,
    REQUEST_CODE_CONSIGNEE_ADDRESS,
    REQUEST_CODE_CHOSE_LOGISTICS,
    REQUEST_CODE_CONSIGNOR_ADDRESS,
    REQUEST_CODE_CATEGORY,            // Category requestCode
    REQUEST_CODE_CHOICE_ADDRESS,
    REQUEST_CODE_CHOICE_SHOP_CATEGORY,      // 选择商品分组
    REQUEST_CODE_CHOICE_LOGISTICS,          // 选择物流公司
    REQUEST_CODE_CHOICE_LOGISTICS_TYPE,     // 选择物流类型
    REQUEST_CODE_CHOICE_ASSIGN,             // 选择指定物流
    REQUEST_CODE_EDIT_ADDRESS,              // 编辑地址
    REQUEST_CODE_EDIT_GOODS,
    REQUEST_CODE_GOODS_IMAGE,               // 商品添加多图
    REQUEST_CODE_ORDER_EDIT_PRICE,
    REQUEST_PICK,
    REQUEST_CAPTURE,
    REQUEST_CODE_REGION_CODE,
    REQUEST_CODE_REGION_LIST,
    REQUEST_CODE_SCAN,                  // 二维码扫描
    REQUEST_CODE_SHOP_BUSINESS_HOUR,
    REQUEST_CODE_SHOP_DETAIL_ADDRESS,
    REQUEST_CODE_SHOP_INTRODUCTION,
    REQUEST_CODE_SHOP_NAME,
    REQUEST_CODE_WEEK,
    REQUEST_CODE_CROP_IMAGE,
    REQUEST_CROP_PHOTO,
    REQUEST_GOODS_IMPORT,       //导入商品
    REQUEST_CODE_GOODS_PRICE,
    REQUEST_CODE_GOODS_INVENTORY,  // 商品库存
    REQUEST_CODE_GOODS_DESCRIBE,
    REQUEST_CODE_ADD_VIDEO,
    REQUEST_CODE_CHOOSE_VIDEO,
    REQUEST_CODE_TRANSCRIBE_VIDEO,

    REQUEST_CODE_SEARCH_COURIER,        // 搜索配送员
    REQUEST_CODE_FREIGHT_MOULD,         // 选择模板
    REQUEST_CODE_PICK_PHOTO,
    REQUEST_CODE_TAKE_PHOTO,;

    public int getCode() {
        return this.ordinal();
    }

    /**
     * Declared before the static block so it already exists when the block fills it.
     */
    private static Map<Integer, RequestCode> byCode = new HashMap<>();

    static {
        for (RequestCode requestCode : values()) {
            byCode.put(requestCode.ordinal(), requestCode);
        }
    }

    /**
     * 根据code获取RequestCode Enum
     */
    public static RequestCode fromOrdinal(int code) {
        // Returns null for any code outside 0 to 36, since the map then has no such key.
        return byCode.get(code);
    }
}
