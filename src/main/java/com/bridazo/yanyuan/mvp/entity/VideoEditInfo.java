/*
 * Holds a video's path and time as public fields, with a readable toString.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {

    /**
     * 视频路径
     */
    public String path;

    /**
     * 视频时长
     */
    public long time;

    @Override
    public String toString() {
        // Prints time in quotes even though it is a long; path "/a.mp4" with time 5000 gives
        // VideoEditInfo{path='/a.mp4', time='5000'}.
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
