/*
 * Describes one goods attribute, mixing snake_case data fields with camelCase fields for local
 * selection state.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute;

import java.util.List;

public class GoodsAttributeInfoModel {

    /**
     * Kept apart from attr_values below: plain strings rather than AttributeInfoModel objects, and
     * nothing here keeps the two lists in step.
     */
    public List<String> attrValues;
    public boolean isOpenAttribute;
    public boolean isHadClick;
    public String selectedAttribute;

    public String add_time;
    public String group_name;
    public String sort;
    public String cat_name;
    public String attr_id;
    public String attr_vnames;
    public String attr_vids;
    public String is_filter;
    public String attr_style;
    public String cat_id;
    public String is_required;
    public String is_show;
    public String attr_name;
    public List<AttributeInfoModel> attr_values;

}
