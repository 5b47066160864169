/*
 * Describes a video by id, path, url and value; image_url holds a Bitmap.
 */
package com.quatevex.yishopseller.ViewModel;

import android.graphics.Bitmap;

public class VideoModel {

    public String id;
    public String path;
    public String url;
    public String value;
    public Bitmap image_url;

}
