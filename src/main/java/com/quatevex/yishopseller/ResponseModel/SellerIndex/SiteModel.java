package com.quatevex.yishopseller.ResponseModel.SellerIndex;

/**
 * Site-level settings; only the site phone number is mapped.
 */
public class SiteModel {

    public String site_phone;

}
