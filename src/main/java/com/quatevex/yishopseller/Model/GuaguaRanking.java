package com.quatevex.yishopseller.Model;

/**
 * One goods of the guagua ranking: its guagua of the last seven days and its rank in the mall.
 */
public class GuaguaRanking {
    private String goods_image;
    private String goods_name;
    private String guagua_num_seven;
    private String in_total_rank;

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGuagua_num_seven() {
        return guagua_num_seven;
    }

    public void setGuagua_num_seven(String guagua_num_seven) {
        this.guagua_num_seven = guagua_num_seven;
    }

    public String getIn_total_rank() {
        return in_total_rank;
    }

    public void setIn_total_rank(String in_total_rank) {
        this.in_total_rank = in_total_rank;
    }
}
