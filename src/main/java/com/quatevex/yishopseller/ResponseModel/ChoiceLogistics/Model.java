/*
 * Logistics-choice envelope with a status code and LogisticsModel payload but no message.
 */
package com.quatevex.yishopseller.ResponseModel.ChoiceLogistics;

public class Model {
    public int code;
    public LogisticsModel data;
}
