/*
 * Node in a two-way chain of category levels, each holding its own copy of the entries shown at
 * that level.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyLinkedModel {

    private GoodsClassifyLinkedModel previous;//上一级
    private GoodsClassifyLinkedModel next;//下一级
    private List<GoodsClassifyModel> list;//显示数据

    public GoodsClassifyLinkedModel getPrevious() {
        return previous;
    }

    public void setPrevious(GoodsClassifyLinkedModel previous) {
        this.previous = previous;
    }

    public GoodsClassifyLinkedModel getNext() {
        return next;
    }

    public void setNext(GoodsClassifyLinkedModel next) {
        this.next = next;
    }

    public List<GoodsClassifyModel> getList() {
        return list;
    }

    /**
     * Copies the given list so later changes to the caller's list don't show here, though elements
     * stay shared; null is ignored and keeps the current list.
     */
    public void setList(List<GoodsClassifyModel> list) {
        if (list != null) {
            this.list = new ArrayList<>(list);
        }
    }
}
