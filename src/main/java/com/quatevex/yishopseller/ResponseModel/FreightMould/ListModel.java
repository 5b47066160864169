/*
 * One freight template entry: a display title and its id, both kept as strings.
 */
package com.quatevex.yishopseller.ResponseModel.FreightMould;

public class ListModel {
    public String title;
    public String freight_id;
}
