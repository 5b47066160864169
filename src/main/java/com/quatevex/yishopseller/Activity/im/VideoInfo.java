package com.quatevex.yishopseller.Activity.im;

import java.io.Serializable;

/**
 * A local video as ChoseVideoFragment returns it in the "video" extra: the MediaStore row of a
 * listed video, or path, size and duration of a captured one.
 */
public class VideoInfo implements Serializable {
    private int id;
    private String path;
    private String title;
    private String resolution;
    private long size;
    private long updated;
    private long duration;

    public VideoInfo() {
    }

    public VideoInfo(int id, String path, String title, String resolution, long size, long updated, long duration) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.resolution = resolution;
        this.size = size;
        this.updated = updated;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The grid's thumbnail is loaded from the video file itself.
     */
    public String getThumbUrl() {
        return path;
    }
}
