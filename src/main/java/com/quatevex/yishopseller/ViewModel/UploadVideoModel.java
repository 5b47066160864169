/*
 * Mirrors an upload reply: a numeric code, message text and VideoModel data.
 */
package com.quatevex.yishopseller.ViewModel;

public class UploadVideoModel {

    public int code;

    public VideoModel data;
    public String message;

}
