/*
 * Data part of the region name response, holding a single region name.
 */
package com.quatevex.yishopseller.ResponseModel.RegionName;

public class ResponseRegionNameDataModel {

    /**
     * region_name : 北京市
     */

    public String region_name;

}
