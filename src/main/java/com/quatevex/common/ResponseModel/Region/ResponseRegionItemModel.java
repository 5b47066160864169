package com.quatevex.common.ResponseModel.Region;

/**
 * One region of a site/region-list answer. selected marks the current region and its parents;
 * isAdded is set by a page that already took the region.
 */
public class ResponseRegionItemModel {
    public String region_code;
    public String region_name;
    public String parent_code;
    public boolean selected;
    public boolean isAdded;
}
