/*
 * Pairs one page of address entries with its paging state.
 */
package com.quatevex.yishopseller.ResponseModel.AddressChoice;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModel {
    public List<AddressModel> list;
    public PageModel page;

    public DataModel() {

    }
}
