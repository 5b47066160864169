package com.quatevex.yishopseller.ResponseModel.BillList;

/**
 * Platform the bill belongs to. The id arrives as a number and the name as text.
 */
public class BillSiteModel {
//    "site_id": 1,#平台ID
//            "site_name": "（武汉）测试"#平台名称
    public int site_id;
    public String site_name;
}
