/*
 * Logistics response holding an int status code, a list of delivery records and a message.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

import java.util.List;

public class Model {
    public int code;

    public List<LogisticsDataModel> data;

    public String message;

}
