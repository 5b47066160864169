package com.quatevex.yishopseller.ResponseModel.GoodsManager;

/**
 * 适用人数: one choice of how many people a group-buy meal serves.
 */
public class PersonTypeModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
