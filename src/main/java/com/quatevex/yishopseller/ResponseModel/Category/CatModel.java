/*
 * One category record. Every field is a string except is_checked, a boolean, so level, sort order
 * and parent id must be parsed before numeric comparison.
 */
package com.quatevex.yishopseller.ResponseModel.Category;

public class CatModel {
    public String cat_id;
    public String cat_name;
    public String cat_desc;
    public String cat_sort;
    public String cat_level;
    public String show_mode;
    public String is_show;
    public String parent_id;
    public String is_parent;
    public String keywords;
    public String cat_image;
    public String take_rate;
    public String code;
    public String cat_letter;
    public String show_virtual;
    public String ext_info;
    public boolean is_checked;
}
