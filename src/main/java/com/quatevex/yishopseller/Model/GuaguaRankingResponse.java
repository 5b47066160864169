/*
 * Holds a parsed guagua ranking reply: a status code and a Data block with one page of ranked
 * goods and the overall count.
 */
package com.quatevex.yishopseller.Model;

import java.util.List;

/**
 * The guagua ranking answer: code "0" on success, data holds one page and the total count.
 */
public class GuaguaRankingResponse {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload of the reply. list holds only the rows of this page, while count covers the whole
     * ranking.
     */
    public static class Data {
        private int count;
        private List<GuaguaRanking> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<GuaguaRanking> getList() {
            return list;
        }

        public void setList(List<GuaguaRanking> list) {
            this.list = list;
        }
    }
}
