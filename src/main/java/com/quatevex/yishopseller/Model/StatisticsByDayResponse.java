/*
 * Wraps a list of StatisticsByDay entries; getList returns the stored list, which stays null until
 * set.
 */
package com.quatevex.yishopseller.Model;

import java.util.List;

public class StatisticsByDayResponse {

    private List<StatisticsByDay> list;

    public List<StatisticsByDay> getList() {
        return list;
    }

    public void setList(List<StatisticsByDay> list) {
        this.list = list;
    }
}
