package com.quatevex.yishopseller.ResponseModel.UploadImage;

public class ResponseUploadImageDataModel {

    /**
     * name : 508cce6c511e264fac7747b8122e72c6!shop_list
     * path : upload/image/20161231/508cce6c511e264fac7747b8122e72c6!shop_list
     * file_name : 508cce6c511e264fac7747b8122e72c6.jpg
     * size : 70194
     * width : 528
     * height : 900
     * extension : jpg
     * sort : 0
     * dirname : image
     * add_time : 1483166298
     */

    public String name;
    /**
     * path is relative, such as upload/image/...!shop_list, and host is a separate field. size,
     * width and height arrive as strings such as "70194" and "528".
     */
    public String path;
    public String file_name;
    public String size;
    public String width;
    public String height;
    public String extension;
    public String host;
    public String url;
    public String sort;
    public String dirname;
    public String add_time;
}
