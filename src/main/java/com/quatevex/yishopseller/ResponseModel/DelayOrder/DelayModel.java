/*
 * Delay value as a string, with type initialized to "1" on construction.
 */
package com.quatevex.yishopseller.ResponseModel.DelayOrder;

public class DelayModel {
    /**
     * delay : 3
     */


    public String delay;

     public String type="1";

}
