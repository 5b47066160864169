/*
 * Carries the logged-in user's profile, balance, flags and token from the login reply in public
 * fields.
 */
package com.quatevex.yishopseller.ResponseModel.Login;

public class DataModel {
    public String user_id;
    public String user_name;
    public String nick_name;
    public String rank;
    public String image;
    public String balance;
    public int IS_LBS_SUPPLIER;
    public boolean show_captcha;
    public String LBS_TOKEN;
}
