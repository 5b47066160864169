/*
 * Wraps a result code with an address page; it has no message field.
 */
package com.quatevex.yishopseller.ResponseModel.AddressChoice;

public class Model {
    public int code;
    public DataModel data;

    public Model() {

    }

}
