/*
 * Holds one uploaded image's details as public strings; width, height and size are text and need
 * parsing before any arithmetic.
 */
package com.quatevex.yishopseller.ResponseModel.EditGoodsImg;

public class UploadInfo {
    public String add_time;
    public String name;
    public String sort;
    public String file_name;
    public String url;
    public String width;
    public String height;
    public String extension;
    public String size;
    public String host;
    public String path;
    public String dirname;
}
