/*
 * Holds merchant header data for the home page. The statistic strings start as "0" and guaguaCount
 * starts at 0, while logo, name and shop_image stay null until they are set.
 */
package com.quatevex.yishopseller.ViewModel.Index;

/**
 * Describe:商家信息
 */

public class ViewIndexTopModel {

    //商家头像
    public String logo;

    //商家昵称


    public String name;

    //商家刮刮等级
    public int guaguaCount;

    //店铺收益
    public String interest = "0";

    //店铺订单
    public String order = "0";

    public String shop_image;
    //店铺会员
    public String member = "0";

    //店铺评论
    public String comment = "0";

    //全商城排名
    public String guagua_rank = "0";

    public ViewIndexTopModel() {
    }


}
