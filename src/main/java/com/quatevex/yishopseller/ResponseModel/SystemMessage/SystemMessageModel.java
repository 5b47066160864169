package com.quatevex.yishopseller.ResponseModel.SystemMessage;

public class SystemMessageModel {

    /**
     * shop_id : 1
     * cat_id : 13
     * title : sdf
     * content : <p>ssdf</p>
     * user_id : 6
     * goods_ids : 26
     * status : 1
     * add_time : 1507098920
     * source : 1
     * summary : sdfsdf
     * article_thumb :
     * link : sdf
     * keywords : sdf
     * is_comment : 2
     * is_show : 1
     * click_number : 0
     * jurisdiction : 14
     */

    public String article_id;//文章ID
    public String shop_id;//店铺ID
    public String cat_id;//文章类型
    public String title;//文章标题
    /**
     * content holds HTML markup, as in the sample <p>ssdf</p>.
     */
    public String content;//新闻内容
    public String user_id;//用户ID
    public String goods_ids;//关联商品ID
    public String status;//状态
    /**
     * This is a ten-digit seconds count such as 1507098920, kept as a string. Convert it to long
     * before building a date.
     */
    public String add_time;//时间戳
    public String source;//新闻来源
    public String summary;//文章摘要
    public String article_thumb;//文章缩略图
    public String link;//文章连接
    public String keywords;//关键词
    public String is_comment;//评论状态
    public String is_show;//显示状态
    public String click_number;//点击数量
    public String jurisdiction;//查看权限
}
