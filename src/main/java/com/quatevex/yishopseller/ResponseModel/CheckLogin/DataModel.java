/*
 * Login-check payload holding only the user id as a string.
 */
package com.quatevex.yishopseller.ResponseModel.CheckLogin;

public class DataModel {
    public String user_id;
}
