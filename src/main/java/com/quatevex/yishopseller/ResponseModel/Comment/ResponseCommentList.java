/*
 * Holds one page of comments from a comment list reply, with the total comment count and page
 * count used for paging.
 */
package com.quatevex.yishopseller.ResponseModel.Comment;

import java.util.List;

/**
 * 评价列表：一页评价、总条数、总页数
 */
public class ResponseCommentList {
    /**
     * Only the current page. total and pages describe the whole filtered result.
     */
    private List<Comment> list;
    private int total;
    private int pages;

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
