/*
 * Shop video details holding the video value, a host prefix and an introduction text, all as
 * Strings.
 */
package com.quatevex.yishopseller.ResponseModel.VideoList;

public class VideoInfoModel {

    public String shop_video;
    public String host;//前缀
    public String video_introduction;//视频介绍
}
