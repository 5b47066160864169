/*
 * Wraps a list of shipping service entries under a code that is a String.
 */
package com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther;

import java.util.List;

public class Model {
    public String code;
    public List<LogisticsServiceOtherModel> data;
}
