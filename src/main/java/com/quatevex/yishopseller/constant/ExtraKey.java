package com.quatevex.yishopseller.constant;

public enum ExtraKey {
    KEY_NAME,
    KEY_LIST,
    KEY_STATUS,
    KEY_CHOICE_ADDRESS_ID,
    KEY_PHONE,
    KEY_ID,
    KEY_SEARCH_KEY,             // 搜索字段
    KEY_USER_ID,
    KEY_ARTICLE_ID,

    KEY_ARTICLE_TITLE, //文章标题
    KEY_BARCODE,
    KEY_BEGIN_HOUR,
    KEY_BEGIN_MINUTE,
    KEY_CHOICE_ADDRESS,
    KEY_CHOICE_LOGISTICS,
    KEY_CHOICE_LOGISTICS_ID,
    KEY_CHOICE_LOGISTICS_CODE,
    KEY_CHOICE_LOGISTICS_TYPE,
    KEY_CHOICE_LOGISTICS_FREIGHT,
    KEY_CHOICE_LOGISTICS_TASK_TYPE,
    KEY_CHOICE_LOGISTICS_VALUE,
    KEY_CHOICE_LOGISTICS_IS_COMPANY,
    KEY_CHOICE_NAME,
    KEY_CHOICE_PHONE,
    KEY_CHOICE_SHIPPING_TEMPLATES_NAME,
    KEY_CHOICE_SHIPPING_TEMPLATES_ID,
    KEY_CHOICE_SHOP_CATEGORY_ID,
    KEY_CHOICE_SHOP_CATEGORY_NAME,
    KEY_DELAY_ORDER_TIME,
    KEY_DELIVERY_ADDRESS,
    KEY_DELIVERY_ID,
    KEY_DELIVERY_NAME,
    KEY_DELIVERY_PHONE,
    KEY_EDIT_ADDRESS_TYPE,
    KEY_EDIT_CONTENT,
    KEY_EDIT_HINT,
    KEY_END_HOUR,
    KEY_END_MINUTE,
    KEY_GOODS_DETAIL,
    KEY_GOODS_ID,
    KEY_GOODS_SKU_ID,
    KEY_LIST_TYPE,
    KEY_LOGISTICS_NAME,
    KEY_LOGISTICS_NUM,
    KEY_MESSAGE_CONTENT,
    KEY_MESSAGE_TITLE,
    KEY_ORDER_ID,
    KEY_ORDER_SN,
    KEY_ORDER_LOGISTICS_TYPE,
    KEY_REGION_CODE,
    KEY_REGION_NAME,
    KEY_SINGLE_LINE,
    KEY_TITLE,
    KEY_WEEK,
    KEY_GOODS_IMAGE_LIST,               // 商品添加多图
    KEY_GOODS_IMAGE_SELECTED_INDEX,
    //自提选项
    KEY_CATEGORY,

    KEY_PAGE,

    KEY_TYPE,

    KEY_ALARM,   //警报声音大小
    //提货点
    KEY_IS_SELF,
    //运费模板修改
    KEY_IS_FREE, //是否包邮
    KEY_IS_CASH,//0不支持货到付款
    KEY_IS_STOCK,//0不限购

    KEY_SORT, //排序分组
    KEY_ORDER,

    KEY_REGION,
    KEY_STYLE, //单行双行
    KEY_GOODS_BRAND_ID, // 商品品牌ID

    KEY_PRICE_MIN, //最低价格筛选
    KEY_PRICE_MAX, //最高价格筛选
    KEY_FILTER, //筛选项
    KEY_URL, //webview加载网址
    KEY_PUSHED,
    KEY_IMAGE_URL,
    //发布视频
    KEY_VIDEO_PATH,                     // 视频的url地址
    KEY_NEED_RESTART,

    KEY_IMAGE_OUTPUT_URI,                   // 输出图片
    KEY_COURIER_LIST,                           // 配送员数据
    KEY_GOODS_PRICE,
    KEY_CHOICE_LIST_TYPE,
    KEY_SCAN_TYPE,
    KEY_VIDEO_TYPE,
    KEY_COURIER_KEY,                          // 查询关键字
    KEY_EDIT_NAME,
    KEY_EDIT_PHONE,
    KEY_EDIT_ADDRESS,
    KEY_EDIT_REGION_NAME,
    KEY_EDIT_REGION_CODE,
    KEY_FREIGHT_MOULD,
    KEY_FREIGHT_MOULD_ID,

    //对账单金额的类型
    KEY_ORDER_TAKING,     //接单金额
    KEY_CHARGE_BACK,      //退单金额


    KEY_SHOP_ID, //shopid
    KEY_GROUP_TIME, //发布时间
    KEY_INDEX,//索引

    KEY_DIRECTION,//滑动方向


    KEY_BUNDLE,

    KEY_PRODID,

    //商品管理跳转
    KEY_IS_GOODS_EDIT,  // 是否进入提交商品编辑

    //商品分组跳转
    KEY_IS_CLASSIFY_EDIT,
    //编辑商品跳转,编辑订单跳转
    KEY_IS_PRODUCT_EDIT,


    //首页外卖配置
    KEY_TYPE_TAKEOUT_GOODS,   //外卖栏目跳转

    KEY_TYPE_GROUP_GOODS,       //拼团栏目跳转

       //数据统计

    KEY_TYPE_STATISTICS_ORDERMENT,  //顾客--跳转

    KEY_TYPE_STATISTICS_ORDERSTATUS,  //进店人数--跳转

    KEY_TYPE_STATISTICS_BEGINDATE,  //前一页面 开始日期

    KEY_TYPE_STATISTICS_ENDDATE,  //前一页面 结束日期

    KEY_TYPE_STATISTICS_TYPE,  //根据type做不同的处理,customer,team



    ;

    /**
     * The key is the prefixed string built by toString, not name().
     */
    public String getKey() {
        return this.toString();
    }

    /**
     * Produces the package name plus ".KEY_" plus the constant name. For example, KEY_NAME becomes
     * "com.quatevex.yishopseller.constant.KEY_KEY_NAME". The key uses the name, not the ordinal, so
     * reordering constants keeps keys stable. Renaming a constant or moving the package changes
     * its key. The result is not accepted by valueOf, which expects the plain name.
     */
    @Override
    public String toString() {
        return this.getClass().getPackage().getName() + ".KEY_" + super.toString();
    }
}
