/*
 * Groups a page descriptor with the list of freight template entries for that page.
 */
package com.quatevex.yishopseller.ResponseModel.FreightMould;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModel {
    public PageModel page;
    public List<ListModel> list;
}
