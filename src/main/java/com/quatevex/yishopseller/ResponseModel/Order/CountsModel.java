/*
 * Order counts for each status from unpaid through finished, plus the all total; every count is a
 * String that starts null.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class CountsModel {

    public String unpayed;
    public String unshipped;
    public String shipped;
    public String cancel;
    public String closed;
    public String backing;
    public String finished;
    public String unevaluate;
    public String assign;
    public String all;
}
