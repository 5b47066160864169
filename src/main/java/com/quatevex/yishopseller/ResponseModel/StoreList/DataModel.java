/*
 * Data payload of the store list response, holding the stores as a list of StoreModel entries.
 */
package com.quatevex.yishopseller.ResponseModel.StoreList;

import java.util.List;

public class DataModel {
    public List<StoreModel> store_list;
}
